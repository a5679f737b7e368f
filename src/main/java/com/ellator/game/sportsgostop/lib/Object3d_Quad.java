package com.ellator.game.sportsgostop.lib;

/**
 * A flat quad: its four corners on the screen.
 */
public class Object3d_Quad {
    public stCoordinate[] coord;

    public Object3d_Quad() {
        coord = new stCoordinate[4];
        for (int i = 0; i < 4; i++) {
            coord[i] = new stCoordinate();
        }
    }
}
