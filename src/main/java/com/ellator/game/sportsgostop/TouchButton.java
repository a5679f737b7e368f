package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.ClbUtil;

/**
 * One touch button registered by TouchScreen: a box that answers its key code.
 */
public class TouchButton {
    public int mActive;
    // key code returned when the box is hit
    public int mRet;
    // which item of the screen (TouchScreen.paramStore)
    public int param_2;

    int left, top, width, height;

    public TouchButton() {
        init();
    }

    public void init() {
        mActive = 0;
        mRet = -1;
        param_2 = 0;
        left = top = width = height = 0;
    }

    public void reset() {
        mActive = 0;
    }

    /**
     * ax/ay anchor the box on (x, y): 0 left/top, 1 centre, 2 right/bottom
     * (TouchScreen names them enable/chgColor); mode is not used.
     */
    public void SetButton(int key, int x, int y, int w, int h, int ax, int ay, int mode, int param) {
        mRet = key;
        width = w;
        height = h;
        left = x - (ax == 1 ? w / 2 : ax == 2 ? w : 0);
        top = y - (ay == 1 ? h / 2 : ay == 2 ? h : 0);
        param_2 = param;
        mActive = 1;
    }

    /**
     * The key code when (x, y) is inside an active button, else -1.
     */
    public int CheckButton(int x, int y) {
        if (mActive == 0 || !ClbUtil.CollisionRectPoint(left, top, width, height, x, y, 0, 0))
            return -1;
        return mRet;
    }
}
