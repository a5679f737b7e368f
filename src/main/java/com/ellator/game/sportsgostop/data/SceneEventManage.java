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
public class SceneEventManage {
    public static Object[] event_obj;
    public static int eventCnt;
    public static int AddLoad(int a0, int a1) { return 0; }
    public static void KeyControl(int a0) {  }
    public static void Paint() {  }
    public static int Update() { return 0; }
}
