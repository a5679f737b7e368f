/*
 * Screen point in pixels; static helpers copy one point into another or reset it to (0, 0).
 */
package com.ellator.game.sportsgostop.lib;

/**
 * A point on the screen, in pixels.
 */
public class stCoordinate {
    public int x;
    public int y;

    public stCoordinate() {
    }

    /**
     * Copies the fields, so dst and src stay distinct objects.
     */
    public static void copy(stCoordinate dst, stCoordinate src) {
        dst.x = src.x;
        dst.y = src.y;
    }

    public static void init(stCoordinate c) {
        c.x = 0;
        c.y = 0;
    }
}
