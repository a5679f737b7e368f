package com.ellator.game.sportsgostop.lib;

/**
 * The key-frame player of an AniContainer. Unlinked, the container plays its own wrap
 * curWrapIndex; AniLink_ListPack binds it to a wrap of another pack until that wrap ends.
 */
public class AniKeyObj_Base {
    AniListPackManage pack;
    int wrap;
    int startTick;
    boolean loop;

    /**
     * Plays wrap `wrap` of `pack` from container tick `tick`, repeating when `loop` is not 0,
     * else once.
     */
    public static void AniLink_ListPack(AniKeyObj_Base obj, AniListPackManage pack, int tick, int wrap, int loop) {
        if (obj == null) return;
        obj.pack = pack;
        obj.wrap = wrap;
        obj.startTick = tick;
        obj.loop = loop != 0;
    }
}
