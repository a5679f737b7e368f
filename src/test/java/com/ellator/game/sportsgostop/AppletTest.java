/*
 * Drives Applet through GameDriver. One test lets the real loop run and checks what it draws; the
 * others pause the loop and step it with Frames or FramesUntil, so each assert sees a settled
 * state. Together they cover the screen stack (push, overlay popup, close by key, back by key, pop
 * all), the mapping from a touch to a key, and record round trips for every kind and per
 * character, including the save on pause. @After closes the Activity, so each test builds its own.
 */
package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ellator.game.sportsgostop.GameDriver.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameCharInfo_Hero;
import com.ellator.game.sportsgostop.lib.CanvasData;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hub: start, frames, screens, touch keys and records, through the Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class AppletTest {
    @After
    public void Close() {
        GameDriver.Close();
    }

    @Test
    public void startsAndPresentsFrames() throws Exception {
        Start(true);
        // The ten-second cap stops a stalled loop from hanging the test; the asserts below then
        // fail instead.
        long end = System.currentTimeMillis() + 10000;
        while (Applet.gameView.frameCount < 12 && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertTrue(Applet.mainThread.isAlive());
        assertTrue(Applet.gameView.frameCount >= 12);

        // what the view shows is the loop's frame: the terms page, faded in
        Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        // Drawing the view into an off-screen bitmap reads back the frame the loop last presented;
        // the two pixels sample the top and the bottom of the page.
        Applet.gameView.draw(new Canvas(shot));
        assertEquals(0xFF053056, shot.getPixel(5, 5));
        assertEquals(0xFF4E8ED2, shot.getPixel(5, 470));
    }

    @Test
    public void aTapSetsTheKeyOfTheButtonUnderIt() {
        // first run: the terms
        Start(false);
        assertEquals(2, Applet.curScreenId);
        assertEquals(0, Applet.gameData[98]);

        // after the fade-in the terms' buttons are registered; a tap sets the button's key
        Frames(8);
        Touch(MotionEvent.ACTION_DOWN, 560, 410);
        Touch(MotionEvent.ACTION_UP, 560, 410);
        // With the loop paused, the test calls DoEvents itself before checking the keys.
        Applet.DoEvents();
        assertTrue(Applet.KeyPressCheck(16));
        // Only the key of the button under the point is set.
        assertFalse(Applet.KeyPressCheck(10));
        // The key is reset first, so the next check sees only the next touch.
        Applet.KeyPressReset();
        // A press outside every button leaves keyInput at 0.
        Touch(MotionEvent.ACTION_DOWN, 10, 10);
        Applet.DoEvents();
        assertEquals(0, Applet.keyInput);
    }

    @Test
    public void navigationKeepsTheStackAndScreenId() {
        Start(false);
        // push: the help page replaces the terms
        Applet.postScreenPush(9, 0, 1, 0);
        FramesUntil(() -> Applet.curScreenId == 9);
        // The push leaves one screen on the stack, now held by canvas_menu.
        assertEquals(1, Applet.canvasStack.GetCount());
        assertSame(Applet.canvas_menu, Top().canvas);

        // overlay: a popup over it
        Applet.postScreenChange(41, 1, 0, 22);
        FramesUntil(() -> Applet.curScreenId == 41);
        assertEquals(2, Applet.canvasStack.GetCount());
        assertSame(Applet.canvas_popup, Top().canvas);
        // Index 0 is the screen under the popup, not the top.
        assertEquals(9, ((CanvasData) Applet.canvasStack.PeekIndex(0)).id);

        // its OK closes it
        Frames(3);
        // KeyForceApply sets key 16 with no touch.
        Applet.KeyForceApply(16);
        FramesUntil(() -> Applet.curScreenId == 9);
        assertEquals(1, Applet.canvasStack.GetCount());

        // a menu screen over a menu screen, and back by its key 17
        Frames(8);
        Applet.postScreenChange(20, 1, 0, 0);
        FramesUntil(() -> Applet.curScreenId == 20);
        assertEquals(2, Applet.canvasStack.GetCount());
        Frames(8);
        Applet.KeyForceApply(17);
        FramesUntil(() -> Applet.curScreenId == 9);
        assertEquals(1, Applet.canvasStack.GetCount());
        // Once screen 20 closes, canvas_menu's screenId is back to 9.
        assertEquals(9, Applet.canvas_menu.screenId);
        assertEquals(9, Applet.getActiveCanvasId());

        // pop all leaves the bottom screen
        Applet.postScreenChange(41, 1, 0, 22);
        FramesUntil(() -> Applet.curScreenId == 41);
        // popCanvasStackAll acts at once, with no frames run between it and the asserts.
        Applet.popCanvasStackAll();
        assertEquals(1, Applet.canvasStack.GetCount());
        assertEquals(9, Applet.curScreenId);
        assertSame(Applet.canvas_menu, Top().canvas);
    }

    @Test
    public void everyRecordSurvivesSaveAndLoad() {
        Start(false);
        Canvas_PlayGame play = Play();
        // Each value below lives in a different record kind and differs from its default, so it
        // can show that its own kind was saved.
        Applet.soundVolume = 1;
        Applet.refreshIndex = 4;
        Applet.gameData[37] = 9;
        CharacterManager.character[25].charInfo.m_money = 123456789L;
        Applet.skillBox.skillContents[2] = 42;
        play.m_DefMoney = 77;
        play.m_GameResultMoneyArr[2] = 5;
        Applet.dayMission.mission_step = 6;
        Applet.worksMission.worksSuccessBit = 0x10000000001L;
        Applet.inviteData.clearCnt = 8;
        Applet.slotMachine.upgradeStep = 2;
        Applet.giftBox.giftData[0] = Applet.giftBox.new GiftData();
        Applet.giftBox.giftData[0].Set(2, 1, 7, 0);
        Applet.giftBox.giftListCnt = 1;
        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt(11);
        // All twelve kinds are saved with the same arguments, so one loop covers every record.
        for (int kind = 0; kind <= 11; kind++)
            Applet.SaveFile(kind, 25, 0);

        // Every value is changed again, so the asserts can pass only through LoadFile.
        Applet.soundVolume = 5;
        Applet.refreshIndex = 0;
        Applet.gameData[37] = 0;
        CharacterManager.character[25].charInfo.m_money = 0;
        Applet.skillBox.skillContents[2] = 0;
        play.m_DefMoney = 0;
        play.m_GameResultMoneyArr[2] = 0;
        Applet.dayMission.mission_step = 0;
        Applet.worksMission.worksSuccessBit = 0;
        Applet.inviteData.clearCnt = 0;
        Applet.slotMachine.upgradeStep = 0;
        // Only the gift's count is cleared; the loaded record must set it back to 7.
        Applet.giftBox.giftData[0].cnt = 0;
        Applet.giftBox.giftListCnt = 0;
        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt(0);
        for (int kind = 0; kind <= 11; kind++)
            Applet.LoadFile(kind, 25, 0);

        assertEquals(1, Applet.soundVolume);
        assertEquals(4, Applet.refreshIndex);
        assertEquals(9, Applet.gameData[37]);
        assertEquals(123456789L, CharacterManager.character[25].charInfo.m_money);
        assertEquals(42, Applet.skillBox.skillContents[2]);
        assertEquals(77, play.m_DefMoney);
        assertEquals(5, play.m_GameResultMoneyArr[2]);
        assertEquals(6, Applet.dayMission.mission_step);
        assertEquals(0x10000000001L, Applet.worksMission.worksSuccessBit);
        assertEquals(8, Applet.inviteData.clearCnt);
        assertEquals(2, Applet.slotMachine.upgradeStep);
        assertEquals(1, Applet.giftBox.giftListCnt);
        assertEquals(7, Applet.giftBox.giftData[0].cnt);
        assertEquals(11, Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
        // each character has its own record; 11 holds nothing
        File dir = Applet.context.getFilesDir();
        // Kind 2's file name carries the character index.
        assertTrue(new File(dir, "rec2_25").exists());
        assertFalse(new File(dir, "rec11").exists());
    }

    @Test
    public void pausingSavesEveryCharacter() {
        Start(false);
        CharacterManager.character[25].charInfo.m_money = 123456789L;
        // Only the Activity's pause writes character 25's kind-2 record here; the test calls no
        // SaveFile.
        app.pause();
        CharacterManager.character[25].charInfo.m_money = 0;
        Applet.LoadFile(2, 25, 0);
        assertEquals(123456789L, CharacterManager.character[25].charInfo.m_money);
    }

    @Test
    public void theHeroRecordKeepsTheFiveGwangCount() {
        Start(false);
        GameCharInfo_Hero hero = CharacterManager.heroData;
        // 7 is not the starting value (Initialize sets 0), so after the load it can only come from
        // the saved record.
        hero.count_5gwang_in_5turn = 7;
        Applet.SaveFile(2, 0, 0);
        hero.count_5gwang_in_5turn = 0;
        Applet.LoadFile(2, 0, 0);
        assertEquals(7, hero.count_5gwang_in_5turn);

        // a copy holds it, and a fresh record starts it at 0
        GameCharInfo_Hero copy = new GameCharInfo_Hero();
        // copy carries this counter along with the rest of the record.
        copy.copy(hero);
        assertEquals(7, copy.count_5gwang_in_5turn);
        hero.Initialize();
        assertEquals(0, hero.count_5gwang_in_5turn);
    }
}
