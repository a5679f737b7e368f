package com.ellator.game.sportsgostop.data;

/**
 * Gifts waiting for the player on the server; the main menu shows their count on the message
 * button.
 */
public class GiftList {
    public int listServerCnt;

    public int GetListServerCnt() {
        return listServerCnt;
    }
}
