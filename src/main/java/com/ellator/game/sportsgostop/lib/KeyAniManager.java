package com.ellator.game.sportsgostop.lib;

/**
 * Draws AniContainers: each layer of the wrap at the given tick, with its key-framed position,
 * scale, angle and alpha.
 */
public class KeyAniManager {
    static PixelOp layerOp = new PixelOp();
    static int[] key = new int[AniListPackManage.KEY_SIZE];

    /**
     * Draws the wrap the container plays at `tick` around (x, y): layer offsets follow the
     * scale, the angle and the flip (bit 1 horizontal, 2 vertical); a pixel op kind other than 0
     * applies to every layer (kind 1 multiplied by the layer's alpha). A looping wrap repeats; a
     * wrap played once holds its last keys from its length on and then returns 1. Returns -1 when
     * nothing can be drawn, else 0.
     */
    public static int Paint_OP_Container_Ani(AniContainer ani, int tick, int x, int y, int rot, int scaleX, int scaleY, int rsv, int flip, int pixKind, int pixValue, long pixColor) {
        if (ani == null || ani.wrapList_mid2 == null) return -1;

        AniListPackManage pack = ani.wrapList_mid2;
        int wrap = ani.curWrapIndex;
        int t = tick;
        boolean loop;
        AniKeyObj_Base obj = ani.aniObj;
        if (obj != null && obj.pack != null) {
            pack = obj.pack;
            wrap = obj.wrap;
            t = tick - obj.startTick;
            loop = obj.loop;
        } else {
            loop = pack.IsWrapLoop(wrap);
        }
        int len = pack.GetWrapLength(wrap);
        if (len < 0) return -1;

        int ret = 0;
        if (loop) {
            t = (len > 0) ? ((t % len) + len) % len : 0;
        } else if (t >= len) {
            t = len;
            ret = 1;
        } else if (t < 0) {
            t = 0;
        }

        int[] ids = (pack == ani.wrapList_mid2) ? ani.res_id_List : pack.resId;
        int[][] layers = pack.wrapLayer[wrap];
        double cos = 1, sin = 0;
        if (rot != 0) {
            cos = Math.cos(Math.toRadians(rot));
            sin = Math.sin(Math.toRadians(rot));
        }
        for (int i = 0; i < layers.length; i++) {
            int[] layer = layers[i];
            if (!CalcKey(layer, t, key)) continue;
            myImage image = ani.GetImage(ids, layer[0]);
            if (image == null) continue;

            int alpha = key[6];
            PixelOp op = null;
            if (pixKind == 1) {
                op = layerOp;
                PixelOp.set(op, 1, pixValue * alpha / 255, pixColor);
            } else if (pixKind != 0) {
                op = layerOp;
                PixelOp.set(op, pixKind, pixValue, pixColor);
            } else if (alpha < 255) {
                op = layerOp;
                PixelOp.set(op, 1, alpha, 0xff000000L);
            }
            if (alpha <= 0 && pixKind <= 1) continue;

            int lx = key[1] * scaleX / 100;
            int ly = key[2] * scaleY / 100;
            if (rot != 0) {
                int rx = (int) (lx * cos - ly * sin);
                ly = (int) (lx * sin + ly * cos);
                lx = rx;
            }
            if ((flip & 1) != 0) lx = -lx;
            if ((flip & 2) != 0) ly = -ly;
            int angle = key[5] + rot;
            if (((flip & 1) != 0) != ((flip & 2) != 0)) angle = -angle;
            int sx = key[3] * scaleX / 100;
            int sy = key[4] * scaleY / 100;

            Graph.drawCell(image, layer[1], layer[2], x + lx, y + ly, layer[3], layer[4], sx, sy, angle, flip, op);
        }
        return ret;
    }

    /**
     * Fills out with the layer's key values at tick t (tick, x, y, scale x, scale y, angle, alpha),
     * linear between two keys and held after the last. False before the layer's first key.
     */
    static boolean CalcKey(int[] layer, int t, int[] out) {
        int n = (layer.length - AniListPackManage.LAYER_HEAD) / AniListPackManage.KEY_SIZE;
        if (n <= 0) return false;
        int a = AniListPackManage.LAYER_HEAD;
        if (t < layer[a]) return false;
        int k = 0;
        while (k + 1 < n && layer[a + (k + 1) * AniListPackManage.KEY_SIZE] <= t) k++;
        int p = a + k * AniListPackManage.KEY_SIZE;
        if (k + 1 == n) {
            System.arraycopy(layer, p, out, 0, AniListPackManage.KEY_SIZE);
            return true;
        }
        int q = p + AniListPackManage.KEY_SIZE;
        int span = layer[q] - layer[p];
        out[0] = t;
        for (int i = 1; i < AniListPackManage.KEY_SIZE; i++) {
            out[i] = layer[p + i] + (layer[q + i] - layer[p + i]) * (t - layer[p]) / span;
        }
        return true;
    }
}
