package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.ResourceManager;

/**
 * Runs the direct-draw byte scripts of scene commands 43/44. The opval_* fields are the transform
 * SceneSpeech sets for the layer being drawn.
 */
public class ScriptEngine {
    public int opval_x, opval_y;
    public int opval_z = 1000;                  // depth; 1000 draws at the given size
    public int opval_scale_x = 100, opval_scale_y = 100;
    public int opval_rotate;
    public PixelOp opval_pixel = new PixelOp();
    // Scene lines may not be advanced by command 53 past this line; no limit by default.
    public int forceSpeechLine_End = Integer.MAX_VALUE;

    public static final int
         OP_END = 0
        ,OP_IMAGE = 1
        ,OP_ANI = 2
        ,OP_FILL = 3;

    private PixelOp fillOp = new PixelOp();

    /**
     * A script is a list of ops (little-endian), ended by op 0 or the end of the data:
     *   1 image: s16 resid, u8 cell, u8 frame, s16 x, s16 y, u8 anchor x, u8 anchor y
     *   2 anim:  s16 resid, s16 x, s16 y
     *   3 fill:  s16 x, s16 y, s16 w, s16 h, s32 argb
     * Resources are the ones the scene loaded into ResourceManager.imgResHashTable. Points are
     * moved by opval_x/y and pulled toward the screen centre by the depth opval_z; images are
     * scaled by opval_scale_x/y percent and turned by opval_rotate degrees. SceneSpeech passes
     * mode 1 (draw), the only mode.
     */
    public void runScript(byte[] data, int offset, int mode) {
        int p = offset;
        int z = opval_z > 0 ? opval_z : 1000;
        PixelOp op = opval_pixel.kind != 0 ? opval_pixel : null;
        while (p < data.length) {
            int code = data[p++];
            if (code == OP_END) break;
            switch (code) {
            case OP_IMAGE: {
                short resid = ClbUtil.readShort_Sign(data, p);
                int cell = data[p + 2] & 0xFF;
                int frame = data[p + 3] & 0xFF;
                int x = DepthX(ClbUtil.readShort_Sign(data, p + 4), z);
                int y = DepthY(ClbUtil.readShort_Sign(data, p + 6), z);
                int ax = data[p + 8], ay = data[p + 9];
                p += 10;
                myViewRes res = ResourceManager.imgResHashTable.get((int) resid);
                if (res instanceof myImage)
                    Graph.drawCell((myImage) res, cell, frame, x, y, ax, ay, opval_scale_x * 1000 / z,
                            opval_scale_y * 1000 / z, opval_rotate, 0, op);
                break;
            }
            case OP_ANI: {
                short resid = ClbUtil.readShort_Sign(data, p);
                int x = DepthX(ClbUtil.readShort_Sign(data, p + 2), z);
                int y = DepthY(ClbUtil.readShort_Sign(data, p + 4), z);
                p += 6;
                myViewRes res = ResourceManager.imgResHashTable.get((int) resid);
                if (res instanceof AniContainer) {
                    AniContainer ani = (AniContainer) res;
                    if (AniContainer.Update(ani) == 0) {
                        KeyAniManager.Paint_OP_Container_Ani(ani, ani.tick, x, y, opval_rotate,
                                opval_scale_x * 1000 / z, opval_scale_y * 1000 / z, 0, 0,
                                op != null ? op.kind : 0, op != null ? op.value : 0, op != null ? op.color : 0L);
                    }
                }
                break;
            }
            case OP_FILL: {
                int x = DepthX(ClbUtil.readShort_Sign(data, p), z);
                int y = DepthY(ClbUtil.readShort_Sign(data, p + 2), z);
                int w = ClbUtil.readShort_Sign(data, p + 4) * 1000 / z;
                int h = ClbUtil.readShort_Sign(data, p + 6) * 1000 / z;
                int argb = ClbUtil.readInt_Sign(data, p + 8);
                p += 12;
                PixelOp.set(fillOp, 1, argb >>> 24, argb & 0xFFFFFFFFL);
                Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, fillOp);
                break;
            }
            default:
                return;     // unknown op: the rest can't be read
            }
        }
    }

    int DepthX(int x, int z) {
        return Graph.lcd_cw + (opval_x + x - Graph.lcd_cw) * 1000 / z;
    }

    int DepthY(int y, int z) {
        return Graph.lcd_ch + (opval_y + y - Graph.lcd_ch) * 1000 / z;
    }
}
