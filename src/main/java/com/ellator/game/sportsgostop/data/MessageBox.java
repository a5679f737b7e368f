package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;

/**
 * Screen 39: the messages the server sent, and the gift list counted on the main menu's message
 * button. Slides in, waits for OK or back, slides out; Update then returns 1.
 */
public class MessageBox {
    public static final int STATE_START = 0;
    public static final int STATE_RUN   = 1;
    public static final int STATE_END   = 2;

    public static final int LIST_SHOW_MAXNUM = 6;

    public GiftList gift = new GiftList();
    public String[] msgList = new String[0];

    public int runState;
    public int tick;

    public void init(int param) {
        changeRunState(STATE_START);
        Sound.SetEf(18);
    }

    /** Taps reach the box as key 16, through the full-screen button screen 39 gets. */
    public void TouchClick(int x, int y) {
    }

    public void InputKey(int key) {
        if (key == 0)
            return;

        if (runState == STATE_RUN && (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17)))
            changeRunState(STATE_END);

        Applet.KeyPressReset();
    }

    public int Update() {
        tick++;
        switch (runState) {
            case STATE_START:
                if (tick > 15)
                    changeRunState(STATE_RUN);
                break;
            case STATE_END:
                if (tick == 1)
                    Sound.SetEf(2, 0);
                if (tick > 15)
                    return 1;
                break;
        }
        return 0;
    }

    public void changeRunState(int state) {
        runState = state;
        tick = 0;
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

        Applet.DrawPopupWarn(dx, dy, 600, 340, 1, 1, -1, 7, 220, "메시지함");

        if (msgList.length == 0)
            Applet.DrawShadowString(dx, dy, 1, 1, -1L, 0L, "받은 메시지가 없습니다.");

        for (int i = 0; i < msgList.length && i < LIST_SHOW_MAXNUM; i++)
            Applet.DrawShadowString(dx - 270, dy - 110 + i * 40, 0, 1, -1L, 0L, msgList[i]);

        Applet.DrawCommonText(0, dx, dy + 170 + 25, 1, 1);
    }
}
