package com.ellator.game.sportsgostop.host;

/**
 * Stand-in for the game's own server behind NetManager and MessageBox: there is none. No user
 * number is given, and the message and gift lists are empty.
 */
public class GameServer {
    /** Logs the player in; the user number, 0 when none was given. */
    public static int Login() {
        return 0;
    }

    public static String[] GetMessageList() {
        return new String[0];
    }

    public static int GetGiftCount() {
        return 0;
    }
}
