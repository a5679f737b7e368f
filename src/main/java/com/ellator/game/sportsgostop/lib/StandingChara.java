package com.ellator.game.sportsgostop.lib;

/**
 * A standing character built of layers. Each pose (curMotion) has, in drawing order, the layer
 * kinds base, cloth, between, face, after-face (hair) and accessory; the fields curBase, curCloth,
 * curBetween, curFace, curAfterFace and curAccesory pick one image of each kind, and a pick
 * outside the kind's list leaves that layer out. Characters that share parts draw their own
 * frame of each part image. id is the character's sprite id.
 */
public class StandingChara extends myViewRes {
    public byte curAccesory;
    public short curAfterFace;
    public short curBase;
    public short curBetween;
    public byte curCloth;
    public byte curEffect;
    public byte curFace;
    public byte curMotion;
    public byte flip;
    public int move_x;
    public int move_y;
    public int offset_x;
    public int offset_y;
    public int tick;
    // [pose][layer kind][pick] = image id
    public short[][][] wrapList;

    static final int KIND_MAX = 6;

    int frame;
    myImage[][][] img;

    static PixelOp paintOp = new PixelOp();

    /**
     * Draws the current pose with its foot point at (x + move_x + offset_x, y + move_y +
     * offset_y), at scaleX/scaleY percent, turned by rot degrees, mirrored by flip XOR the
     * character's own flip, through the pixel op (kind 0 = none).
     */
    public void Paint_StandCharacter(int tick, int x, int y, int rot, int scaleX, int scaleY, int rsv, int flip, int pixKind, int pixValue, long pixColor) {
        if (wrapList == null || curMotion < 0 || curMotion >= wrapList.length) return;

        int px = x + move_x + offset_x;
        int py = y + move_y + offset_y;
        int f = (this.flip ^ flip) & 3;
        PixelOp op = null;
        if (pixKind != 0) {
            op = paintOp;
            PixelOp.set(op, pixKind, pixValue, pixColor);
        }

        for (int k = 0; k < KIND_MAX; k++) {
            myImage image = GetImage(curMotion, k, GetPick(k));
            if (image == null) continue;
            Graph.drawCell(image, 0, frame, px, py, 1, 2, scaleX, scaleY, rot, f, op);
        }
    }

    // drops the loaded part images
    @Override
    public void Release() {
        img = null;
    }

    int GetPick(int kind) {
        switch (kind) {
            case 0: return curBase;
            case 1: return curCloth;
            case 2: return curBetween;
            case 3: return curFace;
            case 4: return curAfterFace;
            default: return curAccesory;
        }
    }

    /**
     * The image picked for a layer kind of a pose, loaded (only this character's frame) on first
     * use; null when the pick is outside the kind's list.
     */
    myImage GetImage(int pose, int kind, int pick) {
        short[] ids = wrapList[pose][kind];
        if (ids == null || pick < 0 || pick >= ids.length) return null;
        if (img == null) img = new myImage[wrapList.length][KIND_MAX][];
        if (img[pose][kind] == null) img[pose][kind] = new myImage[ids.length];
        if (img[pose][kind][pick] == null) {
            img[pose][kind][pick] = ClbLoader.CreateImage(ids[pick], 1 << frame, 0);
        }
        return img[pose][kind][pick];
    }
}
