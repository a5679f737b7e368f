package com.ellator.game.sportsgostop.lib;

/**
 * A projected vertex. Callers only allocate it; the card quads keep no depth.
 */
public class stScreenVertex {
    public stScreenVertex() {
    }
}
