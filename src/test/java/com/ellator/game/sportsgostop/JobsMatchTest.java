package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.ellator.game.sportsgostop.GameDriver.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.SkillBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Go-Stop match (screen 50) and what the player does in it, through the started game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class JobsMatchTest {
    Canvas_PlayGame play;

    @After
    public void Close() {
        GameDriver.Close();
    }

    // the first World Star entry's story, its scripts skipped (key 11) into the match
    void EnterMatch() {
        Start(false);
        Applet.playMode = 0;
        Applet.postScreenPush(61, 0, 1, 0);
        FramesUntil(() -> Applet.curScreenId == 61);
        for (int i = 0; i < 30 && Applet.curScreenId != 50; i++) {
            Frames(10);
            Applet.KeyForceApply(11);
        }
        assertEquals(50, Applet.curScreenId);
        play = Play();
    }

    boolean MyTurn() {
        return play.m_CurrentPro == 50 && play.m_GameFocus == 0 && play.m_CurPlayer == 0 && play.m_PlayState == 15
                && play.bCardSelectPrepareOk && !play.gameEvent.bAction;
    }

    // plays on by keys (hand slot 1, stop, the left card of two, OK off the board) until done
    void PlayUntil(java.util.function.BooleanSupplier done) {
        for (int f = 0; f < 4000 && !done.getAsBoolean(); f++) {
            if (f % 8 == 0) {
                if (play.m_CurrentPro != 50)
                    Applet.KeyForceApply(16);
                else if (MyTurn())
                    Applet.KeyForceApply(1);
                else if (play.m_PlayState == 50)
                    Applet.KeyForceApply(15);
                else if (play.m_PlayState >= 51 && play.m_PlayState <= 53)
                    Applet.KeyForceApply(14);
            }
            Frames(1);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void matchPlaysToAResultThatMovesMoneyAndIsSaved() {
        EnterMatch();
        // the stage info first, a tap deals
        assertEquals(40, play.m_CurrentPro);
        Frames(8);
        Tap(400, 240);
        FramesUntil(() -> play.m_CurrentPro == 41);
        FramesUntil(this::MyTurn);
        assertEquals(10, play.pPy.m_CardCount);
        // the hand lies along the bottom, over the board
        Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        Applet.gameView.draw(new Canvas(shot));
        assertNotEquals(shot.getPixel(632, 455), shot.getPixel(36, 455));

        // a tap on the first hand card plays it
        byte card = play.pPy.m_MyCard[0];
        Tap(36, 440);
        assertEquals(card, play.pPy.m_SelCard);
        PlayUntil(() -> play.m_CurPlayer == 1);
        assertTrue(play.m_Player[0].m_CardCount < 10);
        for (int i = 0; i < 10; i++)
            assertNotEquals(card, play.m_Player[0].m_MyCard[i]);

        // the computer plays its turn and hands back
        PlayUntil(() -> play.m_CurPlayer == 0);
        assertTrue(play.m_Player[1].m_CardCount < 10);

        // rounds until one moves money (a nagari moves none)
        long total = CharacterManager.heroData.m_money + CharacterManager.pChar_enemy.charInfo.m_money;
        long before = CharacterManager.heroData.m_money;
        for (int round = 0; round < 4 && CharacterManager.heroData.m_money == before; round++) {
            if (round > 0)
                PlayUntil(() -> play.m_CurrentPro == 50);
            PlayUntil(() -> play.m_CurrentPro == 51);
        }
        long money = CharacterManager.heroData.m_money;
        assertNotEquals(before, money);
        assertEquals(total, money + CharacterManager.pChar_enemy.charInfo.m_money);

        // the result is saved: the hero's record holds the new money
        CharacterManager.heroData.m_money = 0;
        Applet.LoadFile(2, 0, 0);
        assertEquals(money, CharacterManager.heroData.m_money);

        // continue deals the next round
        Frames(12);
        Applet.KeyForceApply(15);
        FramesUntil(() -> play.m_CurrentPro == 40);
    }

    @Test
    public void viewsAndSkillItemsDuringPlay() {
        EnterMatch();
        // the 3 stage skills are taken at the stage start; the first starts at 3 points
        assertArrayEquals(new short[] {9, 9, 9}, Applet.skillBox.stageContents);
        assertArrayEquals(new byte[] {1, 1, 1}, play.stageSkillUse);
        PlayUntil(this::MyTurn);
        assertEquals(3, play.m_Player[0].GetScore(255));
        assertEquals(0, play.m_Player[1].GetScore(255));

        // the strip above the board shows the opponent's info, the left of it goes back
        Tap(300, 28);
        FramesUntil(() -> play.m_GameFocus == 2);
        Frames(3);
        Tap(100, 240);
        FramesUntil(() -> play.m_GameFocus == 0);

        // the stage info over the board
        Tap(30, 90);
        assertTrue(play.gameEvent.bAction);
        // a key closes it
        Frames(10);
        Applet.KeyForceApply(16);
        Frames(1);
        FramesUntil(() -> !play.gameEvent.bAction);
        FramesUntil(this::MyTurn);
        assertEquals(10, play.pPy.m_CardCount);

        // the item box: the first tap on a skill picks it, the second uses it (peek, 5)
        Tap(760, 450);
        FramesUntil(() -> play.m_GameFocus == 4 && Applet.skillBox.runState == SkillBox.STATE_SKILL);
        Frames(3);
        Tap(222, 233);
        assertEquals(1, Applet.skillBox.skillContents[5]);
        Tap(222, 233);
        assertEquals(0, Applet.skillBox.skillContents[5]);
        assertEquals(1, Applet.skillBox.skillUseCounts[5]);
        FramesUntil(() -> play.m_GameFocus == 0 && play.powerItemApply == 5);
        assertEquals(1, Applet.skillBox.enemyCardView);

        // the use is saved
        Applet.skillBox.skillContents[5] = 7;
        Applet.LoadFile(3, 0, 0);
        assertEquals(0, Applet.skillBox.skillContents[5]);

        // stage skill 2 triples the hero's winnings, not the opponent's
        int tripled = play.m_Player[0].SetScore(null, 1, 7, 0);
        play.m_Player[1].SetScore(null, 1, 7, 0);
        assertEquals(1, play.m_Player[1].itemMulty_etc);
        play.stageSkillUse[2] = 0;
        assertEquals(tripled, 3 * play.m_Player[0].SetScore(null, 1, 7, 0));
    }
}
