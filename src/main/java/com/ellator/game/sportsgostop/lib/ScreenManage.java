package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.ResourceManager;
import com.ellator.game.sportsgostop.Rid;
import com.ellator.game.sportsgostop.cons;

/**
 * The scenery behind a scene script (Applet.screenManage): sky, clouds, a sky effect, the back
 * place with its objects, the scene fade and the speech-done mark. The Set calls take the
 * arguments of scene commands 34 and 36-42 as SceneSpeech reads them.
 */
public class ScreenManage {
    public int backPlace_kind = -1;             // sport kind of the back place, -1 none
    public int fade_tick;                       // frames of scene fade left

    public static final int BACKOBJ_MAXNUM = 10, SKYEFFECT_MAXNUM = 64;

    int tick;
    int sky_kind, sky_height;
    long sky_color;
    int cloud_width, cloud_count, cloud_speed, cloud_top;
    int skyEffect_kind, skyEffect_count;
    AniContainer aniPlace;
    int place_y, place_flip;
    myViewRes[] backObj = new myViewRes[BACKOBJ_MAXNUM];
    int[] backObj_x = new int[BACKOBJ_MAXNUM];
    int[] backObj_z = new int[BACKOBJ_MAXNUM];
    int fade_kind, fade_frames;
    long fade_color;
    myImage imgSpeechNext;
    PixelOp op = new PixelOp();

    /**
     * kind 0 no sky, 1 a plain sky of colour (r,g,b), 2 the colour lightening toward the horizon;
     * the sky covers the top `height` pixels (0 the whole screen).
     */
    public void SetSky(int kind, int height, int r, int g, int b) {
        sky_kind = kind;
        sky_height = height > 0 ? height : Graph.lcd_h;
        sky_color = 0xFF000000L | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    /**
     * count clouds `width` pixels wide drifting `speed` pixels a frame (negative to the left) in a
     * band from y = top.
     */
    public void SetCloud_2(int width, int count, int speed, int top) {
        cloud_width = width;
        cloud_count = count;
        cloud_speed = speed;
        cloud_top = top;
    }

    /**
     * kind 0 none, 1 rain, 2 snow, 3 petals; count flakes.
     */
    public void SetSkyEffect(int kind, int count) {
        skyEffect_kind = kind;
        skyEffect_count = Math.min(count, SKYEFFECT_MAXNUM);
    }

    /**
     * The stage background of sport `kind` (animation 11800+kind), its wrap, moved down by y,
     * mirrored when flip is 1.
     */
    public void SetBackPlace(int kind, int wrap, int y, int flip) {
        cons.SAFE_DELETE_ANICONTAINER(aniPlace);
        aniPlace = ClbLoader.CreateAniContainer(Rid.a_bg_landing + kind);
        if (aniPlace != null && wrap > 0) aniPlace.curWrapIndex = (byte) wrap;
        backPlace_kind = kind;
        place_y = y;
        place_flip = flip;
    }

    /**
     * Puts image or animation resid in slot `index`, standing on the ground line at x, at depth z
     * (1000 as layers).
     */
    public void SetBackObjAdd(int resid, int index, int z, int x) {
        if (index < 0 || index >= BACKOBJ_MAXNUM) return;
        SetBackObjDelete(index);
        backObj[index] = ClbLoader.CreateMyViewResource((short) resid, ResourceManager.imgResHashTable);
        backObj_x[index] = x;
        backObj_z[index] = z > 0 ? z : 1000;
    }

    public void SetBackObjDelete(int index) {
        if (index < 0 || index >= BACKOBJ_MAXNUM || backObj[index] == null) return;
        ClbLoader.DeleteMyViewResource(backObj[index], ResourceManager.imgResHashTable);
        backObj[index] = null;
    }

    public void SetBackObjDeleteAll() {
        for (int i = 0; i < BACKOBJ_MAXNUM; i++) SetBackObjDelete(i);
    }

    /**
     * kind 0 fades in from argb, 1 fades out to it, over `frames` frames.
     */
    public void SetSceneFade(int kind, int argb, int frames) {
        fade_kind = kind;
        fade_color = argb & 0xFFFFFFFFL;
        fade_frames = frames;
        fade_tick = frames;
    }

    public void UpdateSceneFadeInOut() {
        if (fade_tick > 0) fade_tick--;
    }

    public void DrawScreenFadeInOut() {
        if (fade_tick <= 0 || fade_frames <= 0) return;
        int a = Graph.ALPHA_MAX * (fade_kind == 0 ? fade_tick : fade_frames - fade_tick) / fade_frames;
        PixelOp.set(op, 1, a, fade_color);
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, op);
    }

