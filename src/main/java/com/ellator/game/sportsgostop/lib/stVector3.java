/*
 * Mutable int x/y/z triple: the no-argument init and the static init both zero through init(int,
 * int, int), and the static copy writes each of src's fields into dst.
 */
package com.ellator.game.sportsgostop.lib;

public class stVector3 {
    public int x;
    public int y;
    public int z;

    public stVector3() {
    }

    public stVector3(int x, int y, int z) {
        init(x, y, z);
    }

    public static void copy(stVector3 dst, stVector3 src) {
        dst.x = src.x;
        dst.y = src.y;
        dst.z = src.z;
    }

    public void init() {
        init(0, 0, 0);
    }

    public static void init(stVector3 v) {
        v.init(0, 0, 0);
    }

    public void init(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
