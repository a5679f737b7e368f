package com.ellator.game.sportsgostop;

/**
 * Stand-in for the remote config (Firebase Remote Config): plain defaults, nothing fetched.
 */
public class fbrconfig {
    /** An interstitial after results 2, 7, 12 ... (playCnt % 5 == 2). */
    public static int getFULL_ADS_RATE_CNT() {
        return 5;
    }

    /** Minutes before the next rewarded video is offered. */
    public static int getREWARD_ADS_TIME_GAP() {
        return 3;
    }
}
