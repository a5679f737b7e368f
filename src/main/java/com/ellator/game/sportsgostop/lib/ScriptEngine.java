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
public class ScriptEngine {
    public int forceSpeechLine_End;
    public PixelOp opval_pixel;
    public int opval_rotate;
    public int opval_scale_x;
    public int opval_scale_y;
    public int opval_x;
    public int opval_y;
    public int opval_z;
    public void runScript(byte[] a0, int a1, int a2) {  }
}
