/*
 * Mutable int x/y pair; copy overwrites both fields from another, init zeroes them.
 */
package com.ellator.game.sportsgostop.lib;

public class stVector2 {
    public int x;
    public int y;

    public stVector2() {
    }

    public void copy(stVector2 src) {
        x = src.x;
        y = src.y;
    }

    public void init() {
        x = 0;
        y = 0;
    }
}
