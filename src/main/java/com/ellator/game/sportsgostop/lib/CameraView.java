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
public class CameraView {
    public int last_frustum_scale_x;
    public int last_frustum_scale_y;
    public int last_frustum_x;
    public int last_frustum_y;
    public short move_pixelVal;
    public int move_rotate;
    public byte move_style;
    public int move_x;
    public int move_y;
    public int move_z;
    public int pixel_color;
    public byte pixel_kind;
    public short pixel_value;
    public byte pixelMethod;
    public int rotate;
    public byte visible;
    public int x;
    public int y;
    public int z;
    public CameraView() {}
    public void CameraFrustum_zoom(int a0, int a1, int a2, int a3, int a4) {  }
    public void init() {  }
}
