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
public abstract class ClbCanvas {
    public int canvasType;
    public int pageFadeTick;
    public int runState;
    public int screenId;
    public int tick;
    public ClbCanvas() {}
    public void changeRunState(int a0) {  }
    public boolean delete_this() { return false; }
    public boolean freeResource(int a0, int a1) { return false; }
    public boolean handleEvent(int a0) { return false; }
    public boolean inputProcess() { return false; }
    public boolean loadResource(int a0, int a1) { return false; }
    public void paint(CanvasData a0) {  }
    public boolean screenChange(int a0, int a1, int a2) { return false; }
    public int StageGageDegreeMult(int a0) { return 0; }
    public boolean TouchClick(int a0, int a1) { return false; }
    public boolean TouchDrag(int a0, int a1) { return false; }
    public boolean TouchRelease(int a0, int a1) { return false; }
    public void update() {  }
}
