package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.myImage;

public class EvtActionPart
{
    public int mEventKind, mEventUser, mEventParam, mEventParam_2, mEventParam_3, mTick, runState;
    public boolean bGamePause;
    public int maxTick, skipOutTick;
    public AniContainer[] aniContainer = new AniContainer[2];
    public myImage[] ppImg = new myImage[5];


    /**
     * Copies every field from the argument into this object; the argument is only read.
     */
    public void copy(EvtActionPart dst) {
        this.mEventKind    = dst.mEventKind;
        this.mEventUser    = dst.mEventUser;
        this.mEventParam   = dst.mEventParam;
        this.mEventParam_2 = dst.mEventParam_2;
        this.mEventParam_3 = dst.mEventParam_3;
        this.mTick         = dst.mTick;
        this.runState      = dst.runState;
        this.bGamePause    = dst.bGamePause;
        this.maxTick       = dst.maxTick;
        this.skipOutTick   = dst.skipOutTick;

        // Shallow copy: both objects end up sharing the same AniContainer and myImage instances.
        this.aniContainer[0] = dst.aniContainer[0];
        this.aniContainer[1] = dst.aniContainer[1];

        // The bound of 5 matches the length of ppImg.
        for( int i = 0; i< 5; i++) {
            this.ppImg[i] = dst.ppImg[i];
        }
    }
}
