/*
 * Drives a popup through three states, one step per frame. init enters STATE_START, Update moves
 * to STATE_RUN after 15 frames, and InputKey moves RUN to STATE_END. Every changeRunState resets
 * tick, so Update's timers and Paint's slide offset share that counter. The OK button is
 * registered only on entering STATE_RUN.
 */
package com.ellator.game.sportsgostop.canvas.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.data.M_Compensation;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;

/**
 * Screen 30: the reward of a rewarded video, an interstitial or offerwall points. SetComp grants
 * it at once; the box then slides in, waits for OK or back, slides out, and Update returns 1.
 */
public class CompBox {
    public static final int STATE_START = 0;
    public static final int STATE_RUN   = 1;
    public static final int STATE_END   = 2;

    /**
     * Filled field by field in SetComp rather than keeping the caller's object.
     */
    public M_Compensation comp = new M_Compensation();

    public int runState;
    public int tick;

    /** Takes a copy of the reward to show and grants it. */
    public void SetComp(M_Compensation compensation) {
        comp.Set(compensation.kind, compensation.param, compensation.value);
        // Applied before the box appears, so the reward is granted even if the box is never
        // dismissed.
        comp.Apply(false);
    }

    public void init() {
        changeRunState(STATE_START);
        Sound.SetEf(18);
    }

    /** The OK button, where Paint draws it. */
    public void TouchSetting(int param1, int param2) {
        TouchScreen.initTouch();
        // Key 16 is the code InputKey checks. The 130x60 box is centred by anchors 1, 1 at 125
        // pixels below screen centre, spanning x from lcd_cw-65 to lcd_cw+65.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch + 125, 130, 60, 1, 1, 0, 0);
    }

    public void InputKey(int key) {
        // Key 0 returns before KeyPressReset, leaving pending key state as it is.
        if (key == 0)
            return;

        // Presses during either slide are ignored here but are still cleared below.
        if (runState == STATE_RUN && (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17))) {
            Applet.ChangeMoveTick(-5, 16);
            changeRunState(STATE_END);
        }

        Applet.KeyPressReset();
    }

    public int Update() {
        tick++;
        switch (runState) {
            case STATE_START:
                // tick is 1 on the first call after a state change, so the slide ends on the 16th
                // Update.
                if (tick > 15)
                    changeRunState(STATE_RUN);
                break;
            case STATE_END:
                if (tick == 1)
                    Sound.SetEf(2, 0);
                // Nothing changes state here, so every later call also returns 1.
                if (tick > 15)
                    return 1;
                break;
        }
        return 0;
    }

    public void changeRunState(int state) {
        runState = state;
        tick = 0;
        if (runState == STATE_RUN)
            TouchSetting(0, 0);
    }

    public void Paint() {
        int dx = Graph.lcd_cw;
        int dy = Graph.lcd_ch;

        // Same 15-tick slide as the reward box.
        if (runState == STATE_START)
            dx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);
        else if (runState == STATE_END)
            dx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2);

        PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

        Applet.DrawPopupWarn(dx, dy, 460, 300, 1, 1, -1, 7, 220, "보상 획득");
        Applet.DrawCompensationIcon(dx, dy - 40, comp.kind, comp.param, comp.value, 0, 22, 1, 1, -2, Applet.imgNumber_chip_middle);
        Applet.DrawOutlineString(dx, dy + 40, 1, 1, -12714497L, -16777216L, comp.ToString(1), 1, 1);

        // OK
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, dx, dy + 125, 0, 1, 0, 1, 1, 0, null, 16, 0, 0, 32, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, dx, dy + 125, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 32, 0);
    }
}