    public void DrawSky(CameraView cam) {
        tick++;
        if (sky_kind != 0) {
            int r = (int) (sky_color >> 16) & 0xFF, g = (int) (sky_color >> 8) & 0xFF, b = (int) sky_color & 0xFF;
            for (int y = 0; y < sky_height; y += 8) {
                int t = sky_kind == 2 ? y * 160 / sky_height : 0;     // toward white by the horizon
                long c = 0xFF000000L | ((r + (255 - r) * t / 255) << 16) | ((g + (255 - g) * t / 255) << 8)
                        | (b + (255 - b) * t / 255);
                PixelOp.set(op, 1, Graph.ALPHA_MAX, c);
                Graph.FillRect_Ex(0, y, Graph.lcd_w, Math.min(8, sky_height - y), 0, 0, 0, op);
            }
        }
        if (cloud_count > 0) {
            int span = Graph.lcd_w + cloud_width;
            PixelOp.set(op, 1, Graph.ALPHA_MAX, 0xFFF4F8FFL);
            for (int i = 0; i < cloud_count; i++) {
                int x = Math.floorMod(i * span / cloud_count + tick * cloud_speed, span) - cloud_width;
                int y = cloud_top + (i * 37) % 60;
                Graph.FillRect_Ex(x, y, cloud_width, cloud_width / 3, 0, 0, 0, op);
                Graph.FillRect_Ex(x + cloud_width / 4, y - cloud_width / 6, cloud_width / 2, cloud_width / 3, 0, 0, 0, op);
            }
        }
    }

    public void DrawBg(CameraView cam) {
        if (aniPlace != null && AniContainer.Update(aniPlace) == 0) {
            Project(cam, Graph.lcd_cw, Graph.lcd_ch + place_y, 1000);
            KeyAniManager.Paint_OP_Container_Ani(aniPlace, aniPlace.tick, p_x, p_y, 0, p_scale, p_scale, 0,
                    place_flip, 0, 0, 0L);
        }
        // far objects first
        int n = 0;
        for (int i = 0; i < BACKOBJ_MAXNUM; i++) {
            if (backObj[i] == null) continue;
            int j = n++;
            for (; j > 0 && backObj_z[order[j - 1]] < backObj_z[i]; j--) order[j] = order[j - 1];
            order[j] = i;
        }
        for (int j = 0; j < n; j++) {
            int k = order[j];
            Project(cam, backObj_x[k], Graph.lcd_h - 50, backObj_z[k]);
            myViewRes o = backObj[k];
            if (o instanceof myImage) {
                Graph.DrawImageScale((myImage) o, p_x, p_y, 0, 0, 0, p_scale, p_scale, 1, 2, 0, 0, null);
            } else if (o instanceof AniContainer && AniContainer.Update((AniContainer) o) == 0) {
                KeyAniManager.Paint_OP_Container_Ani((AniContainer) o, ((AniContainer) o).tick, p_x, p_y, 0,
                        p_scale, p_scale, 0, 0, 0, 0, 0L);
            }
        }
    }

    int[] order = new int[BACKOBJ_MAXNUM];
    int p_x, p_y, p_scale;

    /** Screen point and scale % of (x,y) at depth z; the camera's view, or as given without one. */
    void Project(CameraView cam, int x, int y, int z) {
        if (cam == null) {
            p_x = x; p_y = y; p_scale = 100;
            return;
        }
        cam.CameraFrustum_zoom(x, y, 100, 100, z);
        p_x = cam.last_frustum_x;
        p_y = cam.last_frustum_y;
        p_scale = cam.last_frustum_scale_x;
    }

    public void DrawSkyEffect(CameraView cam) {
        if (skyEffect_kind == 0) return;
        long c = skyEffect_kind == 1 ? 0xFF8090B0L : skyEffect_kind == 2 ? 0xFFFFFFFFL : 0xFFF4A0C0L;
        int w = skyEffect_kind == 1 ? 2 : 6, h = skyEffect_kind == 1 ? 14 : skyEffect_kind == 2 ? 6 : 4;
        int fall = skyEffect_kind == 1 ? 12 : 2;
        PixelOp.set(op, 1, 220, c);
        for (int i = 0; i < skyEffect_count; i++) {
            int x = (i * 173 + (skyEffect_kind == 1 ? 0 : ((tick + i * 7) / 8 % 4) * 3)) % Graph.lcd_w;
            int y = (i * 97 + tick * fall) % Graph.lcd_h;
            Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, op);
        }
    }

    /** The next-line mark (i_speech_next_mark) at the balloon's lower right, bobbing. */
    public void DrawSpeechDone(int tick) {
        if (imgSpeechNext == null) imgSpeechNext = ClbLoader.CreateImage(Rid.i_speech_next_mark, 0, 0);
        Graph.DrawImage(imgSpeechNext, Graph.lcd_w - 60, Graph.lcd_h - 20 - (tick / 6 % 2) * 4, 0, 0, 0, 1, 2, 0, null);
    }

    public void FreeAll() {
        sky_kind = 0;
        cloud_count = 0;
        skyEffect_kind = 0;
        cons.SAFE_DELETE_ANICONTAINER(aniPlace);
        aniPlace = null;
        backPlace_kind = -1;
        SetBackObjDeleteAll();
        fade_tick = 0;
        cons.SAFE_DELETE_IMAGE(imgSpeechNext);
        imgSpeechNext = null;
    }
}
