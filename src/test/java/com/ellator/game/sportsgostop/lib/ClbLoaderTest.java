/*
 * Loads packaged images and text by numeric id through ClbLoader. CreateImage takes an id and a
 * frame bitmask, where 0 means every frame; image widths count one cell of a strip. The string
 * readers take a file id and an entry index, and can also strip a given character. Unknown ids and
 * lines beyond the end return null instead of throwing.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClbLoaderTest {
    @Before
    public void setUp() {
        Applet.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loadsFramesPerMaskAndCells() {
        // nation flags: only the two frames asked for
        myImage flags = ClbLoader.CreateImage(600, (1 << 3) | (1 << 5), 0);
        assertNotNull(flags.getFrame(3));
        assertNotNull(flags.getFrame(5));
        assertNull(flags.getFrame(0));
        assertNull(flags.getFrame(4));

        // mask 0: every frame present
        myImage all = ClbLoader.CreateImage(600, 0, 0);
        for (int f = 0; f < 20; f++)
            assertNotNull(all.getFrame(f));

        // a digit strip is cut into cells; the width is one cell's
        myImage num = ClbLoader.CreateImage(200, 0, 0);
        assertTrue(num.cells >= 11);
        // getWidth_Image returns the frame width divided by cells, so an 11-cell strip 33 px wide
        // reports 3.
        assertEquals(num.getFrame(0).getWidth() / num.cells, myImage.getWidth_Image(num, 0));

        // card sheets: 8 cards a row, 6 rows, of the cons card sizes
        int[][] sizes = {{cons.bigCard_width, cons.bigCard_height}, {cons.card_width, cons.card_height},
                {cons.smallCard_width, cons.smallCard_height}};
        for (int id = 0; id < 3; id++) {
            myImage sheet = ClbLoader.CreateImage(id, 0, 0);
            // A card sheet holds 8 cards in each of 6 rows, so its size follows from the cons card
            // sizes.
            assertEquals(8 * sizes[id][0], myImage.getWidth_Image(sheet, 0));
            assertEquals(6 * sizes[id][1], myImage.getHeight_Image(sheet, 0));
        }

        assertNull(ClbLoader.CreateImage(5999, 0, 0));
    }

    @Test
    public void readsTextEntries() {
        assertTrue(ClbLoader.openStringFile(201, -1, 0).length() > 0);
        // Index 9 is the page titled 10/10, so entries are counted from 0.
        String page = ClbLoader.openStringFile(200, -1, 9);
        assertTrue(page.startsWith("도움말 10/10"));
        assertTrue(page.contains("\n"));
        assertTrue(ClbLoader.LoadStringLine_RegFile(472, 3).contains("상대 2, 2줄"));
        // The extra '#' argument removes that character from the returned text.
        String terms = ClbLoader.openStringFile(202, -1, 0, '#');
        assertTrue(terms.length() > 0);
        assertTrue(!terms.contains("#"));
        assertNull(ClbLoader.getFileLineString("txt/201.txt", 999));
        assertNull(ClbLoader.LoadData_RegFile(59999));
    }
}
