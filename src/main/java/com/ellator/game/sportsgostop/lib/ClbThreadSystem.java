/*
 * Keeps the game's threads in numbered slots and starts, stops, pauses and resumes them by slot.
 * TICK_PER_SECOND is shared across all slots. It is recomputed from whichever thread was last
 * started or given a new interval, and every tick/second conversion uses it. init must run first;
 * before that, the limit of -1 makes the bounds-checked calls return early for non-negative slots.
 */
package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.Thread_Main;

public class ClbThreadSystem {
    static ClbThread[] pClbThread;

    static int thread_maxNumber = -1;
    public static final int CLBTHREAD_MAIN = 0;
    public static final int CLBTHREAD_NETWORK = 1;
    public static final int CLBTHREAD_MAXNUM = 2;
    public static int TICK_PER_SECOND;

    public static void init(int maxNumber) {
        pClbThread = new ClbThread[maxNumber];
        thread_maxNumber = maxNumber;
    }

    public static void start(int idx, ClbThread thread) {
        if (idx >= thread_maxNumber) return;
        if (thread == null) return;
        // A callTime of 50 ms gives 20 ticks per second; a zero interval keeps the previous rate.
        if (thread.callTime > 0)
            TICK_PER_SECOND = 1000 / thread.callTime;
        pClbThread[idx] = thread;
        pClbThread[idx].Play();

    }

    public static void stop(int idx) {
        if (idx >= thread_maxNumber) return;
        if (pClbThread[idx] == null) return;
        pClbThread[idx].Stop();
    }

    public static void stopAll() {
        for (int i = 0; i < thread_maxNumber; i++)
            ClbThreadSystem.stop(i);

    }

    public static void pause(int idx) {
        if (idx >= thread_maxNumber) return;
        if (pClbThread[idx] == null) return;

        pClbThread[idx].Pause();
    }

    public static void resume(int idx) {
        if (idx >= thread_maxNumber) return;
        if (pClbThread[idx] == null) return;
        pClbThread[idx].Resume();
    }

    public static void changeCallTime(int idx, int callTime) {
        if (idx >= thread_maxNumber) return;
        if (pClbThread[idx] == null) return;

        pClbThread[idx].ChangeCallTime(callTime);
        // There is no zero check here, unlike in start, so callTime must be positive.
        TICK_PER_SECOND = 1000 / callTime;
    }

    /**
     * Only the slot bound is checked, and the shared rate is used rather than that thread's own.
     * An out-of-range slot gives 1.
     */
    public static int GetTickBySecond(int threadIdx, int sec) {
        if (threadIdx >= thread_maxNumber) return 1;
        return sec * TICK_PER_SECOND;
    }

    // It changes by using of a just main thread!!! (user per a second)
    public static int GetTickBySecond(int sec) {
        return sec * TICK_PER_SECOND;
    }

    // It changes by using of a just main thread!!! (user per a second)
    public static int GetSecondByTick(int tick) {
        // Uses integer division: 45 ticks at 20 per second gives 2.
        return tick / TICK_PER_SECOND;
    }

    public static long GetMilliSeccondBytick(int threadIdx) {
        return pClbThread[threadIdx].callTime;
    }

    public static long GetGapTime(int threadIdx) {
        // Slot 0 must hold a Thread_Main, since it is cast to read gapTime; every other slot gives
        // 0.
        if (threadIdx == CLBTHREAD_MAIN) return ((Thread_Main) pClbThread[threadIdx]).gapTime;
        return 0;
    }
}
