package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ellator.game.sportsgostop.GameDriver.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ellator.game.sportsgostop.canvas.Canvas_Mode;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameCharInfo_Hero;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The story modes: World Star, the two championships and the replay, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class JobsStoryTest {
    // scene files and OK popups seen while tapping through
    Set<Integer> scenes = new HashSet<>(), popups = new HashSet<>();

    @After
    public void Close() {
        GameDriver.Close();
    }

    // first run: terms, title, main menu, START; today's mission already seen
    void ToModeSelect() {
        Start(false);
        ToMainMenu();
        Applet.dayMission.bSuccess = 0;
        Tap(705, 385);
        FramesUntil(() -> Applet.curScreenId == 5);
        Frames(10);
    }

    // a mode card, then an entry of the list, each tapped twice
    void PickEntry(int cardX, int slotX) {
        Tap(cardX, 130);
        Tap(cardX, 130);
        FramesUntil(() -> Applet.curScreenId == 60);
        Frames(10);
        Tap(slotX, 290);
        Tap(slotX, 290);
    }

    // taps through scripts and popups until the screen is reached with no script running
    void TapUntil(int screen) {
        for (int i = 0; i < 80 && !(Applet.curScreenId == screen && Applet.gameScript.scriptMode == 0); i++) {
            Frames(10);
            if (Applet.gameScript.scriptMode > 0)
                scenes.add(Applet.gameScript.scene_id);
            if (Applet.curScreenId == 41)
                popups.add(WarnKind());
            Tap(400, 300);
        }
        assertEquals(screen, Applet.curScreenId);
    }

    // the opponent goes broke: he has nothing left and the hero stops at his first turn
    void WinMatch() {
        Canvas_PlayGame play = Play();
        // past the stage info to the hero's first card
        for (int i = 0; i < 60 && play.m_CurrentPro != 50; i++) {
            Frames(10);
            if (play.m_CurrentPro == 40)
                Tap(400, 300);
        }
        FramesUntil(GameDriver::HeroTurn);
        CharacterManager.pChar_enemy.charInfo.m_money = 0;
        play.ChangePlayState(50);
        Frames(10);
        Tap(540, 220);
        // a chance or day mission done in the round shows its card first
        for (int i = 0; i < 20 && play.m_CurrentPro != 51; i++) {
            Frames(10);
            if (play.m_CurrentPro == 30 || play.m_CurrentPro == 31)
                Tap(400, 300);
        }
        FramesUntil(() -> play.m_CurrentPro == 51);
        assertEquals(0, play.m_Winner);
        Frames(20);
        Tap(530, 350);
        FramesUntil(() -> Applet.curScreenId != 50);
    }

    @Test
    public void worldStarStory() {
        ToModeSelect();
        PickEntry(150, 230);
        TapUntil(50);
        // the entry's scene, then the game help before the first match
        assertTrue(scenes.contains(400));
        assertTrue(scenes.contains(1801));
        WinMatch();
        assertEquals(61, Applet.curScreenId);
        assertEquals(2, Applet.gameData[22]);
        scenes.clear();
        TapUntil(60);
        assertTrue(scenes.contains(401) && popups.contains(16));
        assertEquals(1, Applet.gameData[16]);
        assertEquals(0, Applet.gameData[22]);
        assertEquals(3, CharacterManager.heroData.m_Level);
        // the progress is on the device
        Applet.gameData[16] = 0;
        Applet.LoadFile(1, 0, 0);
        assertEquals(1, Applet.gameData[16]);
    }

    @Test
    public void continentalChampionshipGivesAMedalByRounds() {
        ToModeSelect();
        Applet.gameData[11] = 1;
        PickEntry(400, 230);
        assertEquals(1, Applet.playMode);
        // the scene's medal button shows this stage's conditions until the next key
        FramesUntil(() -> Applet.gameScript.scene_id == 600);
        Frames(30);
        Tap(400, 100);
        assertTrue(Applet.bMedalConditionView);
        Frames(5);
        Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        Applet.gameView.draw(new Canvas(shot));
        assertTrue((shot.getPixel(580, 320) & 0xFFFFFF) < 0x303030);
        Tap(400, 300);
        assertFalse(Applet.bMedalConditionView);
        TapUntil(50);
        assertTrue(scenes.contains(600));
        // 50 rounds were played against this opponent: silver
        CharacterManager.heroData.curPlayer_vs_round = 50;
        WinMatch();
        assertEquals(72, Applet.curScreenId);
        GameCharInfo_Hero hero = CharacterManager.heroData;
        assertEquals(1, hero.nation_medal[1]);
        assertEquals(1, hero.total_medal[1]);
        assertEquals(1, hero.nationMedalOrder[0]);
        scenes.clear();
        Frames(10);
        TapUntil(60);
        // the medal scenes, then the next entry
        assertTrue(scenes.contains(1400) && scenes.contains(1401));
        assertEquals(1, Applet.gameData[17]);
    }

    @Test
    public void worldChampionshipLastEntryStartsTheNextCycle() {
        ToModeSelect();
        Applet.gameData[11] = 2;
        Applet.gameData[18] = 27;
        PickEntry(650, 570);
        assertEquals(2, Applet.playMode);
        TapUntil(50);
        // 80 wins in 100 rounds, and this one: bronze by the win rate
        CharacterManager.heroData.curPlayer_vs_round = 100;
        CharacterManager.heroData.curPlayer_vs_win = 80;
        WinMatch();
        assertEquals(72, Applet.curScreenId);
        assertEquals(1, CharacterManager.heroData.world_medal[2]);
        Frames(10);
        TapUntil(5);
        // episode cleared, then the championship: the next cycle with its medals cleared
        assertTrue(popups.contains(16) && popups.contains(21));
        assertEquals(1, Applet.gameData[12]);
        assertEquals(0, Applet.gameData[18]);
        assertEquals(0, CharacterManager.heroData.world_medal[2]);
        assertEquals(1, CharacterManager.heroData.total_medal[2]);
    }

    @Test
    public void clearedEntryReplaysItsStory() {
        ToModeSelect();
        Applet.gameData[16] = 1;
        PickEntry(150, 230);
        FramesUntil(() -> Applet.curScreenId == 40);
        assertEquals(36, WarnKind());
        Frames(10);
        Tap(280, 300);
        FramesUntil(() -> Applet.curScreenId == 70);
        TapUntil(60);
        // both scenes of entry 0, and no progress
        assertTrue(scenes.contains(400) && scenes.contains(401));
        assertEquals(1, Applet.gameData[16]);
        assertEquals(0, Applet.gameData[22]);
    }

    @Test
    public void lastEpisodeOfAModeOpensTheNext() {
        ToModeSelect();
        int last = CharacterManager.modeEntryMaxnum[0] - 1;
        Applet.playMode = 0;
        Applet.gameData[16] = (byte) last;
        Applet.postScreenChange(41, 1, 0, 16);
        FramesUntil(() -> Applet.curScreenId == 41);
        Frames(10);
        Tap(400, 300);
        FramesUntil(() -> WarnKind() == 19);
        assertEquals(1, Applet.gameData[11]);
        assertEquals(last + 1, Applet.gameData[16]);
        Frames(10);
        Tap(400, 300);
        FramesUntil(() -> Applet.curScreenId == 5);
        // World Star's last pair opens every star player
        assertEquals(18, CharacterManager.heroData.bossOpenOrder);
    }

    @Test
    public void aClearedModeOpensWithinItsList() {
        ToModeSelect();
        Applet.gameData[11] = 2;
        // left World Star's list at its last category, beyond the championship's 14
        ((Canvas_Mode) Applet.canvas_mode).catSelect = 17;
        Tap(400, 130);
        Tap(400, 130);
        FramesUntil(() -> Applet.curScreenId == 60);
        Frames(10);
        assertEquals(13, ((Canvas_Mode) Applet.canvas_mode).catSelect);
    }
}
