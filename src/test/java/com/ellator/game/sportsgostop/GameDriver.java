package com.ellator.game.sportsgostop;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.canvas.Canvas_Popup;
import com.ellator.game.sportsgostop.host.PlayBilling;
import com.ellator.game.sportsgostop.lib.CanvasData;
import com.ellator.game.sportsgostop.lib.ClbThreadSystem;
import com.ellator.game.sportsgostop.lib.ClbUtil;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game as the device does, for tests: starts Applet, runs its frames one by one with the
 * loop paused, and gives touches to the game's view.
 */
public class GameDriver {
    public static ActivityController<Applet> app;

    // the deals and every other draw of ClbUtil follow one seed, so a run plays the same game each time
    public static void Start(boolean bLoop) {
        try {
            Field f = ClbUtil.class.getDeclaredField("random");
            f.setAccessible(true);
            ((Random) f.get(null)).setSeed(1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app = Robolectric.buildActivity(Applet.class).setup();
        if (!bLoop)
            ClbThreadSystem.pause(ClbThreadSystem.CLBTHREAD_MAIN);
    }

    public static void Close() {
        PlayBilling.bTestPaid = false;
        if (app != null) {
            app.get().finish();
            app.pause().stop().destroy();
            app = null;
        }
    }

    // frames run by the test while the loop is paused
    public static void Frames(int n) {
        for (int i = 0; i < n; i++) {
            Applet.RunFrame();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void FramesUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
            Frames(1);
        assertTrue(done.getAsBoolean());
    }

    public static void Touch(int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        Applet.gameView.dispatchTouchEvent(e);
        e.recycle();
    }

    // a tap at game coordinates, with a frame after the press and a frame after the release
    public static void Tap(int x, int y) {
        Touch(MotionEvent.ACTION_DOWN, x, y);
        Frames(1);
        Touch(MotionEvent.ACTION_UP, x, y);
        Frames(1);
    }

    // a tap on the middle of the active button the screen registered for key and param (-1: any)
    public static void TapButton(int key, int param) {
        for (int i = 0; i < TouchScreen.button_count; i++) {
            TouchButton b = TouchScreen.mButton[i];
            if (b.mActive != 0 && b.mRet == key && (param < 0 || b.param_2 == param)) {
                Tap(b.left + b.width / 2, b.top + b.height / 2);
                return;
            }
        }
        fail("no button for key " + key);
    }

    // screen id shown and faded in (a popup has no fade-in)
    public static void Ready(int id) {
        FramesUntil(() -> Applet.curScreenId == id && (id == 40 || id == 41 || Top().canvas.runState == 0));
        Frames(2);
    }

    // a first run: terms, agree all, confirm, title, tap, main menu
    public static void ToMainMenu() {
        Ready(2);
        Tap(560, 410);
        Tap(560, 410);
        Ready(3);
        Frames(45);
        Tap(400, 240);
        Ready(4);
    }

    public static Canvas_PlayGame Play() {
        return (Canvas_PlayGame) Applet.canvas_play;
    }

    // the match waits for the hero's card
    public static boolean HeroTurn() {
        Canvas_PlayGame p = Play();
        return p.m_CurrentPro == 50 && p.m_PlayState == 15 && p.m_CurPlayer == 0 && p.bCardSelectPrepareOk;
    }

    public static int WarnKind() {
        return ((Canvas_Popup) Applet.canvas_popup).warnKind;
    }

    public static CanvasData Top() {
        return (CanvasData) Applet.canvasStack.Peek();
    }
}
