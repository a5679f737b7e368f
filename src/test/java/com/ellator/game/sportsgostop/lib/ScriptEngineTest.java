/*
 * Tests ScriptEngine by writing byte scripts of fill and image ops, running them against a
 * Robolectric bitmap that Graph draws on, and reading back single pixels. The first test checks
 * that drawing stops at the end op and that opval_x/opval_y shift and opval_z scales the fills.
 * The second checks that opval_scale_x/opval_scale_y enlarge an image.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    /**
     * Fully opaque ARGB colours, so getPixel returns them unchanged.
     */
    private static final int R = 0xffff0000, G = 0xff00ff00, B = 0xff0000ff;
    private Bitmap screen;

    @Before
    public void setUp() {
        screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        // Each test gets a fresh 800x480 screen that the engine draws on through Graph.canvas; the
        // clip is reset after the canvas is swapped.
        Graph.canvas = new Canvas(screen);
        Graph.ResetClip();
    }

    /**
     * Writes a 16-bit value low byte first; write keeps only the low 8 bits, so 380 becomes 0x7C,
     * 0x01.
     */
    private static void s16(ByteArrayOutputStream o, int v) {
        o.write(v);
        o.write(v >> 8);
    }

    private static void fill(ByteArrayOutputStream o, int x, int y, int w, int h, int argb) {
        o.write(ScriptEngine.OP_FILL);
        s16(o, x); s16(o, y); s16(o, w); s16(o, h);
        // The colour goes as two 16-bit halves, low half first: R gives 0x0000 then 0xffff.
        s16(o, argb); s16(o, argb >> 16);
    }

    @Test
    public void fillsMovedAndScaledByTheOpvalsUntilEnd() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        fill(o, 10, 10, 20, 20, R);
        fill(o, 380, 220, 20, 20, G);
        o.write(ScriptEngine.OP_END);
        fill(o, 600, 300, 50, 50, B);
        byte[] script = o.toByteArray();
        ScriptEngine se = new ScriptEngine();

        se.runScript(script, 0, 1);
        assertEquals(R, screen.getPixel(15, 25));
        assertEquals(G, screen.getPixel(390, 230));
        assertEquals(0, screen.getPixel(620, 320));     // after the end op

        screen.eraseColor(0);
        // The red fill at (10,10) moves to (210,5), so (215,7) is red and (15,25) is empty.
        se.opval_x = 200;
        se.opval_y = -5;
        se.runScript(script, 0, 1);
        assertEquals(0, screen.getPixel(15, 25));
        assertEquals(R, screen.getPixel(215, 7));

        // depth 500 doubles about the screen centre: the 20x20 at (380,220) covers (360,200)-(400,240)
        screen.eraseColor(0);
        se.opval_x = se.opval_y = 0;
        se.opval_z = 500;
        se.runScript(script, 0, 1);
        assertEquals(G, screen.getPixel(362, 202));
        assertEquals(G, screen.getPixel(398, 238));
        assertEquals(0, screen.getPixel(356, 202));
    }

    @Test
    public void drawsTheSceneImageScaled() {
        com.ellator.game.sportsgostop.Applet.context = org.robolectric.RuntimeEnvironment.getApplication();
        // image 268, the 28x20 next-line mark, loaded by the scene, at (100,100) anchored top left
        ClbLoader.CreateMyViewResource((short) 268, com.ellator.game.sportsgostop.ResourceManager.imgResHashTable);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(ScriptEngine.OP_IMAGE);
        s16(o, 268); o.write(0); o.write(0);
        s16(o, 100); s16(o, 100); o.write(0); o.write(0);
        ScriptEngine se = new ScriptEngine();
        // At 200 the 28-wide image spans x 100 to 156, so x 150 is covered only when scaled.
        se.opval_scale_x = se.opval_scale_y = 200;
        se.runScript(o.toByteArray(), 0, 1);
        assertEquals(0xffffc828, screen.getPixel(150, 102));
    }
}
