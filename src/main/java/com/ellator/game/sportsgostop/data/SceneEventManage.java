package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.Graph;

/**
 * Holds the running scene script for GameScript: one scene at a time, at event_obj[eventCnt].
 */
public class SceneEventManage {
    public static Object[] event_obj = new Object[1];
    public static int eventCnt;

    /**
     * kind 0 (the only kind) is a speech scene: a SceneSpeech loading scene file id. Returns 1
     * when the file loaded, else 0 and no scene runs.
     */
    public static int AddLoad(int kind, int id) {
        Free();
        SceneSpeech sp = new SceneSpeech();
        if (!sp.LoadBinary(id)) return 0;
        event_obj[eventCnt] = sp;
        return 1;
    }

    public static void KeyControl(int key) {
        if (event_obj[eventCnt] != null) ((SceneSpeech) event_obj[eventCnt]).KeyControl(key);
    }

    /**
     * Runs a frame of the scene; below 0 once it has ended, when its characters, resources and
     * scenery are released.
     */
    public static int Update() {
        SceneSpeech sp = (SceneSpeech) event_obj[eventCnt];
        if (sp == null) return -1;
        if (sp.Run() < 0) {
            Free();
            return -1;
        }
        return 0;
    }

    public static void Paint() {
        if (event_obj[eventCnt] != null) ((SceneSpeech) event_obj[eventCnt]).Draw();
        // the medal conditions the scene's key 10 opens on the story screen
        if (Applet.bMedalConditionView) Applet.DrawMedalConditionPopup(Graph.lcd_cw, Graph.lcd_ch);
    }

    static void Free() {
        if (event_obj[eventCnt] != null) ((SceneSpeech) event_obj[eventCnt]).EndSpeech(true);
        event_obj[eventCnt] = null;
    }
}
