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
public class StandingChara {
    public byte curAccesory;
    public short curAfterFace;
    public short curBase;
    public short curBetween;
    public byte curCloth;
    public byte curEffect;
    public byte curFace;
    public byte curMotion;
    public byte flip;
    public int id;
    public int move_x;
    public int move_y;
    public int offset_x;
    public int offset_y;
    public int tick;
    public Object wrapList;
    public void Paint_StandCharacter(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, long a10) {  }
}
