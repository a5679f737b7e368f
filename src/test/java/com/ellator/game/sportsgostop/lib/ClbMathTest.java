/*
 * Checks that ClbMath's trig tables are indexed in degrees and scaled so 1.0 is 1024, and checks
 * its integer distance and rectangle hit tests.
 */
package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.*;

import org.junit.Test;

public class ClbMathTest {

    @Test
    public void tablesAreInFixScale() {
        assertEquals(-1024, ClbMath.Sin[270]);
        assertEquals(512, ClbMath.Cos[60]);
    }

    @Test
    public void distanceAndHit() {
        // A 3-4-5 triangle gives exactly 5.
        assertEquals(5, ClbMath.Distance2D(1, 1, 4, 5));
        assertTrue(ClbMath.Collision_rect2point(0, 450, 50, 480, 50, 480));
        assertFalse(ClbMath.Collision_rect2point(0, 450, 50, 480, 51, 460));
    }
}
