package com.ellator.game.sportsgostop.host;

import android.app.Activity;

/**
 * Stand-in for Google Play Games services: sign-in, the leaderboard and cloud save (saved-game
 * snapshots). The player is never signed in, so the leaderboard shows nothing and the cloud is
 * unavailable.
 */
public class PlayGames {
    public static boolean SignIn(Activity activity) {
        return false;
    }

    public static boolean IsSignedIn() {
        return false;
    }

    public static void ShowLeaderboard(Activity activity) {}

    /** Stores content as the cloud save; false when the cloud is unavailable. */
    public static boolean SaveSnapshot(byte[] content) {
        return false;
    }

    /** The cloud save's content, or null when the cloud is unavailable. */
    public static byte[] LoadSnapshot() {
        return null;
    }
}
