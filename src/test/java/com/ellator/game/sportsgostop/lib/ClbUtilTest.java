/*
 * Checks ClbUtil's helpers: random ranges, packing a value with a key, byte fills, little-endian
 * reads and writes, fixed multipliers and deck shuffles.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.*;

import org.junit.Test;

public class ClbUtilTest {

    @Test
    public void randStaysInItsRange() {
        // Rand(0) returns 0.
        assertEquals(0, ClbUtil.Rand(0));
        boolean sawLow = false, sawHigh = false;
        for (int i = 0; i < 2000; i++) {
            // Rand_2 keeps lo and leaves hi out; 2000 draws should reach both 10 and 24.
            int r = ClbUtil.Rand_2(10, 25);
            assertTrue(r >= 10 && r < 25);
            sawLow |= r == 10;
            sawHigh |= r == 24;
            // lo > hi: from lo towards hi, hi excluded
            int s = ClbUtil.Rand_2(-5, -10);
            assertTrue(s <= -5 && s > -10);
        }
        assertTrue(sawLow && sawHigh);
        // Equal bounds give that bound back.
        assertEquals(7, ClbUtil.Rand_2(7, 7));
    }

    @Test
    public void packedValueComesBack() {
        int[] values = {0, 1, 37, -1, Integer.MAX_VALUE, Integer.MIN_VALUE};
        for (int v : values) {
            // Packing with key 1234 round-trips every int, including both extremes.
            int packed = ClbUtil.PackValueCipher(1234, v);
            assertEquals(v, ClbUtil.GetUnpackValueCipher(1234, packed));
        }
        // The packed form differs from the value itself.
        assertNotEquals(37, ClbUtil.PackValueCipher(1234, 37));
    }

    @Test
    public void memsetFillsOnlyTheRange() {
        byte[] b = new byte[5];
        // Sets indices 1 to 3 to -1 and leaves indices 0 and 4 as they were.
        ClbUtil.memset(b, -1, 1, 3);
        assertArrayEquals(new byte[] {0, -1, -1, -1, 0}, b);
    }

    @Test
    public void binaryReadsAreLittleEndian() {
        byte[] buf = {0x34, 0x12, (byte) 0xfe, (byte) 0xff, 0x78, 0x56, 0x34, 0x12};
        // Low byte first: 0x34, 0x12 reads as 0x1234.
        assertEquals(0x1234, ClbUtil.readShort(buf, 0));
        assertEquals(0x12345678, ClbUtil.readInt_Sign(buf, 4));
        byte[] out = new byte[2];
        ClbUtil.writeShort_Sign((short) 0x0102, out, 0);
        // SceneSpeech matches an element's id on byte 0
        assertEquals(2, out[0]);
        assertEquals(0x0102, ClbUtil.readShort(out, 0));
    }

    @Test
    public void multipliers() {
        assertEquals(12, ClbUtil.GetDoubleCnt(2, 3));
        assertEquals(16, ClbUtil.GetDoubleXXCnt(2, 4, 1));
    }

    @Test
    public void shuffleKeepsEveryCard() {
        byte[] deck = new byte[50];
        // MixArray_Byte fills and shuffles the first 48 entries, and the NoInit form reshuffles
        // them. Every value from 0 to 47 must still appear; a value outside that range would throw
        // on seen[].
        ClbUtil.MixArray_Byte(deck, 0, 48);
        ClbUtil.MixArray_Byte_NoInit(deck, 0, 48, 2);
        boolean[] seen = new boolean[48];
        for (int i = 0; i < 48; i++) {
            seen[deck[i]] = true;
        }
        for (boolean s : seen) {
            assertTrue(s);
        }
    }
}
