package com.ellator.game.sportsgostop.lib;

public class ClbMath {
    // 360-entry tables by degree, in cons.FIX scale: round(cos/sin(deg) * 1024).
    public static int[] Cos = new int[360];
    public static int[] Sin = new int[360];

    static {
        for (int i = 0; i < 360; i++) {
            Cos[i] = (int) Math.round(Math.cos(Math.toRadians(i)) * 1024);
            Sin[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * 1024);
        }
    }

    /**
     * True when (x, y) lies inside left..right, top..bottom, edges included.
     */
    public static boolean Collision_rect2point(int left, int top, int right, int bottom, int x, int y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public static int Distance2D(int x1, int y1, int x2, int y2) {
        long dx = x2 - x1;
        long dy = y2 - y1;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }
}
