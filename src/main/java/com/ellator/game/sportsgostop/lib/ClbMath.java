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
public class ClbMath {
    public static int[] Cos;
    public static int[] Sin;
    public static boolean Collision_rect2point(int a0, int a1, int a2, int a3, int a4, int a5) { return false; }
    public static int Distance2D(int a0, int a1, int a2, int a3) { return 0; }
}
