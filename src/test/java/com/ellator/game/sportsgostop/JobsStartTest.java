/*
 * Robolectric tests that drive the whole app through GameDriver: each test starts the game, moves
 * between screens by taps at fixed points on the 800x480 layout and by stepping frames, then
 * checks screen ids, flags in gameData, options and the hero's money. Several tests close and
 * start the game again to prove that values were saved and read back. The Applet state is static
 * and shared, so every test is followed by GameDriver.Close.
 */
package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ellator.game.sportsgostop.GameDriver.*;

import android.content.pm.ShortcutManager;

import com.ellator.game.sportsgostop.canvas.Canvas_Menu;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.lib.ClbSound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs of the start and the menus: start, mode select, user info, options, help, leaderboard
 *  and message box, exit, forced-quit penalty. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class JobsStartTest {
    /**
     * Runs after every test, so the next one starts a fresh game; some tests also call Close in
     * the middle to act out a restart.
     */
    @After
    public void Close() {
        GameDriver.Close();
    }

    /**
     * Typed access to the menu canvas, used to read its menuTap tab or page index.
     */
    static Canvas_Menu Menu() {
        return (Canvas_Menu) Applet.canvas_menu;
    }

    @Test
    public void startRunsTermsTitleMainMenuAndShortcutOnce() {
        Start(false);
        // A first run opens on screen 2; once the flags are saved on the way to the main menu, the
        // restart below opens on screen 3 instead.
        assertEquals(2, Applet.curScreenId);
        // a first run's hero has the 10000만원 a bankruptcy gives
        assertEquals(10000L, CharacterManager.heroData.m_money);

        ToMainMenu();
        // Both flags are set while reaching the main menu, and index 90 is checked again after the
        // restart.
        assertEquals(1, Applet.gameData[98]);
        assertEquals(1, Applet.gameData[90]);
        // Exactly one pinned shortcut, and the later start adds no second check here because it
        // never reaches the main menu.
        ShortcutManager sm = Applet.mainApp.getSystemService(ShortcutManager.class);
        assertEquals(1, sm.getPinnedShortcuts().size());
        GameDriver.Close();

        // later runs: the title; the flags were saved
        Start(false);
        assertEquals(3, Applet.curScreenId);
        assertEquals(1, Applet.gameData[90]);
    }

    @Test
    public void modeSelectOpensModesAndLocks() {
        Start(false);
        ToMainMenu();
        Tap(705, 385);
        // a new day: today's mission over the mode select first
        Ready(23);
        Tap(400, 240);
        Ready(5);
        // a locked mode tells why
        Tap(400, 130);
        Tap(400, 130);
        Ready(41);
        assertEquals(22, WarnKind());
        Tap(400, 300);
        Ready(5);
        // World Star: a tap selects, a second starts it
        Tap(150, 130);
        assertEquals(5, Applet.curScreenId);
        Tap(150, 130);
        Ready(60);
        assertEquals(0, Applet.playMode);
    }

    @Test
    public void userInfoShowsItsTabs() {
        Start(false);
        // With bSuccess cleared, the mode select (screen 5) opens directly, without the
        // day-mission screen 23 seen in the mode-select test.
        Applet.dayMission.bSuccess = 0;
        ToMainMenu();
        Tap(705, 385);
        Ready(5);
        Tap(200, 440);
        Ready(6);
        assertEquals(Canvas_Menu.ITEM_INFO_USER, Menu().menuTap);
        Tap(725, 160);
        assertEquals(Canvas_Menu.ITEM_INFO_MISSION, Menu().menuTap);
        Tap(725, 240);
        assertEquals(Canvas_Menu.ITEM_INFO_WORKS, Menu().menuTap);
        Tap(750, 430);
        Ready(5);
    }

    @Test
    public void optionsChangeAndAreSaved() {
        Start(false);
        ToMainMenu();
        Tap(595, 270);
        Ready(8);
        // These four taps set sound volume 1, music volume 5, refresh index 4 and vibration off.
        Tap(410, 125);
        Tap(570, 182);
        Tap(570, 239);
        Tap(540, 303);
        assertEquals(1, Applet.soundVolume);
        assertEquals(5, Applet.bgmVolume);
        assertEquals(cons.refreshRate[4], Applet.refreshTime);
        assertEquals(0, ClbSound.getVibration());
        Tap(760, 440);
        Ready(4);
        GameDriver.Close();

        // On restart refreshTime is rebuilt from the saved refreshIndex, so both must match
        // cons.refreshRate[4].
        Start(false);
        assertEquals(1, Applet.soundVolume);
        assertEquals(5, Applet.bgmVolume);
        assertEquals(4, Applet.refreshIndex);
        assertEquals(cons.refreshRate[4], Applet.refreshTime);
        assertEquals(0, ClbSound.getVibration());
    }

    @Test
    public void helpPagesTurnBothWays() {
        Start(false);
        ToMainMenu();
        Tap(550, 410);
        Ready(9);
        String first = Applet.infoString;
        // Turning forward from page 0 gives page 1; the two back taps then go 1 to 0 and wrap to
        // the last page, EXPLAIN_PAGE_CNT - 1.
        Tap(550, 440);
        assertEquals(1, Menu().menuTap);
        assertFalse(first.equals(Applet.infoString));
        Tap(250, 440);
        Tap(250, 440);
        assertEquals(Canvas_Menu.EXPLAIN_PAGE_CNT - 1, Menu().menuTap);
        Tap(760, 440);
        Ready(4);
    }

    @Test
    public void leaderboardStaysAndMessageBoxOpensEmpty() {
        Start(false);
        ToMainMenu();
        // not signed in: the leaderboard opens nothing
        Tap(170, 425);
        Frames(10);
        assertEquals(4, Applet.curScreenId);
        assertEquals(1, Applet.canvasStack.GetCount());

        Tap(280, 425);
        Ready(39);
        assertEquals(2, Applet.canvasStack.GetCount());
        assertEquals(0, Applet.messageBox.msgList.length);
        Frames(20);
        Tap(400, 435);
        Ready(4);
        assertEquals(1, Applet.canvasStack.GetCount());
    }

    @Test
    public void backOnMainMenuAsksThenSavesAndCloses() {
        Start(false);
        ToMainMenu();
        Applet.mainApp.onBackPressed();
        Ready(40);
        assertEquals(0, WarnKind());
        // no: stays
        Tap(520, 300);
        Ready(4);

        // Changed just before quitting, so reading 2 after the restart proves that the yes path
        // saves the options.
        Applet.soundVolume = 2;
        Applet.mainApp.onBackPressed();
        Ready(40);
        Tap(280, 300);
        Frames(2);
        assertTrue(Applet.mainApp.isFinishing());
        GameDriver.Close();
        Start(false);
        assertEquals(2, Applet.soundVolume);
    }

    @Test
    public void forcedQuitIsChargedOnceOnTheNextStart() {
        Start(false);
        Canvas_PlayGame play = Play();
        // With a forced stop flagged, the penalty is computed from these values before files 1, 2
        // and 4 are saved, so the next start finds it pending.
        play.m_GameForceStop = 1;
        play.m_DefMoney = 10;
        play.m_GameResultMoneyArr[0] = 3;
        CharacterManager.heroData.m_money = 100000;
        long penalty = play.GetPenaltyMoney();
        Applet.gameData[98] = 1;
        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(4, 0, 0);
        GameDriver.Close();

        Start(false);
        // The penalty is taken while loading, then popup 41 kind 6 shows the same amount as a
        // money string.
        assertEquals(100000 - penalty, CharacterManager.heroData.m_money);
        Ready(41);
        assertEquals(6, WarnKind());
        assertEquals(Applet.ConvertMoneyString(penalty), Applet.tempString);
        Tap(400, 300);
        Ready(3);
        GameDriver.Close();

        // A third start leaves the money unchanged and goes straight to the title, so the penalty
        // was charged only once.
        Start(false);
        assertEquals(100000 - penalty, CharacterManager.heroData.m_money);
        Frames(20);
        assertEquals(3, Applet.curScreenId);
    }
}
