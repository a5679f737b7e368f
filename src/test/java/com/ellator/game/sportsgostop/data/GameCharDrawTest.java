package com.ellator.game.sportsgostop.data;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.Graph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A standing character drawn through GameChar: the pose, face, frame and flip it asks for.
@RunWith(RobolectricTestRunner.class)
public class GameCharDrawTest {
    Bitmap bmp;

    @Before
    public void setUp() {
        Applet.context = RuntimeEnvironment.getApplication();
        bmp = Bitmap.createBitmap(400, 420, Bitmap.Config.ARGB_8888);
        Graph.canvas = new Canvas(bmp);
    }

    // pixel (x, y) of a part image; parts are 180x360 boxes drawn with their foot point (90, 360)
    // on the character's foot point
    int part(String name, int x, int y) throws Exception {
        return BitmapFactory.decodeStream(Applet.context.getAssets().open("img/" + name + ".png")).getPixel(x, y);
    }

    Bitmap draw(GameChar g) {
        bmp.eraseColor(0);
        g.Draw_direct(200, 400);
        return bmp;
    }

    @Test
    public void drawsPoseFaceFrameAndFlip() throws Exception {
        GameChar boss = new GameChar(1);            // slot 1 is sprite 20001, the athletics boss
        assertEquals(0, boss.ChangeMotion(0, 1, 0));
        assertEquals(20001, boss.charData.id);
        boss.draw_state = 0;
        // pose 0, face 0: the head is at (78, 96) of the box
        assertEquals(part("2206_0", 78, 96), draw(boss).getPixel(188, 136));

        boss.ChangeFace(2);
        assertEquals(part("2208_0", 78, 96), draw(boss).getPixel(188, 136));

        // pose 3 (fail) holds the head lower
        boss.ChangeFace(0);
        boss.ChangeMotion(3, 1, 0);
        draw(boss);
        assertEquals(part("2230_0", 86, 150), bmp.getPixel(196, 190));
        assertEquals(0, bmp.getPixel(188, 136));

        // the horizontal flip mirrors the character about its foot point
        boss.ChangeMotion(0, 1, 0);
        boss.ChangeFlip(1);
        draw(boss);
        assertEquals(0, bmp.getPixel(160, 136));
        assertEquals(part("2206_0", 78, 96), bmp.getPixel(212, 136));

        // an npc of the same sport draws its own frame of the shared parts, moved by move_x
        GameChar npc = new GameChar(19);            // sprite 20002
        npc.ChangeMotion(0, 19, 0);
        npc.draw_state = 0;
        npc.charData.move_x = 30;
        assertEquals(part("2206_1", 78, 96), draw(npc).getPixel(218, 136));
        assertNotEquals(part("2206_0", 78, 96), part("2206_1", 78, 96));
    }

    @Test
    public void drawsAFaceOnTheGivenPoint() throws Exception {
        CharacterManager.character = new GameChar[CharacterManager.CHARACTER_KIND_MAXNUM];
        GameChar npc = CharacterManager.character[37] = new GameChar(37);   // sprite 20004
        npc.ChangeMotion(0, 37, 0);
        npc.draw_state = 0;
        // pose 0, face 0: the face's centre is (78, 96) of the box
        bmp.eraseColor(0);
        CharacterManager.DrawFace_xy(37, 200, 150);
        assertEquals(part("2206_3", 78, 96), bmp.getPixel(200, 150));

        // pose 3 holds the face lower in the box, and it still lands on the point
        npc.ChangeMotion(3, 37, 0);
        bmp.eraseColor(0);
        CharacterManager.DrawFace_xy(37, 200, 150);
        assertEquals(part("2230_3", 86, 150), bmp.getPixel(200, 150));
    }
}
