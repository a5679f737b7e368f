package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class ClbLoader {
    // ===== REGION A: images and text (drawing worker) =====
    public static myImage CreateImage(int a0, int a1, int a2) { return null; }
    public static String getFileLineString(String a0, int a1) { return null; }
    public static byte[] LoadData_RegFile(int a0) { return null; }
    public static String LoadStringLine_RegFile(int a0, int a1) { return null; }
    public static String openStringFile(int a0, int a1, int a2) { return null; }
    public static String openStringFile(int a0, int a1, int a2, char a3) { return null; }
    // ===== END REGION A =====




    // ===== REGION C: animations, characters, view resources (animation worker) =====
    public static AniContainer CreateAniContainer(int a0) { return null; }
    public static myViewRes CreateMyViewResource(short a0, Object a1) { return null; }
    public static StandingChara CreateStandingCharacter(int a0) { return null; }
    public static void DeleteMyViewResource(myViewRes a0, Object a1) {  }
    // ===== END REGION C =====
}
