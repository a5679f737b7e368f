package com.ellator.game.sportsgostop.lib;

/**
 * One entry of Applet.canvasStack: the screen id, the canvas that serves it and the arguments
 * it was posted with (kind 1 = overlay, type = screenChange's second argument, sub its third).
 */
public class CanvasData {
    public int id;
    public ClbCanvas canvas;
    public int kind;
    public int type;
    public int sub;

    public CanvasData(int id, ClbCanvas canvas, int kind, int type, int sub) {
        this.id = id;
        this.canvas = canvas;
        this.kind = kind;
        this.type = type;
        this.sub = sub;
    }
}
