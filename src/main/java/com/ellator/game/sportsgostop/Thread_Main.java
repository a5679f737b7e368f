package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.ClbThread;
import com.ellator.game.sportsgostop.lib.ClbThreadSystem;

/**
 * The game loop: one Applet frame every callTime ms (Applet.refreshTime, the game-speed option).
 */
public class Thread_Main extends ClbThread {
    // how long the last frame took, in ms
    public long gapTime;

    public Thread_Main(Object userData, int callTime, boolean bLoop) {
        super(userData, callTime, bLoop);
    }

    @Override
    public void run() {
        while (!bExit) {
            long start = System.currentTimeMillis();
            if (!bPause)
                Applet.RunFrame();
            gapTime = System.currentTimeMillis() - start;

            if (Applet.refreshTime > 0 && Applet.refreshTime != callTime)
                ClbThreadSystem.changeCallTime(ClbThreadSystem.CLBTHREAD_MAIN, Applet.refreshTime);

            long wait = callTime - gapTime;
            try {
                Thread.sleep(wait > 0 ? wait : 1);
            } catch (InterruptedException e) {
            }
            if (!bLoop)
                break;
        }
    }
}
