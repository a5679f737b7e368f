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
public class stVector3 {
    public int x;
    public int y;
    public int z;
    public stVector3() {}
    public stVector3(int a0, int a1, int a2) {}
    public static void copy(stVector3 a0, stVector3 a1) {  }
    public void init() {  }
    public static void init(stVector3 a0) {  }
    public void init(int a0, int a1, int a2) {  }
}
