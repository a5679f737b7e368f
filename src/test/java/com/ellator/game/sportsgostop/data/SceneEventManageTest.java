/*
 * Runs game scenes one frame at a time on an 800x480 bitmap and checks what they leave behind. The
 * tests drive the real GameScript: Set picks a scene, then each frame passes any key to
 * KeyProcess, runs Run, and calls Draw while Run reports no end. setUp refills the static fields
 * on Applet, Graph, CharacterManager and TouchScreen before every test, because the script reads
 * them as shared globals. The assertions cover scene ids, speakers, the stage's place, the fade,
 * the state left after the end, and sampled pixels.
 */
package com.ellator.game.sportsgostop.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.ScreenManage;
import com.ellator.game.sportsgostop.lib.ScriptEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneEventManageTest {
    private Bitmap screen;

    @Before
    public void setUp() {
        Applet.context = RuntimeEnvironment.getApplication();
        // Every Draw paints into this bitmap through Graph.canvas, so the tests can read its
        // pixels afterwards.
        screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        Graph.canvas = new Canvas(screen);
        Applet.gameScript = new GameScript();
        Applet.screenManage = new ScreenManage();
        Applet.script = new ScriptEngine();
        Applet.gPixelOp = new PixelOp();
        Applet.gameData = new byte[100];
        Applet.playMode = 0;
        CharacterManager.init();
        TouchScreen.initialize();
    }

    private SceneSpeech scene() {
        // Reads the event slot at the current eventCnt; after the scene ends this slot is null,
        // which the first test checks at its end.
        return (SceneSpeech) SceneEventManage.event_obj[SceneEventManage.eventCnt];
    }

    // one frame as a canvas runs it: keys, update, paint
    private int frame(int key) {
        Applet.keyInput = key;
        // Zero means no key, so KeyProcess is only called for a real press.
        if (key != 0) Applet.gameScript.KeyProcess(key);
        int end = Applet.gameScript.Run();
        // A frame whose Run reports an end is not painted.
        if (end == 0) Applet.gameScript.Draw();
        return end;
    }

    @Test
    public void worldStarSceneRunsToItsEndUnderKeyPresses() {
        // World Star entry 2 before its match: scene file 400 + 2*2 + 1 - 1, against character 53
        Applet.gameScript.Set(0, 2, 1, 0);
        assertEquals(404, Applet.gameScript.scene_id);
        SceneSpeech sp = scene();
        assertEquals(53, sp.curSpeechChara);
        assertTrue(sp.speechWord, sp.speechWord.startsWith("월드스타 3번째 상대"));

        frame(0);
        // its first line sets the stage's place and fades in from black
        assertEquals(CharacterManager.GetSportsKindByCharId(53), Applet.screenManage.backPlace_kind);
        assertTrue(Applet.screenManage.fade_tick > 30);
        // The sampled pixel is still near black because the fade has only just begun.
        assertTrue((screen.getPixel(400, 100) & 0xffffff) < 0x202020);

        int presses = 0, f = 0, hero = -1;
        for (; f < 600; f++) {
            // Presses key 1 << 16 on frames 14, 29, 44 and so on, which gives at most 40 presses
            // in 600 frames.
            int key = f % 15 == 14 ? 1 << 16 : 0;
            if (key != 0) presses++;
            // Records who speaks once the scene reaches line index 1; the test expects character 0
            // there.
            if (sp.line_cur == 1) hero = sp.curSpeechChara;
            if (frame(key) > 0) break;
        }
        assertTrue("ended", f < 600);
        assertEquals(0, hero);
        assertTrue(presses >= 4);
        // Once the scene is over its slot is empty, the place is reset to -1 and scriptMode is
        // back to 0.
        assertNull(scene());
        assertEquals(-1, Applet.screenManage.backPlace_kind);
        assertEquals(0, Applet.gameScript.scriptMode);
    }

    @Test
    public void gameHelpDrawsItsBoardLayerThroughTheScriptEngine() {
        Applet.gameScript.Set(11, 0, 0, 0);
        assertEquals(1801, Applet.gameScript.scene_id);
        for (int f = 0; f < 5; f++) frame(0);
        // Scene 1801 is the help scene; after five frames the board layer covers this point with
        // this exact colour.
        assertEquals(0xff2e7d32, screen.getPixel(400, 180));
    }
}
