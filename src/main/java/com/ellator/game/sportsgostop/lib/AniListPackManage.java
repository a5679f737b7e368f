package com.ellator.game.sportsgostop.lib;

/**
 * One animation pack as ClbLoader.CreateAniContainer reads it: the image ids its layers use and
 * its wraps (the separate animations of the pack, picked by AniContainer.curWrapIndex).
 */
public class AniListPackManage {
    // The global packs; entry 0 is the clear button's (its containers share the same object).
    public static AniListPackManage[] aniPackList;

    int[] resId;
    // [wrap][layer] = { slot, cell, frame, anchor x, anchor y, then per key: tick, x, y, scale x%,
    // scale y%, angle, alpha }; a wrap the pack leaves out is null.
    int[][][] wrapLayer;
    int[] wrapLen;
    boolean[] wrapLoop;

    static final int LAYER_HEAD = 5;
    static final int KEY_SIZE = 7;

    /**
     * Ticks a wrap runs for (its last key), -1 when the pack has no such wrap.
     */
    int GetWrapLength(int wrap) {
        if (wrap < 0 || wrap >= wrapLayer.length || wrapLayer[wrap] == null) return -1;
        return wrapLen[wrap];
    }

    boolean IsWrapLoop(int wrap) {
        if (wrap < 0 || wrap >= wrapLayer.length) return false;
        return wrapLoop[wrap];
    }
}
