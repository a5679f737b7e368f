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
public class ClbRms {
    public static int readByte() { return 0; }
    public static void readByteArray(byte[] a0, int a1, int a2) {  }
    public static int readInt() { return 0; }
    public static long readLong() { return 0; }
    public static int readShort() { return 0; }
    public static void writeByte(byte a0) {  }
    public static void writeByteArray(byte[] a0, int a1, int a2) {  }
    public static void writeInt(int a0) {  }
    public static void writeLong(long a0) {  }
    public static void writeShort(int a0) {  }
}
