package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.cons;

/**
 * The scene camera. It looks from (x + move_x, y + move_y) at depth z + move_z; with the default
 * camera (screen centre, z 0, no turn) CameraFrustum_zoom gives back what it is given.
 */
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

    public CameraView() {
        init();
    }

    public void init() {
        x = Graph.lcd_cw;
        y = Graph.lcd_ch;
        z = 0;
        move_x = move_y = move_z = 0;
        rotate = move_rotate = 0;
        move_style = 0;
        visible = 0;
        pixelMethod = 0;
        pixel_kind = 0;
        pixel_value = 0;
        move_pixelVal = 0;
        pixel_color = 0xff000000;
        last_frustum_x = last_frustum_y = 0;
        last_frustum_scale_x = last_frustum_scale_y = 100;
    }

    /**
     * Projects the point (px, py) at depth pz, drawn at scaleX/scaleY percent, into the last_*
     * fields: offsets from the camera grow by pz / (pz - camera z) around the screen centre, then
     * turn by rotate + move_rotate degrees. A point at or behind the camera gets scale 0.
     */
    public void CameraFrustum_zoom(int px, int py, int scaleX, int scaleY, int pz) {
        int cz = z + move_z;
        int num = 1, den = 1;
        if (cz != 0) {
            num = pz;
            den = pz - cz;
        }
        if (den <= 0 || num < 0) {
            last_frustum_x = px;
            last_frustum_y = py;
            last_frustum_scale_x = last_frustum_scale_y = 0;
            return;
        }
        int dx = (px - (x + move_x)) * num / den;
        int dy = (py - (y + move_y)) * num / den;
        int angle = cons.ROTATE_RESULT(rotate, move_rotate);
        if (angle != 0) {
            int rx = cons.UNFIX(dx * ClbMath.Cos[angle] - dy * ClbMath.Sin[angle]);
            dy = cons.UNFIX(dx * ClbMath.Sin[angle] + dy * ClbMath.Cos[angle]);
            dx = rx;
        }
        last_frustum_x = Graph.lcd_cw + dx;
        last_frustum_y = Graph.lcd_ch + dy;
        last_frustum_scale_x = scaleX * num / den;
        last_frustum_scale_y = scaleY * num / den;
    }
}
