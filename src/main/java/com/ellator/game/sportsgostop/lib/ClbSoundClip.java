/*
 * Holds one sound's pool ID (-1 if none), list index, parameter and load flag.
 */
package com.ellator.game.sportsgostop.lib;

public class ClbSoundClip {
    public int clip;
    public short index;
    public short param;
    public short bLoad;
}
