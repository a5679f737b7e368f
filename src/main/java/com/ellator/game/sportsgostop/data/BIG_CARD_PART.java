/*
 * Holds the position, scale, timing and index state of one enlarged card sprite, together with the
 * 3D quad it is drawn with.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.lib.Object3d_Quad;

public class BIG_CARD_PART {
    public Object3d_Quad quadObj;
    public int mBackLay_index;
    public int mCard_index;
    public int mCnt_index;
    public int mCount;
    public int mCurScale;
    public int mCur_x;
    public int mCur_y;
    public int mDelete;
    public int mDest_x;
    public int mDest_y;
    public int mEffect;
    public int mIndex;
    public int mMaxTick;
    public int mScaleTick;
    public int mStartFlg;
    public int mStart_x;
    public int mStart_y;
    public int mTemp;
    public int mUser;
    public int mView_x;
    public int mView_y;
    
    /**
     * Each new part gets its own quad, but copy() replaces it with the source's quad.
     */
    public BIG_CARD_PART() {
        this.quadObj = new Object3d_Quad();
    }
    
    /**
     * Copies all 21 int fields one by one. Afterwards both parts point at the same quad, so moving
     * or changing the quad through either part affects the other.
     */
    public void copy(final BIG_CARD_PART part) {
        this.mCount = part.mCount;
        this.mMaxTick = part.mMaxTick;
        this.mView_x = part.mView_x;
        this.mView_y = part.mView_y;
        this.mStart_x = part.mStart_x;
        this.mStart_y = part.mStart_y;
        this.mDest_x = part.mDest_x;
        this.mDest_y = part.mDest_y;
        this.mCur_x = part.mCur_x;
        this.mCur_y = part.mCur_y;
        this.mCard_index = part.mCard_index;
        this.mBackLay_index = part.mBackLay_index;
        this.mEffect = part.mEffect;
        this.mDelete = part.mDelete;
        this.mCnt_index = part.mCnt_index;
        this.mUser = part.mUser;
        this.mStartFlg = part.mStartFlg;
        this.mScaleTick = part.mScaleTick;
        this.mTemp = part.mTemp;
        this.mCurScale = part.mCurScale;
        this.mIndex = part.mIndex;
        // the quad object is shared, not cloned
        this.quadObj = part.quadObj;
    }
}
