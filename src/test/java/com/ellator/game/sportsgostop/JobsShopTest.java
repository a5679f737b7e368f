package com.ellator.game.sportsgostop;

import static com.ellator.game.sportsgostop.GameDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellator.game.sportsgostop.ads.AdControl;
import com.ellator.game.sportsgostop.canvas.data.CompBox;
import com.ellator.game.sportsgostop.canvas.data.View_RewardBox;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.CircleBatting;
import com.ellator.game.sportsgostop.data.GameNet;
import com.ellator.game.sportsgostop.data.LotteryCard;
import com.ellator.game.sportsgostop.data.SkillBox;
import com.ellator.game.sportsgostop.data.SlotMachineManage;
import com.ellator.game.sportsgostop.host.PlayBilling;
import com.ellator.game.sportsgostop.lib.ClbUtil;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop, the casino, going broke, the lottery, the rewarded video and the device save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class JobsShopTest {
    @Before
    public void SetUp() {
        Start(false);
        // past the terms and the title: the main menu, its buttons set after the fade-in
        Applet.postScreenChange(4, 0, 1, 0);
        UntilScreen(4);
    }

    @After
    public void Close() {
        GameDriver.Close();
    }

    static void UntilScreen(int id) {
        FramesUntil(() -> Applet.curScreenId == id && Top().canvas.runState == 0);
    }

    // the popup's buttons are set when it opens
    static void UntilPopup(int id, int kind) {
        FramesUntil(() -> Applet.curScreenId == id && WarnKind() == kind && TouchScreen.button_count > 0);
    }

    static void OpenCasino() {
        Applet.dayMission.bSuccess = 0;
        Tap(705, 385);
        UntilScreen(5);
        Tap(525, 270);
        Tap(525, 270);
        // today's missions first
        FramesUntil(() -> Applet.curScreenId == 12 && Applet.slotMachine.step == SlotMachineManage.SLOT_MAC_STEP_VIEW_MISSION);
    }

    // pulls the lever with the reels set to stop on these symbols (indexes into the reel strip),
    // and waits for the spin to end
    static void Spin(int... cell) {
        SlotMachineManage slot = Applet.slotMachine;
        FramesUntil(() -> slot.step == SlotMachineManage.SLOT_MAC_STEP_INPUT && slot.press_tick == 0);
        TapButton(16, 0);
        // a reel stops where its length is a multiple of both 10 and 108: 540k shows strip
        // cell 5k mod 49, so k = 10 * cell
        for (int i = 0; i < 9; i++) {
            slot.slotRunTime[i] = 1;
            slot.slotLengh[i] = 540L * (10 * cell[i] % 49 + 49) - 10;
        }
        FramesUntil(() -> slot.step != SlotMachineManage.SLOT_MAC_STEP_RUN && slot.press_tick == 0);
    }

    static void OpenShop() {
        Tap(730, 235);
        FramesUntil(() -> Applet.curScreenId == 7 && Applet.skillBox.runState == SkillBox.STATE_SKILL);
    }

    @Test
    public void shopTabsAndAPurchaseThroughBilling() {
        SkillBox box = Applet.skillBox;
        OpenShop();
        int[] rows = { 12, 7, 6, 18, 2 };
        for (int tab = 4; tab >= 0; tab--) {
            TapButton(16, 80 + tab);
            assertEquals(tab, box.clickedCashTab);
            assertEquals(rows[tab], box.list_maxnum);
        }

        // row 3 of the skill tab is the pack of skill 0: a tap selects it, a second asks
        short[] before = box.skillContents.clone();
        Tap(540, 368);
        Tap(540, 368);
        assertEquals(SkillBox.STATE_MESSAGE, box.runState);
        assertEquals(SkillBox.SKILL_WARN_BUY_SKILL_ITEM, box.mError);
        // yes, over a row of the list below it: billing answers unpaid, nothing is granted
        Tap(330, 300);
        assertEquals(GameNet.NET_STATE_STOP_BUY, Applet.gameNet.processId);
        assertEquals(Applet.largyString, ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, box.skillContents);
        assertEquals(SkillBox.STATE_SKILL, box.runState);

        // paid, exactly the pack bought is granted
        PlayBilling.bTestPaid = true;
        Tap(540, 368);
        Tap(330, 300);
        assertEquals(GameNet.NET_STATE_SUCCESS_BUY, Applet.gameNet.processId);
        before[0] += SkillBox.CNT_BUY_SITEM_SKILL_PACK;
        assertArrayEquals(before, box.skillContents);
        Applet.skillBox.skillContents[0] = 0;
        Applet.LoadFile(3, 0, 0);
        assertEquals(before[0], box.skillContents[0]);
    }

    @Test
    public void lotteryScratchWinsThree() {
        OpenShop();
        LotteryCard card = Applet.lotteryCard;
        int tickets = Applet.skillBox.collectContents[0];
        TapButton(16, 70);
        Tap(330, 300);
        assertEquals(SkillBox.STATE_LOTTERY, Applet.skillBox.runState);
        assertEquals(tickets - 1, Applet.skillBox.collectContents[0]);

        // the card holds 50000 won three times, at cells 0, 2 and 4
        byte[] slots = { 2, 5, 2, 7, 2, 9, 11, 12, 13 };
        System.arraycopy(slots, 0, card.slot, 0, 9);
        FramesUntil(() -> card.state == LotteryCard.STATE_INPUT);
        long money = CharacterManager.heroData.m_money;
        for (int cell : new int[] { 0, 1, 2, 4 }) {
            assertEquals(0, CharacterManager.heroData.m_money - money);
            TapButton(16, cell);
            FramesUntil(() -> card.state != LotteryCard.STATE_ANI_SCRETCH);
        }
        assertEquals(LotteryCard.STATE_MESSAGE, card.state);
        assertEquals(50000, CharacterManager.heroData.m_money - money);

        // any tap closes the card, back to the shop
        Tap(400, 240);
        FramesUntil(() -> Applet.skillBox.runState == SkillBox.STATE_SKILL);
    }

    @Test
    public void rewardedVideoGrantsTheRewardShownOnTheBoard() {
        AdControl ad = Applet.netManager.adControl;
        OpenShop();
        TapButton(13, 0);
        FramesUntil(() -> Applet.curScreenId == 32 && Applet.rewardBox.runState == View_RewardBox.STATE_RUN);

        // today's first slot: one item of skill 0
        assertEquals(0, ad.adGame.GetVideoDayRewardCnt());
        int[] slot = Arrays.copyOf(View_RewardBox.compensationVideo, 3);
        assertArrayEquals(new int[] { 1, 0, 1 }, slot);
        int skill = Applet.skillBox.skillContents[0];
        TapButton(16, 0);
        FramesUntil(() -> Applet.curScreenId == 30);
        assertEquals(1, ad.adGame.GetVideoDayRewardCnt());
        assertEquals(skill + 1, Applet.skillBox.skillContents[0]);
        assertEquals(1, Applet.compBox.comp.kind);

        // OK, then the board without its video button until the gap has passed; close it
        FramesUntil(() -> Applet.compBox.runState == CompBox.STATE_RUN);
        TapButton(16, 0);
        FramesUntil(() -> Applet.curScreenId == 32 && Applet.rewardBox.runState == View_RewardBox.STATE_RUN);
        assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
        TapButton(17, 0);
        FramesUntil(() -> Applet.curScreenId == 7 && Applet.skillBox.runState == SkillBox.STATE_SKILL);

        // the offerwall opens and reports 0 points: no reward
        TapButton(17, 0);
        UntilScreen(4);
        TapButton(16, 4);
        Frames(10);
        assertEquals(4, Applet.curScreenId);
    }

    @Test
    public void casinoBetTierLeverDoubleUpAndExit() {
        SlotMachineManage slot = Applet.slotMachine;
        CharacterManager.heroData.m_money = 1000000;
        OpenCasino();
        // the first date moves the day mission on to kind 1, cherry lines
        assertEquals(1, slot.mission_kind);
        TapButton(17, 0);
        FramesUntil(() -> slot.step == SlotMachineManage.SLOT_MAC_STEP_INPUT);

        // eight bets, one on each line
        for (int i = 0; i < 8; i++) {
            TapButton(12, 0);
            Frames(2);
        }
        assertEquals(8, slot.batCnt);

        // the power tier is bought first
        assertEquals(0, slot.upgradeStep);
        PlayBilling.bTestPaid = true;
        TapButton(11, 1);
        UntilPopup(40, 25);
        TapButton(16, 0);
        UntilScreen(12);
        assertEquals(1, slot.upgradeStep);
        TapButton(11, 1);
        assertEquals(1, slot.curUpgradeSelect);

        // the lever takes bets x tier; the reels stop on
        //   cherry cherry bell / orange orange orange / crown bell buzzy
        long money = CharacterManager.heroData.m_money;
        Spin(6, 6, 2, 7, 7, 7, 5, 2, 4);
        assertEquals(money - 8 * 10000, CharacterManager.heroData.m_money);
        assertEquals(SlotMachineManage.SLOT_MAC_STEP_RESULT, slot.step);
        // the orange line and the cherry pair, at the power tier
        assertEquals((600 + 150) * 100, slot.curChipGain);

        // double-up, on a wheel of winning slots: x2, then collect
        TapButton(16, 0);
        CircleBatting bat = Applet.circleBatting;
        Arrays.fill(bat.multyBat_slot, (byte) 1);
        FramesUntil(() -> bat.step == CircleBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT);
        assertEquals(2, bat.curMultyScore);
        Tap(400, 240);
        FramesUntil(() -> bat.step == CircleBatting.SLOT_MAC_STEP_MULTY_BAT_INPUT);
        TapButton(17, 0);
        FramesUntil(() -> slot.step == SlotMachineManage.SLOT_MAC_STEP_INPUT);
        assertEquals(2 * 75000, slot.chipCount);
        // the cherry line counts for today's mission
        assertEquals(1, slot.mission_step);

        // exit: the chips summed up go into money, then an interstitial and its reward
        TapButton(17, 0);
        UntilPopup(40, 15);
        TapButton(16, 0);
        UntilPopup(41, 14);
        TapButton(16, 0);
        FramesUntil(() -> Applet.curScreenId == 5);
        assertEquals(money - 80000 + 150000, CharacterManager.heroData.m_money);
        FramesUntil(() -> Applet.curScreenId == 30);
    }

    @Test
    public void brokeRechargeOrBankruptcy() {
        CharacterManager.heroData.m_money = 0;

        // recharge, paid
        PlayBilling.bTestPaid = true;
        Tap(705, 385);
        UntilPopup(40, 2);
        TapButton(16, 0);
        UntilScreen(4);
        assertEquals(Applet.AllinReLiveMoney(), CharacterManager.heroData.m_money);

        // bankruptcy: a new game
        CharacterManager.heroData.m_money = 0;
        Tap(705, 385);
        UntilPopup(40, 2);
        TapButton(17, 1);
        UntilPopup(40, 3);
        TapButton(16, 0);
        UntilPopup(41, 5);
        TapButton(16, 0);
        FramesUntil(() -> Applet.curScreenId == 3);
        assertEquals(1, Applet.canvasStack.GetCount());
        assertTrue(CharacterManager.heroData.m_money > 0);
        // today's mission is set up again, as on a new day
        long now = ClbUtil.CurrentTimeMs();
        assertEquals(ClbUtil.GetCurrentDayTime(2, now), Applet.dayMission.day);
        assertTrue(Applet.dayMission.mission_count > 0);
    }

    @Test
    public void saveToDeviceThenRestore() {
        Tap(595, 270);
        UntilScreen(8);
        Applet.gameData[16] = 5;
        Applet.skillBox.skillContents[2] = 7;

        // save: all records as JSON on the device, told by a toast (the cloud is not there)
        TapButton(4, 0);
        UntilPopup(40, 61);
        TapButton(16, 0);
        UntilScreen(8);
        String json = Applet.context.getSharedPreferences("SavedGame", 0).getString("SavedGame", "");
        assertTrue(json.contains("skillbox"));
        assertTrue(ShadowToast.shownToastCount() > 0);

        // restore from the cloud: unavailable, nothing changes; the device save is offered
        Applet.gameData[16] = 9;
        Applet.skillBox.skillContents[2] = 1;
        int toasts = ShadowToast.shownToastCount();
        TapButton(4, 1);
        UntilPopup(40, 62);
        TapButton(16, 0);
        UntilPopup(40, 63);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(1, Applet.skillBox.skillContents[2]);

        // restore from the device
        TapButton(16, 0);
        UntilScreen(8);
        assertEquals(5, Applet.gameData[16]);
        assertEquals(7, Applet.skillBox.skillContents[2]);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void slotPaysSevensAllFruitsAndItemLines() {
        SlotMachineManage slot = Applet.slotMachine;
        OpenCasino();
        TapButton(17, 0);
        FramesUntil(() -> slot.step == SlotMachineManage.SLOT_MAC_STEP_INPUT);
        slot.batCnt = 7;
        TapButton(12, 0);
        assertEquals(1, slot.slotLineBatCnt[7]);

        // three 7s on a diagonal: paid by their count on the whole bet, not as a line
        Spin(0, 1, 2, 3, 0, 4, 7, 9, 0);
        assertEquals(5000 * 8, slot.curChipGain);
        TapButton(17, 0);

        // nine fruits and no line: the all-fruit bonus
        Spin(7, 4, 3, 3, 6, 7, 4, 3, 6);
        assertEquals(9000 * 8, slot.curChipGain);
        assertEquals(1, slot.count_success_all_fruit);
        TapButton(17, 0);
        assertEquals(5000 * 8 + 9000 * 8, slot.chipCount);

        // a line of lottery tickets pays no chips; OK hands the ticket over
        int tickets = Applet.skillBox.collectContents[0];
        Spin(1, 2, 3, 10, 26, 41, 5, 2, 4);
        assertEquals(0, slot.curChipGain);
        assertEquals(1, slot.itemGainCount);
        Tap(400, 240);
        assertEquals(tickets + 1, Applet.skillBox.collectContents[0]);
        assertEquals(SlotMachineManage.SLOT_MAC_STEP_INPUT, slot.step);
    }
}
