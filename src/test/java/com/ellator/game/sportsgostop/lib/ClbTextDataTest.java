/*
 * Draws text with ClbTextData on a 200x60 black bitmap and counts lit pixels in bands of rows.
 * setUp picks white, font 1 and text slot 0. WordWrapingPage splits a string into lines and stores
 * their start offsets in parsingTxt for the current slot. The line, page and draw calls then work
 * on whichever slot SetTextIndex chose last. Colour codes inside the text, a character limit,
 * anchors and multi-line drawing are checked from the counts.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClbTextDataTest {
    private Bitmap screen;

    @Before
    public void setUp() {
        screen = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        screen.eraseColor(0xff000000);
        Graph.canvas = new Canvas(screen);
        Graph.ResetClip();
        Graph.SetColor(0xffffffffL);
        ClbTextData.SetFont(1);
        ClbTextData.SetTextIndex(0);
    }

    // lit pixels in rows [y0, y1): [0] white-ish, [1] yellow-ish
    private int[] count(int y0, int y1) {
        int[] n = new int[2];
        for (int y = y0; y < y1; y++)
            for (int x = 0; x < screen.getWidth(); x++) {
                int c = screen.getPixel(x, y);
                // A pixel counts as lit when its red and green are both above 150; high blue makes
                // it white (bucket 0), otherwise yellow (bucket 1).
                if (Color.red(c) > 150 && Color.green(c) > 150)
                    n[Color.blue(c) > 150 ? 0 : 1]++;
            }
        return n;
    }

    @Test
    public void wrapsIntoPagesPerSlot() {
        // Width 60 forces a break after "aaaa ", and the newline gives a third line. Two lines a
        // page matches 52 / 26, so 3 lines make 2 pages.
        ClbTextData.WordWrapingPage("aaaa bbbb\ncc", 60, 52, 26, 0);
        assertEquals(3, ClbTextData.GetParsingTextTotalLine());
        assertEquals(2, ClbTextData.GetOnePageLineNum());
        assertEquals(2, ClbTextData.GetTotalPage());
        short[] start = ClbTextData.parsingTxt[ClbTextData.curTextIndex];
        // In "aaaa bbbb\ncc" the lines start at 5 after the space and at 10 after the newline; 12
        // is the full length.
        assertEquals(5, start[1]);
        assertEquals(10, start[2]);
        assertEquals(12, start[3]);

        ClbTextData.SetTextIndex(1);
        // Slot 1 is wrapped on its own, and going back to slot 0 still finds its 3 lines.
        ClbTextData.WordWrapingPage("x", 400, 200, 26, 1);
        assertEquals(1, ClbTextData.GetTotalPage());
        ClbTextData.SetTextIndex(0);
        assertEquals(3, ClbTextData.GetParsingTextTotalLine());

        assertEquals(0, ClbTextData.GetCurPage());
        ClbTextData.NextPage();
        // Two NextPage calls on 2 pages stop at page 1 and do not wrap round to 0.
        ClbTextData.NextPage();
        assertEquals(1, ClbTextData.GetCurPage());
        // the last page holds only "cc": one line drawn
        ClbTextData.DrawCurPageText(0, 0, 0, 0, 26, -1);
        assertTrue(count(0, 26)[0] > 0);
        assertEquals(0, count(26, 60)[0]);
    }

    @Test
    public void colourCodesAndCharacterLimit() {
        // $y switches the colour to yellow and $w back to white, all on one 200-px line.
        ClbTextData.WordWrapingPage("WW$yWW$wWW", 200, 26, 26, 0);
        assertEquals(1, ClbTextData.GetParsingTextTotalLine());
        // A limit of 4 leaves no yellow pixels, so the drawing stops before the first yellow
        // letter; -1 draws everything.
        ClbTextData.DrawCurPageText(0, 0, 0, 0, 26, 4);
        int[] n = count(0, 60);
        assertTrue(n[0] > 0);
        assertEquals(0, n[1]);
        ClbTextData.DrawCurPageText(0, 0, 0, 0, 26, -1);
        int[] all = count(0, 60);
        assertTrue(all[1] > 0);
        assertTrue(all[0] > n[0]);
    }

    @Test
    public void anchorsAndMultiLine() {
        // Anchors 1, 1 centre "MMM" on x 100; the lit span must be balanced to within 3 px.
        ClbTextData.DrawString_Simple("MMM", 100, 30, 1, 1);
        int minX = 999, maxX = -1;
        for (int y = 0; y < 60; y++)
            for (int x = 0; x < 200; x++)
                if (Color.red(screen.getPixel(x, y)) > 150) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                }
        assertTrue(minX < 100 && maxX > 100);
        assertTrue(Math.abs((100 - minX) - (maxX - 100)) <= 3);

        screen.eraseColor(0xff000000);
        // With the 1 in this position only the first line appears in rows 0 to 29; with 0 the
        // second "W" is drawn 30 rows down.
        ClbTextData.DrawMultiLineString("W\nW", 0, 0, 200, 10, 1, -1, 30, 0);
        assertTrue(count(0, 30)[0] > 0);
        assertEquals(0, count(30, 60)[0]);
        ClbTextData.DrawMultiLineString("W\nW", 0, 0, 200, 10, 0, -1, 30, 0);
        assertTrue(count(30, 60)[0] > 0);
    }
}
