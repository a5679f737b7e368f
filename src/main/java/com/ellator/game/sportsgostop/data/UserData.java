package com.ellator.game.sportsgostop.data;

/**
 * The player's account on the game server; the options screen shows its number.
 */
public class UserData {
    /** Given by the server at login, 0 when none. */
    public int uniqueNum;

    public int GetUniqueNum() {
        return uniqueNum;
    }
}
