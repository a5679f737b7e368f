/*
 * Draws small solid test images with Graph on a 100x100 bitmap and checks single pixels. DrawImage
 * takes the image, a position, a cell index, then a frame index, then anchors and a flip. Anchors
 * 0, 1 and 2 put x at the left edge, centre or right edge of the image, and larger values act as
 * pixel pivots. Clipping, digit strips and the PixelOp blending kinds are checked too. setUp makes
 * a fresh canvas and resets the clip, because Graph keeps them in static fields.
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
public class GraphTest {
    /**
     * Opaque pure colours for exact pixel comparisons.
     */
    private static final int R = 0xffff0000, G = 0xff00ff00, B = 0xff0000ff;
    private Bitmap screen;

    @Before
    public void setUp() {
        screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Graph.canvas = new Canvas(screen);
        Graph.ResetClip();
    }

    /**
     * Builds a bitmap filled with one colour.
     */
    private static Bitmap solid(int w, int h, int c) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(c);
        return b;
    }

    // frame 0: two 10x10 cells, cell 0 red left half / green right half, cell 1 blue;
    // frame 1: 6x4 green, so two 3x4 cells
    private static myImage image() {
        // In these tests frame[] holds the bitmaps and cells is the number of equal-width cells in
        // each frame.
        myImage img = new myImage(1, 2);
        Bitmap f0 = solid(20, 10, B);
        new Canvas(f0).drawRect(0, 0, 5, 10, paint(R));
        new Canvas(f0).drawRect(5, 0, 10, 10, paint(G));
        img.frame[0] = f0;
        img.frame[1] = solid(6, 4, G);
        img.cells = 2;
        return img;
    }

    private static android.graphics.Paint paint(int c) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(c);
        return p;
    }

    private int px(int x, int y) {
        return screen.getPixel(x, y);
    }

    @Test
    public void placesByAnchorCellFrameAndFlip() {
        myImage img = image();
        // Cell 1 of frame 0, centred on (50, 50): the blue 10x10 covers 45 to 54.
        Graph.DrawImage(img, 50, 50, 1, 0, 0, 1, 1, 0, null);
        assertEquals(B, px(45, 45));
        assertEquals(B, px(54, 54));
        assertEquals(0, px(44, 50));
        assertEquals(0, px(55, 50));

        screen.eraseColor(0);
        // Anchors 2, 2 put the bottom-right corner at (30, 30), so cell 0 fills 20 to 29 with red
        // on the left and green on the right.
        Graph.DrawImage(img, 30, 30, 0, 0, 0, 2, 2, 0, null);
        assertEquals(R, px(20, 20));
        assertEquals(G, px(29, 29));
        assertEquals(0, px(30, 30));

        // horizontal flip: mirrored pixels and anchor, ax 0 draws left of x
        screen.eraseColor(0);
        // Mirrored, green now sits on the left at 20 and red on the right at 29.
        Graph.DrawImage(img, 30, 30, 0, 0, 0, 0, 0, 1, null);
        assertEquals(G, px(20, 30));
        assertEquals(R, px(29, 30));
        assertEquals(0, px(30, 30));
        // vertical flip with ay 2 draws downward
        screen.eraseColor(0);
        // The 1 selects frame 1, whose 3x4 cell 0 is drawn from (30, 30) down to row 33.
        Graph.DrawImage(img, 30, 30, 0, 1, 0, 0, 2, 2, null);
        assertEquals(G, px(30, 30));
        assertEquals(G, px(32, 33));
        assertEquals(0, px(30, 29));

        // pixel pivot (3, 3) lands on (x, y)
        screen.eraseColor(0);
        // The 3x4 cell placed so that its pixel (3, 3) lands on (40, 40) covers x 37 to 39 and y
        // 37 to 40.
        Graph.DrawImage(img, 40, 40, 0, 1, 0, 3, 3, 0, null);
        assertEquals(G, px(37, 37));
        assertEquals(G, px(39, 40));
        assertEquals(0, px(36, 38));
        assertEquals(0, px(37, 36));

        // part of a cell, scaled twice
        screen.eraseColor(0);
        // Only a 5-px slice from the green half of cell 0 is drawn, so x 15 stays empty.
        Graph.DrawImagePart(img, 10, 10, 5, 10, 5, 0, 0, 0, 0, 0, 0, 0, null);
        assertEquals(G, px(10, 10));
        assertEquals(0, px(15, 10));
        // At 200 percent, the 10x10 blue cell 1 covers 60 to 79.
        Graph.DrawImageScale(img, 60, 60, 1, 0, 0, 200, 200, 0, 0, 0, 0, null);
        assertEquals(B, px(79, 79));
        assertEquals(0, px(80, 79));

        // a quarter turn about the anchor point
        screen.eraseColor(0);
        // After the quarter turn the 3x4 cell lies to the left of x 50 and at or below y 50.
        Graph.DrawImageRotate(img, 50, 50, 0, 1, 0, 0, 0, 90, 0, 0, null);
        assertEquals(G, px(47, 51));
        assertEquals(0, px(50, 51));
        assertEquals(0, px(47, 49));
    }

    @Test
    public void clipsAndDrawsDigits() {
        // Clip of 20x20 from (10, 10): the full-screen fill only reaches 10 to 29 on each axis; -1
        // is opaque white.
        Graph.SetClip(10, 10, 20, 20);
        Graph.SetColor(0xffffffffL);
        Graph.FillRect(0, 0, 100, 100, 0, 0);
        assertEquals(0, px(9, 15));
        assertEquals(-1, px(10, 10));
        assertEquals(-1, px(29, 29));
        assertEquals(0, px(30, 29));
        // After ResetClip a fill reaches (0, 0) again.
        Graph.ResetClip();
        Graph.FillRect(0, 0, 5, 5, 0, 0);
        assertEquals(-1, px(0, 0));

        // digit strip: cell k is k*20 grey, 3x3 each
        myImage num = new myImage(2, 1);
        num.frame[0] = Bitmap.createBitmap(33, 3, Bitmap.Config.ARGB_8888);
        for (int k = 0; k < 11; k++)
            new Canvas(num.frame[0]).drawRect(k * 3, 0, k * 3 + 3, 3, paint(Color.rgb(k * 20, k * 20, k * 20)));
        num.cells = 11;
        screen.eraseColor(0);
        // The digits come out as cell 10 (grey 200), then 4 (grey 80), then 7 (grey 140). That is
        // 3 cells of 3 px with 1 px gaps, 11 px ending at x 59, so 52 is a gap and 60 is empty.
        Graph.DrawNum(num, 60, 60, 0, 47, 2, 0, 1, true);
        // "x47" right-aligned at 60: 3 cells, 1 px apart, from 49
        assertEquals(Color.rgb(200, 200, 200), px(49, 60));
        assertEquals(Color.rgb(80, 80, 80), px(53, 60));
        assertEquals(Color.rgb(140, 140, 140), px(59, 62));
        assertEquals(0, px(52, 60));
        assertEquals(0, px(60, 60));
    }

    /**
     * Draws a 2x2 grey 0x80 image at (0, 0) over the chosen background with one PixelOp kind,
     * value and colour, and returns the result.
     */
    private int drawGreyWith(int kind, int value, long color, int back) {
        screen.eraseColor(back);
        myImage img = new myImage(3, 1);
        img.frame[0] = solid(2, 2, 0xff808080);
        PixelOp op = new PixelOp();
        PixelOp.set(op, kind, value, color);
        Graph.DrawImage(img, 0, 0, 0, 0, 0, 0, 0, 0, op);
        return px(0, 0);
    }

    /**
     * Allows up to 3 of difference in each of the four bytes, alpha included, so rounding
     * differences still pass.
     */
    private static void near(int expected, int actual) {
        for (int s = 0; s < 32; s += 8) {
            int d = ((expected >> s) & 0xff) - ((actual >> s) & 0xff);
            assertTrue(Integer.toHexString(actual) + " not near " + Integer.toHexString(expected), Math.abs(d) <= 3);
        }
    }

    @Test
    public void pixelOpKinds() {
        // Kind 0 copies 0x80; kind 1 at 128 halves it to 0x40; kind 2 at 255 adds it to the 0x40
        // background, giving 0xc0. Kind 3 at 128 goes halfway to white (0xc0) and at 255 reaches
        // the given red; kind 4 at 64 raises only red from 0x80 to 0xc0.
        near(0xff808080, drawGreyWith(0, 0, 0, 0xff000000));
        near(0xff404040, drawGreyWith(1, 128, 0, 0xff000000));
        near(0xffc0c0c0, drawGreyWith(2, 255, 0, 0xff404040));
        near(0xffc0c0c0, drawGreyWith(3, 128, 0xffffffffL, 0xff000000));
        near(0xffff0000, drawGreyWith(3, 255, 0xffff0000L, 0xff000000));
        near(0xffc08080, drawGreyWith(4, 64, 0xffff0000L, 0xff000000));
        near(0xff404040, drawGreyWith(5, 1, 0xff000000L, 0xffffffff));

        // grey-out: a red pixel loses its colour
        screen.eraseColor(0);
        myImage red = new myImage(4, 1);
        red.frame[0] = solid(1, 1, R);
        PixelOp op = new PixelOp();
        PixelOp.set(op, 6, 255, 0xff000000L);
        Graph.DrawImage(red, 0, 0, 0, 0, 0, 0, 0, 0, op);
        int c = px(0, 0);
        assertEquals(Color.red(c), Color.green(c));
        assertEquals(Color.green(c), Color.blue(c));

        // fills: alpha dim of white by half, and values above ALPHA_MAX clamp
        screen.eraseColor(0xffffffff);
        // Kind 1 at 128 on a fill halves white to about 0x7f.
        PixelOp.set(op, 1, 128, 0xff000000L);
        Graph.FillRect_Ex(0, 0, 10, 10, 0, 0, 0, op);
        near(0xff7f7f7f, px(5, 5));
        PixelOp.set(op, 1, 280, 0xff000000L);
        Graph.FillRect_Ex(0, 0, 10, 10, 0, 0, 0, op);
        near(0xff000000, px(5, 5));
    }
}
