package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class cons {
    public static int bigCard_height;
    public static short bigCard_height_half;
    public static int bigCard_width;
    public static short bigCard_width_half;
    public static int card_height;
    public static int card_height_half;
    public static int card_width;
    public static int card_width_half;
    public static String encodingDefault;
    public static String[] missionChanceStr;
    public static int[] refreshRate;
    public static int smallCard_height;
    public static int smallCard_height_half;
    public static int smallCard_width;
    public static int smallCard_width_half;
    public static int TEXT_GAP_NORMAL;
    public static String[] titleNameStr;
    public static int ABS(int a0) { return 0; }
    public static long BIT_CHECK(long a0, int a1) { return 0; }
    public static int BIT_SET(int a0, int a1) { return 0; }
    public static int FIX(int a0) { return 0; }
    public static int ROTATE_RESULT(int a0, int a1) { return 0; }
    public static void SAFE_DELETE_ANICONTAINER(AniContainer a0) {  }
    public static void SAFE_DELETE_IMAGE(myImage a0) {  }
    public static void SAFE_DELETE_STANDINGCHARA(StandingChara a0) {  }
    public static int UNFIX(int a0) { return 0; }
}
