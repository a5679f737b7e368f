/*
 * Stores values in named records with ClbRms and reads them back. A record is opened for writing
 * with true or for reading with false; values then stream in order until closeRecord. Reads must
 * repeat the order and types used for the writes. Writing a record again replaces it, and reading
 * past the end gives 0.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ellator.game.sportsgostop.Applet;

@RunWith(RobolectricTestRunner.class)
public class ClbRmsTest {

    @Before
    public void setUp() {
        Applet.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void everyValueTypeSurvivesAFreshOpen() {
        assertTrue(ClbRms.openRecord("rec3", true));
        ClbRms.writeByte((byte) -7);
        ClbRms.writeShort(-30000);
        ClbRms.writeInt(0x12345678);
        ClbRms.writeLong(-5000000000000L);
        // Writes the 3 bytes at offsets 1 to 3, that is {1, 2, 3}.
        ClbRms.writeByteArray(new byte[] {9, 1, 2, 3, 9}, 1, 3);
        ClbRms.writeInt(-1);
        ClbRms.closeRecord();

        // another record in between does not disturb it
        ClbRms.openRecord("rec5", true);
        ClbRms.writeInt(1);
        ClbRms.closeRecord();

        assertTrue(ClbRms.openRecord("rec3", false));
        // The reads return a wider type, so the casts bring the negative values back.
        assertEquals(-7, (byte) ClbRms.readByte());
        assertEquals(-30000, (short) ClbRms.readShort());
        assertEquals(0x12345678, ClbRms.readInt());
        assertEquals(-5000000000000L, ClbRms.readLong());
        byte[] arr = new byte[5];
        // Reads into offsets 1 to 3 of a zeroed array, so both ends stay 0.
        ClbRms.readByteArray(arr, 1, 3);
        assertArrayEquals(new byte[] {0, 1, 2, 3, 0}, arr);
        assertEquals(-1, ClbRms.readInt());
        // past the end reads 0
        assertEquals(0, ClbRms.readInt());
        ClbRms.closeRecord();
    }

    @Test
    public void aRewriteReplacesTheRecord() {
        ClbRms.openRecord("rec1", true);
        ClbRms.writeInt(1);
        ClbRms.writeInt(2);
        ClbRms.closeRecord();
        // The second write leaves only the value 3, and the old second int now reads as 0.
        ClbRms.openRecord("rec1", true);
        ClbRms.writeInt(3);
        ClbRms.closeRecord();
        assertTrue(ClbRms.openRecord("rec1", false));
        assertEquals(3, ClbRms.readInt());
        assertEquals(0, ClbRms.readInt());
        ClbRms.closeRecord();
    }

    @Test
    public void aMissingRecordReadsAsNoData() {
        // Opening a record that does not exist returns false, and closeRecord is still called
        // after the failed open.
        assertFalse(ClbRms.openRecord("rec2_77", false));
        ClbRms.closeRecord();
    }
}
