package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellator.game.sportsgostop.ads.AdControl;
import com.ellator.game.sportsgostop.canvas.data.View_RewardBox;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameNet;
import com.ellator.game.sportsgostop.data.InviteBox;
import com.ellator.game.sportsgostop.data.DayMission;
import com.ellator.game.sportsgostop.data.SkillBox;
import com.ellator.game.sportsgostop.data.SlotMachineManage;
import com.ellator.game.sportsgostop.data.WorksMission;
import com.ellator.game.sportsgostop.host.PlayBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Purchases, the rewarded video and the device save, through the host glue of Applet. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Before
    public void setUp() {
        // Attached but not created: the game loop stays off and the test drives the calls.
        Applet app = Robolectric.buildActivity(Applet.class).get();
        Applet.mainApp = app;
        Applet.context = app;
        Applet.gameData = new byte[100];
        Applet.gameNet = new GameNet();
        Applet.skillBox = new SkillBox();
        Applet.skillBox.ItemInitialize();
        Applet.dayMission = new DayMission();
        Applet.worksMission = new WorksMission();
        Applet.inviteData = new InviteBox();
        Applet.slotMachine = new SlotMachineManage();
        CharacterManager.init();
        Applet.InitServices(app);
    }

    @After
    public void tearDown() {
        PlayBilling.bTestPaid = false;
    }

    @Test
    public void shopPurchaseGrantsOnlyWhenPaid() {
        short[] skills = Applet.skillBox.skillContents;
        short[] before = skills.clone();

        // The shop's confirm for the single skill pack of skill 0 (product 11003).
        Applet.gameNet.Link(GameNet.NET_WORK_BUY_REQUEST, GameNet.BUY_KIND_SKILL, 3);
        assertEquals(GameNet.NET_STATE_STOP_BUY, Applet.gameNet.processId);
        assertEquals(before[0], skills[0]);

        PlayBilling.bTestPaid = true;
        Applet.gameNet.Link(GameNet.NET_WORK_BUY_REQUEST, GameNet.BUY_KIND_SKILL, 3);
        assertEquals(GameNet.NET_STATE_SUCCESS_BUY, Applet.gameNet.processId);
        assertEquals(before[0] + SkillBox.CNT_BUY_SITEM_SKILL_PACK, skills[0]);
        for (int i = 1; i < skills.length; i++)
            assertEquals(before[i], skills[i]);
    }

    @Test
    public void rewardedVideoGrantsTodaysReward() {
        AdControl ad = Applet.netManager.adControl;
        // Today's first reward is row 0 of the reward board: one item of skill 0.
        assertEquals(1, View_RewardBox.compensationVideo[0]);
        int before = Applet.skillBox.skillContents[0];

        assertTrue(ad.CheckAvailRvBtn(1, 0, 0));
        ad.ShowRewardVideo();
        shadowOf(Looper.getMainLooper()).idle();
        ad.Update();

        assertEquals(1, ad.adGame.GetVideoDayRewardCnt());
        assertEquals(before + 1, Applet.skillBox.skillContents[0]);
        assertEquals(1, Applet.compBox.comp.kind);
        // The next video waits for the gap the remote config gives.
        assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
    }

    @Test
    public void saveToDeviceThenRestore() {
        Applet.gameData[16] = 5;
        Applet.skillBox.skillContents[2] = 7;
        Applet.savedGame.SaveSavedGameAll();
        assertTrue(Applet.savedGame.GetSavedTimeByShared().length() > 0);

        Applet.gameData[16] = 9;
        Applet.skillBox.skillContents[2] = 1;
        Applet.savedGame.LoadSavedGameByPreference();
        assertEquals(5, Applet.gameData[16]);
        assertEquals(7, Applet.skillBox.skillContents[2]);
    }
}
