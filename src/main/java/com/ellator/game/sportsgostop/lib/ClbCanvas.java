package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.Applet;

/**
 * Base of the four canvases. Applet keeps the entries of its stack (CanvasData) pointing at
 * these objects and drives them: input and update for the top entry, paint for every entry.
 * runState: 0 active, 1 entering (fade-in), 2 leaving (a posted change waits for its fade-out).
 */
public abstract class ClbCanvas {
    public int canvasType;
    public int screenId;
    public int runState;
    public int tick;
    // slide length of the agreement page, the same as the page fade
    public int pageFadeTick;

    public ClbCanvas() {
        pageFadeTick = Applet.pageFadeTick;
    }

    public abstract boolean screenChange(int id, int kind, int sub);

    public abstract void changeRunState(int state);

    public abstract boolean loadResource(int id, int sub);

    public abstract boolean freeResource(int id, int kind);

    public abstract boolean inputProcess();

    public abstract void update();

    public abstract void paint(CanvasData data);

    public abstract boolean handleEvent(int event);

    public abstract boolean TouchClick(int x, int y);

    public abstract boolean TouchDrag(int x, int y);

    public abstract boolean TouchRelease(int x, int y);

    public abstract boolean delete_this();
}
