package com.ellator.game.sportsgostop.host;

/**
 * Stand-in for Google Play billing: no purchase dialog, every purchase answers unpaid. Only test
 * code may set bTestPaid, to have the purchase answer paid.
 */
public class PlayBilling {
    public static boolean bTestPaid;

    /** Asks the store to buy productId; true when it was paid. */
    public static boolean Purchase(String productId) {
        return bTestPaid;
    }
}
