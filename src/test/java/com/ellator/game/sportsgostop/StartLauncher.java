/*
 * Launches the Applet activity under Robolectric, reads the steps property and turns each step
 * into touch or key events on the game view, letting the game's own loop thread advance frames in
 * between. Frames are counted through view.frameCount, while the main looper is idled so
 * main-thread work also runs. After the start and after each step the view is drawn into a bitmap
 * and saved as a numbered PNG. Feeding stops once the activity is finishing; after the loop the
 * activity is finished and driven through pause, stop and destroy. Without the property the test
 * is skipped rather than failed.
 */
package com.ellator.game.sportsgostop;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The device's part of a run: launches Applet, lets its loop run, feeds the steps of the
 * "steps" property to the game's view and writes target/screens/NN-step.png after the start
 * and after each step. Steps, separated by ';' or ',', in the game's 800x480 coordinates:
 * "tap x y", "drag x1 y1 x2 y2", "back", "wait n" (frames).
 * mvn -q test -Dtest=StartLauncher -Dsteps="wait 40; tap 560 410; tap 560 410; wait 60"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class StartLauncher {
    /**
     * Holds the activity's lifecycle; used to check isFinishing and to tear the activity down at
     * the end.
     */
    ActivityController<Applet> app;
    Applet.GameView view;
    /**
     * Running index for the screenshot names, so the first shot is 00-start.png.
     */
    int shot;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        // Assume marks the test as skipped, so a plain test run without -Dsteps does not fail.
        Assume.assumeTrue("no -Dsteps given", steps != null);
        app = Robolectric.buildActivity(Applet.class).setup();
        // Read after setup, because the Touch, Wait and Shot helpers all act on this view.
        view = Applet.gameView;
        // Twenty frames pass before the first shot.
        Wait(20);
        Shot("start");
        // Splitting on ';' or ',' turns "wait 40; tap 560 410" into "wait 40" and " tap 560 410";
        // each piece is then trimmed and split on whitespace.
        for (String step : steps.split("[;,]")) {
            String[] w = step.trim().split("\\s+");
            // An empty piece, such as the one after a trailing ';', is skipped and takes no
            // screenshot.
            if (w[0].isEmpty())
                continue;
            if (w[0].equals("tap")) {
                // Press and release are one frame apart, so the game sees them in separate frames;
                // three more frames let it react before the shot.
                Touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
                Wait(1);
                Touch(MotionEvent.ACTION_UP, w[1], w[2]);
                Wait(3);
            } else if (w[0].equals("drag")) {
                int x1 = Integer.parseInt(w[1]), y1 = Integer.parseInt(w[2]);
                int x2 = Integer.parseInt(w[3]), y2 = Integer.parseInt(w[4]);
                Touch(MotionEvent.ACTION_DOWN, x1, y1);
                // Eight moves one frame apart, placed linearly with integer division: a drag from
                // x 100 to 180 moves through 110, 120 and on to 180, so the last move lands on the
                // end point.
                for (int i = 1; i <= 8; i++) {
                    Wait(1);
                    Touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
                }
                Wait(1);
                Touch(MotionEvent.ACTION_UP, x2, y2);
                Wait(3);
            } else if (w[0].equals("back")) {
                // The back key is sent as a down and an up event.
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                Wait(3);
            } else if (w[0].equals("wait")) {
                Wait(Integer.parseInt(w[1]));
            } else {
                // An unknown word aborts the run; a known word with too few or non-numeric
                // arguments also fails, through the array index or Integer.parseInt.
                throw new IllegalArgumentException("unknown step: " + step);
            }
            // The shot is named after the step's words, so "tap 560 410" becomes "tap-560-410".
            Shot(String.join("-", w));
            // The game may close itself, for example on back; no further steps are fed to it.
            if (app.get().isFinishing()) {
                System.out.println("the game has closed");
                break;
            }
        }
        app.get().finish();
        app.pause().stop().destroy();
    }

    void Touch(int action, String x, String y) {
        Touch(action, Integer.parseInt(x), Integer.parseInt(y));
    }

    // game coordinates to the view's, as the view scales the frame
    void Touch(int action, int x, int y) {
        // The smaller ratio keeps the whole frame inside the view, and the leftover space is split
        // evenly on both sides. For a 1600x1200 view, s = min(2, 2.5) = 2, vx = x*2 and vy = (1200
        // - 960)/2 + y*2 = 120 + y*2.
        float s = Math.min(view.getWidth() / 800f, view.getHeight() / 480f);
        float vx = (view.getWidth() - 800 * s) / 2 + x * s;
        float vy = (view.getHeight() - 480 * s) / 2 + y * s;
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, with no meta state.
        MotionEvent e = MotionEvent.obtain(t, t, action, vx, vy, 0);
        view.dispatchTouchEvent(e);
        // The event goes back to the pool only after it has been dispatched.
        e.recycle();
    }

    // lets the real loop run n more frames
    void Wait(int n) throws InterruptedException {
        int target = view.frameCount + n;
        // The deadline allows 2 s plus 500 ms per frame, so Wait(20) gives up after 12 s.
        long end = System.currentTimeMillis() + 2000 + n * 500L;
        while (view.frameCount < target) {
            // Idling the main looper runs work posted to the main thread while the loop thread
            // advances frameCount.
            shadowOf(Looper.getMainLooper()).idle();
            // A finishing activity may stop counting frames, so the wait ends here instead of
            // timing out.
            if (app.get().isFinishing())
                return;
            if (!Applet.mainThread.isAlive() || System.currentTimeMillis() > end)
                throw new IllegalStateException("the game loop stopped");
            // A short sleep lets the loop thread run between checks.
            Thread.sleep(5);
        }
        // A final idle handles anything the last frame posted before the shot is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void Shot(String name) throws Exception {
        // The bitmap has the view's size, not 800x480, so any letterbox margins appear in the
        // shot.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads to two digits; from the hundredth shot on, the names have three digits.
        File f = new File(dir, String.format("%02d-%s.png", shot++, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + f.getAbsolutePath());
    }
}
