/*
 * Base class for worker threads that holds user data, a call interval in milliseconds, and pause
 * and exit flags that only the subclass's run acts on.
 */
package com.ellator.game.sportsgostop.lib;

abstract public class ClbThread extends Thread {
    public Object pUserData;
    public int callTime;
    public boolean bLoop;
    public boolean bPause;
    public boolean bExit;

    public ClbThread(Object userData, int callTime, boolean bLoop) {
        pUserData = userData;
        this.callTime = callTime;
        this.bLoop = bLoop;
    }

    public void Pause() {
        this.bPause = true;
    }

    public void Resume() {
        this.bPause = false;
    }

    public void ChangeCallTime(int callTime) {
        this.callTime = callTime;
    }

    /**
     * Sets the exit flag and blocks until run returns, retrying the join after any exception.
     * Calling it from this same thread would wait forever.
     */
    public void Stop() {
        this.bExit = true;
        while (true) {
            try {
                this.join();
                break;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears both flags and starts the thread; a Thread can start only once, so a second Play
     * throws.
     */
    public void Play() {
        bPause = false;
        bExit = false;
        this.start();
    }
}
