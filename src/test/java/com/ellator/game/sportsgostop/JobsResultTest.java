package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static com.ellator.game.sportsgostop.GameDriver.*;

import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.CircleBatting;
import com.ellator.game.sportsgostop.host.PlayBilling;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 9-11: the round result, the sports-bet double-up, the in-game menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class JobsResultTest {
    @After
    public void Close() {
        GameDriver.Close();
    }

    // the first World Star match, dealt and waiting for the hero's card; no stage skill is used,
    // so the money won is the cards' own
    static void Match() {
        Start(false);
        java.util.Arrays.fill(Applet.skillBox.stageContents, (short) 0);
        Applet.playMode = 0;
        int enemy = CharacterManager.VsCharacter[0][0];
        CharacterManager.Prepare(enemy, 0, 0, 1);
        CharacterManager.pChar_enemy = CharacterManager.character[enemy];
        Applet.postScreenPush(50, 0, 1, 0);
        Deal();
    }

    static void Deal() {
        FramesUntil(() -> Applet.curScreenId == 50 && Play().m_CurrentPro == 50 && Play().m_PlayState == 15);
        Frames(10);
    }

    // the hero ends the deal holding three gwang (3 points, x2 gwang-bak), with no chance or day
    // mission to show first
    static void HeroWins() {
        Canvas_PlayGame play = Play();
        play.chanceMissionKind = 0;
        Applet.dayMission.bSuccess = 1;
        for (int card : new int[] {0, 8, 28})
            play.m_Player[0].SetGetCard(card, 0);
        play.m_Player[0].GetScore(255);
        play.ChangePlayState(45);
        FramesUntil(() -> play.m_CurrentPro == 51 && play.m_pro_tick > 10);
    }

    static void Popup(int kind) {
        FramesUntil(() -> Applet.curScreenId == 40);
        assertEquals(kind, WarnKind());
        Frames(5);
    }

    static void Back() {
        FramesUntil(() -> Applet.curScreenId == 50);
        Frames(5);
    }

    @Test
    public void roundResultShowsDetailPushesAndContinues() {
        Match();
        long hero = CharacterManager.heroData.m_money, enemy = CharacterManager.pChar_enemy.charInfo.m_money;
        HeroWins();
        Canvas_PlayGame play = Play();
        assertEquals(6, play.m_TurnMoney);
        assertEquals(hero + 6, CharacterManager.heroData.m_money);
        assertEquals(enemy - 6, CharacterManager.pChar_enemy.charInfo.m_money);

        // the detail table opens and any tap closes it
        Tap(400, 270);
        assertEquals(1, play.gameResult_ex);
        Tap(400, 240);
        assertEquals(0, play.gameResult_ex);

        // stop asks first (popup 40/1); no returns to the result
        Tap(270, 350);
        Popup(1);
        Tap(520, 352);
        Back();
        assertEquals(51, play.m_CurrentPro);

        // push (popup 40/9): the winnings go back and the next deal counts the push
        int pushes = CharacterManager.heroData.count_push;
        Tap(400, 350);
        Popup(9);
        Tap(280, 352);
        Back();
        assertEquals(1, play.m_PushCnt);
        assertEquals(pushes + 1, CharacterManager.heroData.count_push);
        assertEquals(hero, CharacterManager.heroData.m_money);
        Tap(400, 240);
        Deal();
        assertEquals(1, play.m_PushCnt);

        // continue: a new deal without the push (no interstitial on this result)
        play.playCnt = 0;
        HeroWins();
        assertEquals(12, play.m_TurnMoney);
        Tap(530, 350);
        FramesUntil(() -> play.m_CurrentPro != 51);
        assertEquals(0, play.m_PushCnt);
        assertEquals(hero + 12, CharacterManager.heroData.m_money);
    }

    @Test
    public void sportsBetIsBoughtThenDoublesTheWin() {
        Match();
        long hero = CharacterManager.heroData.m_money;
        HeroWins();
        Canvas_PlayGame play = Play();

        // locked: the purchase popup (40/24); paid, it unlocks
        assertEquals(0, Applet.gameData[44]);
        PlayBilling.bTestPaid = true;
        Tap(400, 70);
        Popup(24);
        Tap(280, 352);
        Back();
        assertEquals(1, Applet.gameData[44]);
        PlayBilling.bTestPaid = false;

        // the wheel: two wins, then collect at x4
        CircleBatting bat = Applet.circleBatting;
        Tap(400, 70);
        assertEquals(2, play.gameResult_ex);
        Arrays.fill(bat.multyBat_slot, (byte) 1);
        FramesUntil(() -> bat.step == CircleBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT);
        Frames(5);
        Tap(400, 240);
        Tap(300, 430);
        FramesUntil(() -> bat.step == CircleBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT);
        assertEquals(4, bat.curMultyScore);
        Frames(5);
        Tap(400, 240);
        Tap(500, 430);
        FramesUntil(() -> play.gameResult_ex == 0);
        assertEquals(4, play.m_sexyBatMulty);
        assertEquals(24, play.m_TurnMoney);
        assertEquals(hero + 24, CharacterManager.heroData.m_money);

        // one bet per result
        Tap(400, 70);
        Frames(5);
        assertEquals(0, play.gameResult_ex);
        assertEquals(50, Applet.curScreenId);
    }

    @Test
    public void inGameMenuOpensItsScreensAndQuits() {
        Match();
        int[] screens = {22, 20, 8, 9};
        for (int i = 0; i <= 4; i++) {
            Tap(750, 30);
            FramesUntil(() -> Applet.curScreenId == 11);
            Frames(5);
            // a tap selects the item, a tap on the selected one opens it
            if (i > 0)
                Tap(400, 135 + i * 55);
            Tap(400, 135 + i * 55);
            if (i == 4)
                break;
            int id = screens[i];
            FramesUntil(() -> Applet.curScreenId == id);
            Frames(10);
            Applet.KeyForceApply(17);
            FramesUntil(() -> Applet.curScreenId == 11);
            Frames(10);
            Applet.KeyForceApply(17);
            FramesUntil(() -> Applet.curScreenId == 50);
            assertEquals(50, Play().m_CurrentPro);
        }

        // exit asks (popup 40/1); yes leaves the match for the mode select
        Popup(1);
        Tap(280, 352);
        FramesUntil(() -> Applet.curScreenId == 5 || Applet.curScreenId == 23);
        assertEquals(1, Applet.canvasStack.GetCount());
        assertNotSame(Applet.canvas_play, Top().canvas);
        assertFalse(Applet.bPlaying);
    }

    @Test
    public void doubleUpWheelLosesAllOrStopsAtSixteen() {
        Match();
        long hero = CharacterManager.heroData.m_money;
        HeroWins();
        Canvas_PlayGame play = Play();
        CircleBatting bat = Applet.circleBatting;
        Applet.gameData[44] = 1;

        // a miss: the win is handed back and nothing is paid
        Tap(400, 70);
        Arrays.fill(bat.multyBat_slot, (byte) 0);
        FramesUntil(() -> bat.step == CircleBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT);
        assertEquals(-1, bat.multyBatCnt);
        Frames(5);
        Tap(400, 240);
        FramesUntil(() -> play.gameResult_ex == 0);
        assertEquals(0, play.m_sexyBatMulty);
        assertEquals(hero, CharacterManager.heroData.m_money);

        // next deal, four wins in a row: the top multiplier, taken with the one button left
        Tap(530, 350);
        Deal();
        play.playCnt = 0;
        HeroWins();
        long before = CharacterManager.heroData.m_money - play.m_TurnMoney;
        Tap(400, 70);
        Arrays.fill(bat.multyBat_slot, (byte) 1);
        for (int spin = 0; spin < 4; spin++) {
            FramesUntil(() -> bat.step == CircleBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT);
            Frames(5);
            Tap(400, 240);
            if (spin < 3)
                Tap(300, 430);
        }
        assertEquals(16, bat.curMultyScore);
        Tap(400, 430);
        FramesUntil(() -> play.gameResult_ex == 0);
        assertEquals(16, play.m_sexyBatMulty);
        // 3 points x2 gwang-bak x16
        assertEquals(96, play.m_TurnMoney);
        assertEquals(before + 96, CharacterManager.heroData.m_money);
    }
}
