/*
 * Drives BIG_CARD the way the tests model its caller: SetCard adds a flying card, StartAni
 * releases the card at an index, and Update is called once per frame. The tests read Update's
 * result as the highest index that landed this frame, or -1. A staggered five-card deal, a
 * three-card bomb released seven ticks apart, and a card held until StartAni are each checked for
 * landing order and for the count left in mCnt.
 */
package com.ellator.game.sportsgostop.data;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Flying cards as the deal and the bomb of Canvas_PlayGame drive them. */
@RunWith(RobolectricTestRunner.class)
public class BIG_CARDTest {

    @Test
    public void dealLandsEveryCardInOrderAndNeverHoldsFive() {
        BIG_CARD big = new BIG_CARD();
        big.init();
        List<Integer> landed = new ArrayList<>();
        int given = 0;
        // The 100-frame cap ends the loop even if a card never lands.
        for (int frame = 0; frame < 100 && landed.size() < 5; frame++) {
            // the canvas's deal: one card every second frame, reported cards placed at once
            if (frame % 2 == 0 && given < 5) {
                // Landed cards must leave the list before a new card is added, so five are never
                // held at once.
                assertTrue(big.mCnt < 5);
                big.SetCard(10, 10, 20 + given, (byte) 0, given, 300, 400, 256, 0, 0);
                // The card just added sits at mCnt - 1 and is released at once.
                big.StartAni(big.mCnt - 1);
                given++;
            }
            int last = big.Update(0);
            // Every index up to the returned one has landed at target x 300.
            for (int i = 0; i <= last; i++) {
                assertEquals(300, big.bigCard[i].mCur_x);
                landed.add(big.bigCard[i].mCard_index);
            }
        }
        assertEquals(List.of(20, 21, 22, 23, 24), landed);
        // One more Update empties the list once the last card has been reported.
        big.Update(0);
        assertEquals(0, big.mCnt);
    }

    @Test
    public void bombCardsLandOneByOne() {
        BIG_CARD big = new BIG_CARD();
        big.init();
        List<Integer> landed = new ArrayList<>();
        for (int tick = 1; tick < 100 && (tick < 20 || big.mCnt > 0); tick++) {
            // Cards are added on ticks 1, 8 and 15 and released at indexes 0, 1 and 2, since (tick
            // - 1) / 7 gives 0, 1, 2.
            if (tick == 1 || tick == 8 || tick == 15) {
                big.SetCard(0, 400, tick, (byte) 0, 3, 200, 100, 9, 0, 0);
                big.StartAni((tick - 1) / 7);
            }
            int done = big.Update(0);
            if (done != -1) {
                assertEquals("one card per report", 0, done);
                landed.add(big.bigCard[done].mCard_index);
                // The third card is reported while mCnt is still 1; the loop keeps ticking while
                // mCnt > 0, so a later Update removes it.
                if (landed.size() == 3)
                    assertEquals("the last card still counts", 1, big.mCnt);
            }
        }
        assertEquals(List.of(1, 8, 15), landed);
        assertEquals(0, big.mCnt);
    }

    @Test
    public void aCardWaitsForStartAni() {
        BIG_CARD big = new BIG_CARD();
        big.init();
        big.SetCard(0, 0, 5, (byte) 0, 1, 100, 0, 32, 0, 2);
        // Without StartAni the card never lands, however many frames pass.
        for (int i = 0; i < 20; i++)
            assertEquals(-1, big.Update(0));
        big.StartAni(0);
        int done = -1;
        for (int i = 0; i < 20 && done == -1; i++)
            done = big.Update(0);
        assertEquals(0, done);
    }
}
