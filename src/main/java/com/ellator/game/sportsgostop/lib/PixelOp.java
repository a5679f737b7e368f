package com.ellator.game.sportsgostop.lib;

// A pixel effect for the next draws. kind: 0 none, 1 alpha (value 0..ALPHA_MAX), 2 additive
// (value = strength), 3 blend toward color by value, 4 add color scaled by value, 5 shadow:
// toward color by 1 - 1/2^value (value 1 = halfway), 6 grey-out by value.
public class PixelOp {
    public int kind;
    public int value;
    public long color;

    public static void set(PixelOp op, int kind, int value, long color) {
        op.kind = kind;
        op.value = value;
        op.color = color;
    }
}
