package com.ellator.game.sportsgostop.lib;

/**
 * One entry of Applet.canvasStack: the screen id, the canvas that serves it and the arguments
 * it was posted with (sub, screenChange's third argument).
 */
public class CanvasData {
    public int id;
    public ClbCanvas canvas;
    public int sub;

    public CanvasData(int id, ClbCanvas canvas, int sub) {
        this.id = id;
        this.canvas = canvas;
        this.sub = sub;
    }
}
