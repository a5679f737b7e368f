package com.ellator.game.sportsgostop.lib;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraViewTest {
    @Test
    public void defaultCameraKeepsPlacesAndNearerCameraZooms() {
        CameraView cam = new CameraView();
        cam.init();
        cam.CameraFrustum_zoom(123, 456, 100, 90, 500);
        assertArrayEquals(new int[] { 123, 456, 100, 90 }, new int[] { cam.last_frustum_x, cam.last_frustum_y,
                cam.last_frustum_scale_x, cam.last_frustum_scale_y });

        // halfway to a character at depth 500, it looks twice as large around the screen centre;
        // a layer at depth 1000 grows less
        cam.z = 250;
        cam.CameraFrustum_zoom(500, 240, 100, 100, 500);
        assertEquals(Graph.lcd_cw + 200, cam.last_frustum_x);
        assertEquals(200, cam.last_frustum_scale_x);
        cam.CameraFrustum_zoom(500, 240, 100, 100, 1000);
        assertEquals(133, cam.last_frustum_scale_x);
    }
}
