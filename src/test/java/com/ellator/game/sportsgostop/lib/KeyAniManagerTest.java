/*
 * Loads key-frame animations by id with ClbLoader.CreateAniContainer and paints them with
 * KeyAniManager on a 200x200 bitmap. Each animation is found by the exact colour of its pixels.
 * AniContainer.Update moves a container's tick forward. Paint_OP_Container_Ani draws the frame for
 * the tick it is given and returns 0 while the animation runs, or 1 once a one-shot animation or
 * linked wrap has finished. The last test checks that shared view resources are counted in
 * ResourceManager.imgResHashTable.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.ResourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyAniManagerTest {
    Bitmap bmp;

    @Before
    public void setUp() {
        Applet.context = RuntimeEnvironment.getApplication();
        bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Graph.canvas = new Canvas(bmp);
    }

    boolean coinAt(int x, int y) {
        int c = bmp.getPixel(x, y);
        // The exact coin colour, so no other pixel is counted as the coin.
        return Color.red(c) == 230 && Color.green(c) == 190 && Color.blue(c) == 40;
    }

    @Test
    public void keysAreTimedAndInterpolated() {
        // Coin keys: x -40 at tick 0, +40 (y +6) at tick 4, -40 at tick 8, looping.
        AniContainer coin = ClbLoader.CreateAniContainer(10204);
        // At tick 0 the key offset is x -40, so the coin drawn at (100, 100) appears at x 60.
        assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(coin, 0, 100, 100, 0, 100, 100, 0, 0, 0, 0, 0L));
        assertTrue(coinAt(60, 100));
        assertFalse(coinAt(110, 100));

        bmp.eraseColor(0);
        // Tick 2 is halfway between keys 0 and 4: x goes from -40 to 0 and y from 0 to 3, so the
        // coin sits at (100, 103).
        KeyAniManager.Paint_OP_Container_Ani(coin, 2, 100, 100, 0, 100, 100, 0, 0, 0, 0, 0L);
        assertTrue(coinAt(100, 103));
        assertFalse(coinAt(60, 100));

        // tick 10 of an 8-tick loop is tick 2 again; half scale halves the offsets
        bmp.eraseColor(0);
        // At half scale the tick 2 offset of y 3 shrinks to about 1.
        KeyAniManager.Paint_OP_Container_Ani(coin, 10, 100, 100, 0, 50, 50, 0, 1, 0, 0, 0L);
        assertTrue(coinAt(100, 101));
        bmp.eraseColor(0);
        // Here the half-scale offset of -20 lands at x 120 and not 80, so the 1 after the scales
        // mirrors the x offsets.
        KeyAniManager.Paint_OP_Container_Ani(coin, 0, 100, 100, 0, 50, 50, 0, 1, 0, 0, 0L);
        assertTrue(coinAt(120, 100));
        assertFalse(coinAt(80, 100));
    }

    @Test
    public void loopingAndEndingAnimations() {
        AniContainer coin = ClbLoader.CreateAniContainer(10204);
        // Eight updates bring the coin's tick back to 0.
        for (int i = 0; i < 8; i++) assertEquals(0, AniContainer.Update(coin));
        assertEquals(0, coin.tick);

        // the stop effect plays once over 40 ticks, then holds and reports its end
        AniContainer stop = ClbLoader.CreateAniContainer(10600);
        // After 39 updates the effect still reports 0. Two more leave the tick at 40 rather than
        // 41, and the paint now reports 1.
        for (int i = 0; i < 39; i++) AniContainer.Update(stop);
        assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(stop, stop.tick, 100, 100, 0, 100, 100, 0, 0, 0, 0, 0L));
        AniContainer.Update(stop);
        AniContainer.Update(stop);
        assertEquals(40, stop.tick);
        assertEquals(1, KeyAniManager.Paint_OP_Container_Ani(stop, stop.tick, 100, 100, 0, 100, 100, 0, 0, 0, 0, 0L));

        // the clear button plays its press wrap once when linked, then its own looping wrap again
        AniContainer clr = ClbLoader.CreateAniContainer(10000);
        assertSame(clr.wrapList_mid2, AniListPackManage.aniPackList[0]);
        clr.tick = 0;
        // Links pack 0 at the current tick; six updates finish that wrap and the paint returns 1.
        // One more update puts the button back on its own wrap, and the paint returns 0 again.
        AniKeyObj_Base.AniLink_ListPack(clr.aniObj, AniListPackManage.aniPackList[0], clr.tick, 4, 0);
        for (int i = 0; i < 6; i++) AniContainer.Update(clr);
        assertEquals(1, KeyAniManager.Paint_OP_Container_Ani(clr, clr.tick, 100, 100, 0, 100, 100, 0, 0, 0, 0, 0L));
        AniContainer.Update(clr);
        assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(clr, clr.tick, 100, 100, 0, 100, 100, 0, 0, 0, 0, 0L));
    }

    @Test
    public void viewResourcesAreSharedAndCounted() {
        // A second request for id 10204 returns the same object. The first delete keeps the entry
        // in the table and only the second removes it, so every Create needs its own Delete.
        myViewRes a = ClbLoader.CreateMyViewResource((short) 10204, ResourceManager.imgResHashTable);
        myViewRes b = ClbLoader.CreateMyViewResource((short) 10204, ResourceManager.imgResHashTable);
        assertSame(a, b);
        ClbLoader.DeleteMyViewResource(a, ResourceManager.imgResHashTable);
        assertSame(a, ResourceManager.imgResHashTable.get(10204));
        ClbLoader.DeleteMyViewResource(b, ResourceManager.imgResHashTable);
        assertNull(ResourceManager.imgResHashTable.get(10204));
    }
}
