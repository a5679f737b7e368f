/*
 * Checks three Applet helpers: how money is written as text, how medals are weighted into one
 * score, and how GameInitailize restarts a game. The restart test also checks that the restarted
 * state is written to the records, so that LoadFile brings it back.
 */
package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertEquals;

import com.ellator.game.sportsgostop.data.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Applet's game glue: money text, medal score and the bankruptcy/reset restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class AppletGlueTest {

    @Test
    public void convertMoneyStringGroupsByKoreanUnits() {
        // money counts in 만원
        assertEquals("0원", Applet.ConvertMoneyString(0));
        // Below 10000 there is only one group, so the text has a single unit.
        assertEquals("9999만원", Applet.ConvertMoneyString(9999));
        // 10000만 rolls over to 1억; the empty 만 group is left out rather than written as 0만.
        assertEquals("1억원", Applet.ConvertMoneyString(10000));
        assertEquals("1억 1만원", Applet.ConvertMoneyString(10001));
        // Groups of four digits from the right: 5678 is 만, 1234 is 억 and 7890 is 조, and all that
        // is left, 123456, stays with 경, the largest unit.
        assertEquals("123456경 7890조 1234억 5678만원", Applet.ConvertMoneyString(123456789012345678L));
        // The sign goes in front of the whole text.
        assertEquals("-1억원", Applet.ConvertMoneyString(-10000));
    }

    @Test
    public void totalMedalScoreWeighsGoldSilverBronze() {
        // Gold counts 5, silver 2 and bronze 1: 3*5 + 2*2 + 4*1 = 23.
        assertEquals(3 * 5 + 2 * 2 + 4, Applet.GetTotalMedalScore(new int[] { 3, 2, 4 }));
        // A byte array is read unsigned: (byte) 200 is -56 as a signed byte, but it counts as 200,
        // giving 1000 + 2 = 1002.
        assertEquals(200 * 5 + 1 * 2, Applet.GetTotalMedalScore(new byte[] { (byte) 200, 1, 0 }));
    }

    @Test
    public void gameInitializeKeepsOnlyPermanentItemsAndSportsBetAndSaves() {
        // With the loop paused, nothing but this test writes the game state between the setup and
        // the asserts.
        GameDriver.Start(false);
        try {
            Applet.gameData[11] = 2;
            Applet.gameData[16] = 5;
            Applet.gameData[44] = 1;
            CharacterManager.heroData.m_money = 5;
            CharacterManager.heroData.m_win = 40;
            CharacterManager.heroData.total_medal[0] = 3;
            CharacterManager.heroData.bossUpgradeBit = 6;
            // A character other than the hero is set too, to show that every character's money is
            // cleared.
            CharacterManager.character[3].charInfo.m_money = 777;
            Applet.skillBox.invent_itemContents[1] = 1;
            Applet.skillBox.invent_itemContents[4] = 1;
            // Skill and collect counts are restarted to fixed values (1 and 5), not cleared, so
            // they start from other values here.
            Applet.skillBox.skillContents[0] = 50;
            Applet.skillBox.collectContents[0] = 0;
            Applet.worksMission.worksSuccessBit = 7;
            Applet.slotMachine.upgradeStep = 2;

            Applet.GameInitailize();

            // kept: the permanent cash items and the sports-bet unlock
            assertEquals(1, Applet.gameData[44]);
            assertEquals(1, Applet.skillBox.invent_itemContents[1]);
            assertEquals(1, Applet.skillBox.invent_itemContents[4]);
            assertEquals(0, Applet.skillBox.invent_itemContents[0]);
            // restarted: 10000만원, progress, records, stock and the other purchases
            assertEquals(10000L, CharacterManager.heroData.m_money);
            assertEquals(0, Applet.gameData[11]);
            assertEquals(0, Applet.gameData[16]);
            assertEquals(0, CharacterManager.heroData.m_win);
            assertEquals(0, CharacterManager.heroData.total_medal[0]);
            assertEquals(0, CharacterManager.heroData.bossUpgradeBit);
            assertEquals(0, CharacterManager.character[3].charInfo.m_money);
            assertEquals(1, Applet.skillBox.skillContents[0]);
            assertEquals(5, Applet.skillBox.collectContents[0]);
            assertEquals(0, Applet.worksMission.worksSuccessBit);
            assertEquals(0, Applet.slotMachine.upgradeStep);
            // The invitation list is refilled to three entries rather than emptied.
            assertEquals(3, Applet.inviteData.inviteListCnt);

            // and saved: the records bring the restart back
            CharacterManager.heroData.m_money = 5;
            // Memory is changed again, so that only the files written by the restart can restore
            // the values asserted next.
            Applet.gameData[16] = 9;
            Applet.gameData[44] = 0;
            Applet.skillBox.invent_itemContents[1] = 0;
            Applet.slotMachine.upgradeStep = 2;
            // Kinds 1, 2, 3 and 8 together cover every field asserted below.
            Applet.LoadFile(1, 0, 0);
            Applet.LoadFile(2, 0, 0);
            Applet.LoadFile(3, 0, 0);
            Applet.LoadFile(8, 0, 0);
            assertEquals(10000L, CharacterManager.heroData.m_money);
            assertEquals(0, Applet.gameData[16]);
            assertEquals(1, Applet.gameData[44]);
            assertEquals(1, Applet.skillBox.invent_itemContents[1]);
            assertEquals(0, Applet.slotMachine.upgradeStep);
        } finally {
            // Closing in finally ends the Activity even when an assert fails.
            GameDriver.Close();
        }
    }
}
