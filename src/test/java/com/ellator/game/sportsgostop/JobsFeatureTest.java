package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ellator.game.sportsgostop.GameDriver.*;

import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.canvas.data.CompBox;
import com.ellator.game.sportsgostop.data.BossManager;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.DayMission;
import com.ellator.game.sportsgostop.data.EventMatchControl;
import com.ellator.game.sportsgostop.data.GameCharInfo_Boss;
import com.ellator.game.sportsgostop.data.InviteBox;
import com.ellator.game.sportsgostop.data.WorksMission;
import com.ellator.game.sportsgostop.host.PlayBilling;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 12, 13, 14 and 20: the daily mission, event invitations, star players, achievements. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class JobsFeatureTest {
    @After
    public void Close() {
        GameDriver.Close();
    }

    static void Screen(int id) {
        FramesUntil(() -> Applet.curScreenId == id);
        Frames(8);
    }

    // an interstitial (after every fifth result from the second) leaves its reward box (30) once
    // the screen under it has settled: the user closes the box
    static void AfterAd() {
        if (Applet.curScreenId != 30)
            return;
        FramesUntil(() -> Applet.compBox.runState == CompBox.STATE_RUN);
        TapButton(16, -1);
        FramesUntil(() -> Applet.curScreenId != 30);
        Frames(8);
    }

    // past the reward box an interstitial may leave, a tap on the button registered for key (and param)
    static void TapKey(int key, int param) {
        AfterAd();
        TapButton(key, param);
    }

    static void TapKey(int key) {
        TapKey(key, -1);
    }

    static void ToModeSelect() {
        Applet.dayMission.bSuccess = 0;
        Applet.postScreenPush(5, 0, 1, 0);
        Screen(5);
    }

    // the event game tapped twice, its first invitation tapped twice and accepted, then its match
    static void ToInvitationMatch() {
        TapKey(16, 3);
        TapKey(16, 3);
        Screen(13);
        ToInvitation();
    }

    static void ToInvitation() {
        Tap(340, 130);
        Tap(340, 130);
        Frames(6);
        TapKey(16, 0);
        ToHeroTurn();
    }

    // an event match's intro and VS tapped away, then frames until the hero may play a card
    static void ToHeroTurn() {
        FramesUntil(() -> Applet.eventMatch.step == 1 && Applet.eventMatch.tick > 10);
        TapKey(16);
        FramesUntil(() -> Applet.eventMatch.step == 2 && Applet.eventMatch.tick > 5);
        TapKey(16);
        FramesUntil(GameDriver::HeroTurn);
    }

    // the round finished by state: the hero ends it (play state 82); the mission cards after it
    // are tapped away until the result takes keys
    static void FinishRound() {
        Canvas_PlayGame p = Play();
        // the chance mission a shake, not made: its card would take the day mission's place
        p.chanceMissionKind = 5;
        p.m_CurPlayer = 0;
        p.ChangePlayState(82);
        FramesUntil(() -> {
            if (Applet.curScreenId == 30)
                AfterAd();
            else if ((p.m_CurrentPro == 30 || p.m_CurrentPro == 31) && p.m_pro_tick > 8)
                TapKey(16);
            return p.m_CurrentPro == 51 && p.m_pro_tick > 10;
        });
    }

    // the result's continue, then the event match's result card
    static void ToEventResult() {
        TapKey(15);
        EventMatchControl match = Applet.eventMatch;
        FramesUntil(() -> match.step == 4 && match.tick > 5 || match.step == 5);
        if (match.step == 4)
            TapKey(16);
        FramesUntil(() -> match.step == 5 && match.tick > 5);
    }

    @Test
    public void dailyMissionOfANewDateGivesATicket() {
        // yesterday's mission was done; the next start is on a new date
        Start(false);
        Applet.dayMission.mission_kind = DayMission.DAY_MISSION_KIND_SPECIAL_TTI;
        Applet.dayMission.bSuccess = 1;
        Applet.dayMission.month = 0;
        Applet.SaveFile(5, 0, 0);
        Applet.gameData[98] = 1;
        Applet.SaveFile(1, 0, 0);
        GameDriver.Close();
        Start(false);
        DayMission day = Applet.dayMission;
        assertEquals(DayMission.DAY_MISSION_KIND_MISSION, day.mission_kind);
        assertEquals(-1, day.bSuccess);

        // title, main menu, START: today's mission comes before the modes
        Screen(3);
        Frames(40);
        TapKey(16);
        Screen(4);
        TapKey(16, 0);
        Screen(23);
        assertEquals(3, day.state);
        TapKey(16);
        Screen(5);

        // a round with the main mission made is its last step: the lottery ticket
        ToInvitationMatch();
        day.mission_step = (short) (day.mission_count - 1);
        Play().m_Mission[7] = 0;
        int tickets = Applet.skillBox.collectContents[0];
        int done = CharacterManager.heroData.count_day_mission;
        FinishRound();
        assertEquals(day.mission_count, day.mission_step);
        assertEquals(1, day.bSuccess);
        assertEquals(tickets + 1, Applet.skillBox.collectContents[0]);
        assertEquals(done + 1, CharacterManager.heroData.count_day_mission);
    }

    @Test
    public void invitationWonInItsLastRoundGivesItsReward() {
        Start(false);
        InviteBox box = Applet.inviteData;
        // the first invitation: difficulty 0, 3 rounds, 3 hearts against 2, 3 of stage skill 0;
        // the next one another
        box.inviteData[0].Set(0);
        box.inviteData[1].Set(4);
        int count = box.inviteListCnt;
        ToModeSelect();
        // the list's title bar is no row
        TapKey(16, 3);
        TapKey(16, 3);
        Screen(13);
        Tap(340, 60);
        Tap(340, 60);
        assertFalse(box.bPopup);
        ToInvitation();

        // left through the in-game menu's exit: the next match starts from its intro again
        TapKey(17);
        Screen(11);
        Tap(400, 355);
        Tap(400, 355);
        Screen(40);
        assertEquals(12, WarnKind());
        TapKey(16);
        Screen(5);
        TapKey(16, 3);
        TapKey(16, 3);
        Screen(13);
        ToInvitation();
        int reward = Applet.skillBox.stageContents[0];
        assertEquals(4, Applet.playMode);

        // the last round, the challenger down to one heart: the winner takes it
        InviteBox.InviteData invite = box.curInviteData;
        invite.curRound = 2;
        invite.heart[1] = 1;
        FinishRound();
        assertEquals(0, invite.heart[1]);
        assertEquals(3, invite.heart[0]);
        ToEventResult();
        assertEquals(1, box.bSucess);
        assertEquals(1, box.clearCnt);
        assertEquals(reward + 3, Applet.skillBox.stageContents[0]);
        assertEquals(count - 1, box.inviteListCnt);
        // the card names the invitation played
        assertEquals(0, box.curInviteData.difficult);

        TapKey(16);
        Screen(13);
    }

    @Test
    public void starPlayersUpgradeDayMissionAndChallenge() {
        Start(false);
        ToModeSelect();
        // none opened yet
        TapKey(11, 0);
        Screen(41);
        assertEquals(39, WarnKind());
        TapKey(16);
        Screen(5);

        // three opened by the story: two pages
        CharacterManager.heroData.bossOpenOrder = 3;
        TapKey(11, 0);
        Screen(14);
        BossManager boss = Applet.bossManager;
        TapKey(15);
        assertEquals(1, boss.curCat);
        TapKey(14);
        assertEquals(0, boss.curCat);

        // the upgrade goes to billing: paid, the star and its reward
        assertFalse(CharacterManager.heroData.CheckBossUpgrade(0));
        PlayBilling.bTestPaid = true;
        int skill2 = Applet.skillBox.skillContents[2];
        TapKey(11);
        Screen(40);
        assertEquals(28, WarnKind());
        TapKey(16);
        Screen(14);
        assertTrue(CharacterManager.heroData.CheckBossUpgrade(0));
        assertEquals(skill2 + 7, Applet.skillBox.skillContents[2]);

        // its page: today's mission (win with the main mission made), a match of 3 rounds
        TapKey(11);
        assertEquals(BossManager.BOSS_PAGE_PLAYER, boss.curBossPage);
        GameCharInfo_Boss info = boss.curBossInfo;
        int record = CharacterManager.boss_order[0] + 1;
        info.mission_kind = 9;
        TapKey(11);
        Screen(40);
        assertEquals(30, WarnKind());
        TapKey(16);
        Screen(27);
        ToHeroTurn();
        Play().m_Mission[7] = 0;
        int invites = Applet.inviteData.inviteListCnt;
        FinishRound();
        ToEventResult();
        assertEquals(invites + 1, Applet.inviteData.inviteListCnt);
        TapKey(16);
        Screen(14);
        // done for today, and so recorded
        info.mission_bSuccess = 0;
        Applet.LoadFile(2, record, 0);
        assertEquals(1, info.mission_bSuccess);
        TapKey(11);
        Screen(41);
        assertEquals(31, WarnKind());
        TapKey(16);
        Screen(14);

        // the first challenge's third step: 300000 points in a round, 5 of skill 0
        info.challengeStep[0] = 2;
        Tap(500, 175);
        Tap(500, 175);
        Screen(40);
        assertEquals(37, WarnKind());
        TapKey(16);
        Screen(25);
        ToHeroTurn();
        FinishRound();
        Play().m_Player[0].m_TotalScore = 300000;
        int skill0 = Applet.skillBox.skillContents[0];
        ToEventResult();
        assertEquals(3, info.challengeStep[0]);
        assertEquals(skill0 + 5, Applet.skillBox.skillContents[0]);
        TapKey(16);
        Screen(14);
        Tap(500, 175);
        Tap(500, 175);
        Screen(41);
        assertEquals(38, WarnKind());
    }

    @Test
    public void achievementsAreGrantedByTheirCounters() {
        Start(false);
        // 1000 godori made: achievement 12 (2 of skill 3) is due
        CharacterManager.heroData.count_godory = 1000;
        int skill3 = Applet.skillBox.skillContents[3];
        ToModeSelect();
        ToInvitationMatch();

        // the in-game menu's achievements: screen 20 grants it and lists the counts
        WorksMission works = Applet.worksMission;
        assertEquals(0, cons.BIT_CHECK(works.worksSuccessBit, WorksMission.WORK_KIND_GODORY));
        TapKey(17);
        Screen(11);
        TapKey(16, 1);
        TapKey(16, 1);
        Screen(20);
        assertEquals(1, cons.BIT_CHECK(works.worksSuccessBit, WorksMission.WORK_KIND_GODORY));
        assertEquals(skill3 + 2, Applet.skillBox.skillContents[3]);
        assertEquals(1000, works.workCurCnt[WorksMission.WORK_KIND_GODORY]);

        // back to the round; 2000 bombs by its end: achievement 16 (2 of skill 2) at the result
        Tap(TouchScreen.clrBtn_x, TouchScreen.clrBtn_y);
        Screen(11);
        TapKey(17);
        Screen(26);
        CharacterManager.heroData.count_bomb = 2000;
        int skill2 = Applet.skillBox.skillContents[2];
        FinishRound();
        assertEquals(1, cons.BIT_CHECK(works.worksSuccessBit, WorksMission.WORK_KIND_BOMB));
        assertEquals(skill2 + 2, Applet.skillBox.skillContents[2]);
    }

    @Test
    public void achievementsPastBit31AreEachTheirOwn() {
        Start(false);
        WorksMission works = Applet.worksMission;
        short[] skills = Applet.skillBox.skillContents;
        // 100 gold medals (kind 31, 5 of skill 6) and 100 event wins (kind 32, 5 of skill 7)
        CharacterManager.heroData.total_medal[0] = 100;
        Applet.inviteData.clearCnt = 100;
        int skill6 = skills[6];
        int skill7 = skills[7];
        assertTrue(works.UpdateResult(works.WORK_CHK_ALL));
        assertEquals((1L << 31) | (1L << 32), works.worksSuccessBit);
        assertEquals(skill6 + 5, skills[6]);
        assertEquals(skill7 + 5, skills[7]);

        // granted once: the checks on opening and after a round give nothing more
        assertFalse(works.UpdateResult(works.WORK_CHK_ALL));
        assertFalse(works.UpdateResult(WorksMission.WORK_CHK_RESULT));
        assertEquals(skill7 + 5, skills[7]);
    }
}
