package com.ellator.game.sportsgostop.lib;

import android.graphics.Bitmap;

// An image loaded by ClbLoader.CreateImage: frames (null where not loaded), each cut into
// `cells` equal cells laid side by side from left to right.
public class myImage extends myViewRes {
    public Bitmap[] frame;
    public int cells = 1;

    public myImage(int id, int frameCount) {
        this.id = id;
        frame = new Bitmap[frameCount];
    }

    public Bitmap getFrame(int f) {
        if (frame == null || f < 0 || f >= frame.length)
            return null;
        return frame[f];
    }

    public int cellWidth(int f) {
        Bitmap b = getFrame(f);
        return b == null ? 0 : b.getWidth() / cells;
    }

    // drops the pixels; a later draw of this image draws nothing
    @Override
    public void Release() {
        frame = null;
    }

    public static int getWidth_Image(myImage img, int f) {
        return img == null ? 0 : img.cellWidth(f);
    }

    public static int getHeight_Image(myImage img, int f) {
        Bitmap b = img == null ? null : img.getFrame(f);
        return b == null ? 0 : b.getHeight();
    }
}
