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
public class ClbUtil {
    public static boolean CollisionRectPoint(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) { return false; }
    public static long CurrentTimeMs() { return 0; }
    public static void Debug(String a0, String a1) {  }
    public static String FillNumberPrefix(int a0, String a1, int a2) { return null; }
    public static int GetCurrentDayTime(int a0, long a1) { return 0; }
    public static int GetDoubleCnt(int a0, int a1) { return 0; }
    public static int GetDoubleXXCnt(int a0, int a1, int a2) { return 0; }
    public static int GetUnpackValueCipher(int a0, int a1) { return 0; }
    public static void memset(byte[] a0, int a1, int a2, int a3) {  }
    public static void memset(int[] a0, int a1, int a2, int a3) {  }
    public static void memset(long[] a0, long a1, int a2, int a3) {  }
    public static void memset(short[] a0, int a1, int a2, int a3) {  }
    public static void MixArray_Byte(byte[] a0, int a1, int a2) {  }
    public static void MixArray_Byte_NoInit(byte[] a0, int a1, int a2, int a3) {  }
    public static int NumberCount(int a0) { return 0; }
    public static int PackValueCipher(int a0, int a1) { return 0; }
    public static int Rand(int a0) { return 0; }
    public static int Rand_2(int a0, int a1) { return 0; }
    public static int readInt_Sign(byte[] a0, int a1) { return 0; }
    public static short readShort(byte[] a0, int a1) { return 0; }
    public static short readShort_Sign(byte[] a0, int a1) { return 0; }
    public static void SystemGC() {  }
    public static void writeShort_Sign(short a0, byte[] a1, int a2) {  }
}
