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
public class ScriptCode_Base {
    public int id;
    public int script_kind;
    public ScriptCode_Base() {}
    public static void FreeScriptCodeObj(ScriptCode_Base a0) {  }
    public static void SetScriptCode(byte[] a0, int a1, ScriptCode_Base a2) {  }
}
