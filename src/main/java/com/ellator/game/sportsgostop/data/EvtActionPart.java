/*
 * Holds the state of one game event in progress: its kind, acting user, three parameters, tick
 * counters, run state and pause flag, plus two animation containers and five image slots. copy
 * fills one instance from another.
 */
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


    public void copy(EvtActionPart src) {
        this.mEventKind    = src.mEventKind;
        this.mEventUser    = src.mEventUser;
        this.mEventParam   = src.mEventParam;
        this.mEventParam_2 = src.mEventParam_2;
        this.mEventParam_3 = src.mEventParam_3;
        this.mTick         = src.mTick;
        this.runState      = src.runState;
        this.bGamePause    = src.bGamePause;
        this.maxTick       = src.maxTick;
        this.skipOutTick   = src.skipOutTick;

        // Only references are copied, so both instances then share the same containers and images
        // while keeping their own arrays. src must have at least two containers and five images.
        this.aniContainer[0] = src.aniContainer[0];
        this.aniContainer[1] = src.aniContainer[1];

        for( int i = 0; i< 5; i++) {
            this.ppImg[i] = src.ppImg[i];
        }
    }
}
