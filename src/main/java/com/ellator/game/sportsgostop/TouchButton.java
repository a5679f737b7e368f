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
public class TouchButton {
    public int mActive;
    public int mRet;
    public int param_2;
    public TouchButton() {}
    public int CheckButton(int a0, int a1) { return 0; }
    public void init() {  }
    public void reset() {  }
    public void SetButton(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {  }
}
