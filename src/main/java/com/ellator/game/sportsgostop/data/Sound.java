package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class Sound {
    public static int getCurPlayingIndex(int a0) { return 0; }
    public static int getVibration() { return 0; }
    public static void play(int a0, int a1, boolean a2, int a3) {  }
    public static void SetBufEf(int a0, int a1) {  }
    public static void SetEf(int a0) {  }
    public static void SetEf(int a0, int a1) {  }
    public static void SetSound(int a0, int a1, boolean a2, int a3) {  }
    public static void stop(int a0) {  }
    public static void VibrationSet(int a0, int a1) {  }
}
