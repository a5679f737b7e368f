package com.ellator.game.sportsgostop.lib;

/**
 * A playing animation: one pack (wrapList_mid2), the wrap shown (curWrapIndex), its tick and its
 * own copy of the pack's image ids, which callers may change to swap a layer's picture.
 */
public class AniContainer extends myViewRes {
    public AniKeyObj_Base aniObj;
    public byte curWrapIndex;
    public int[] res_id_List;
    public int tick;
    public AniListPackManage wrapList_mid2;

    // Images loaded for the ids in imgId, by layer slot.
    myImage[] img;
    int[] imgId;

    /**
     * Advances tick by one. A looping wrap starts over after its length, a wrap played once stays
     * on its length, and a wrap linked through aniObj hands back to curWrapIndex when it ends.
     * Returns -1 when there is nothing to play, else 0.
     */
    public static int Update(AniContainer ani) {
        if (ani == null || ani.wrapList_mid2 == null) return -1;

        AniKeyObj_Base obj = ani.aniObj;
        if (obj != null && obj.pack != null) {
            ani.tick++;
            if (!obj.loop && ani.tick - obj.startTick > obj.pack.GetWrapLength(obj.wrap)) {
                obj.pack = null;
            }
            return 0;
        }

        AniListPackManage pack = ani.wrapList_mid2;
        int len = pack.GetWrapLength(ani.curWrapIndex);
        if (len < 0) return -1;
        if (pack.IsWrapLoop(ani.curWrapIndex)) {
            ani.tick = (len > 0) ? (ani.tick + 1) % len : 0;
        } else if (ani.tick < len) {
            ani.tick++;
        } else {
            ani.tick = len;
        }
        return 0;
    }

    // drops the loaded images; id is the animation id
    @Override
    public void Release() {
        img = null;
        imgId = null;
    }

    /**
     * The image for layer slot `slot` of `ids`, loaded on first use and again when the id changes.
     */
    myImage GetImage(int[] ids, int slot) {
        if (ids == null || slot < 0 || slot >= ids.length) return null;
        if (img == null || img.length != ids.length) {
            img = new myImage[ids.length];
            imgId = new int[ids.length];
            for (int i = 0; i < ids.length; i++) imgId[i] = -1;
        }
        if (imgId[slot] != ids[slot]) {
            imgId[slot] = ids[slot];
            img[slot] = ClbLoader.CreateImage(ids[slot], 0, 0);
        }
        return img[slot];
    }
}
