/*
 * Saves a GameCharInfo_Boss into record "rec2_3" through ClbRms and loads it into a fresh
 * instance. The record is opened before SaveData or LoadData and closed after each. The test
 * checks the win count, a money value beyond int range, the mission kind and status, and all nine
 * challenge steps. A second CheckMissionDay for the same day then returns false and leaves the
 * loaded status as it was.
 */
package com.ellator.game.sportsgostop.data;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.ClbRms;

@RunWith(RobolectricTestRunner.class)
public class GameCharInfo_BossTest {

    @Test
    public void dailyMissionAndChallengeStepsSurviveSaveAndLoad() {
        Applet.context = RuntimeEnvironment.getApplication();
        GameCharInfo_Boss boss = new GameCharInfo_Boss();
        boss.Initialize();
        boss.Set(1, 0, 0, 500, 0);
        // 123456789012 exceeds Integer.MAX_VALUE, so the save has to keep all of the long.
        boss.AddMoney(123456789012L);
        // The first check for a day returns true, which sets up that day's mission.
        assertTrue(boss.CheckMissionDay(12, 31));
        boss.mission_bSuccess = 2;
        for (int i = 0; i < 9; i++) {
            boss.challengeStep[i] = (byte) (i + 1);
        }

        ClbRms.openRecord("rec2_3", true);
        boss.SaveData();
        ClbRms.closeRecord();

        GameCharInfo_Boss loaded = new GameCharInfo_Boss();
        loaded.Initialize();
        assertTrue(ClbRms.openRecord("rec2_3", false));
        loaded.LoadData();
        ClbRms.closeRecord();

        assertEquals(1, loaded.m_win);
        assertEquals(123456789012L, loaded.m_money);
        assertEquals(boss.mission_kind, loaded.mission_kind);
        assertEquals(2, loaded.mission_bSuccess);
        assertArrayEquals(boss.challengeStep, loaded.challengeStep);
        // same day: the loaded mission is kept
        assertFalse(loaded.CheckMissionDay(12, 31));
        assertEquals(2, loaded.mission_bSuccess);
    }
}
