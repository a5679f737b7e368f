package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.ClbUtil;

import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.stVector2;

/**
 * A vertical scroll area registered by TouchScreen. A drag moves touchDragMove.y and curDrag.y
 * together (lists draw with the one and hit-test with the other), kept within
 * minmax_height.x (most negative) .. minmax_height.y.
 */
public class TouchDragArea {
    public int mActive;
    public stVector2 curDrag = new stVector2();
    public stVector2 touchDragMove = new stVector2();
    // offset when the current drag began
    public stVector2 touchDragBefore = new stVector2();
    // where the current drag began
    public stVector2 touchClick = new stVector2();
    public stVector2 touchDragVec = new stVector2();
    // kept across a popup (Canvas_Popup saves curDrag here, Applet puts it back)
    public stVector2 storeDragPos = new stVector2();
    public stVector2 minmax_height = new stVector2();

    // the area's slot in TouchScreen.mTouchArea, answered by CheckDragArea
    int style;
    int left, top, width, height;

    public TouchDragArea() {
        init();
    }

    /**
     * Clears the drag; the range and storeDragPos stay, since screens set them before TouchScreen
     * registers the area.
     */
    public void init() {
        curDrag.x = curDrag.y = 0;
        touchDragMove.x = touchDragMove.y = 0;
        touchDragBefore.x = touchDragBefore.y = 0;
        touchClick.x = touchClick.y = 0;
        touchDragVec.x = touchDragVec.y = 0;
    }

    public void reset() {
        mActive = 0;
    }

    /**
     * style is the area's slot; ax/ay anchor the box on (x, y) as for TouchButton.
     */
    public void SetTouchDragArea(int style, int x, int y, int w, int h, int ax, int ay, int mode, int mask) {
        this.style = style;
        width = w;
        height = h;
        left = x - (ax == 1 ? w / 2 : ax == 2 ? w : 0);
        top = y - (ay == 1 ? h / 2 : ay == 2 ? h : 0);
        mActive = 1;
    }

    /**
     * A touch inside starts a drag and answers the area's slot; elsewhere -1.
     */
    public int CheckDragArea(int x, int y) {
        if (mActive == 0 || !ClbUtil.CollisionRectPoint(left, top, width, height, x, y, 0, 0))
            return -1;
        touchClick.x = x;
        touchClick.y = y;
        touchDragBefore.x = curDrag.x;
        touchDragBefore.y = curDrag.y;
        touchDragVec.x = touchDragVec.y = 0;
        return style;
    }

    /**
     * The finger moved to (x, y) during a drag that began in this area.
     */
    public void TouchMove(int x, int y) {
        touchDragVec.x = x - touchClick.x;
        touchDragVec.y = y - touchClick.y;
        touchDragMove.y = Clamp(touchDragBefore.y + touchDragVec.y);
        curDrag.y = touchDragMove.y;
    }

    public void Update() {
        touchDragMove.y = Clamp(touchDragMove.y);
        curDrag.y = Clamp(curDrag.y);
    }

    int Clamp(int v) {
        if (v < minmax_height.x)
            return minmax_height.x;
        if (v > minmax_height.y)
            return minmax_height.y;
        return v;
    }

    /**
     * A thin bar at the area's right edge, the thumb placed by curDrag within the range.
     * (dx, dy) shift it; the third argument is not used.
     */
    public void DrawScrollBar(int dx, int dy, int kind, boolean bTrack, boolean bThumb) {
        int range = minmax_height.y - minmax_height.x;
        if (mActive == 0 || range <= 0 || height <= 0)
            return;
        int x = left + width - 6 + dx;
        int y = top + dy;
        if (bTrack) {
            Graph.SetColor(0xFF303030L);
            Graph.FillRect(x, y, 4, height, 0, 0);
        }
        if (bThumb) {
            int len = height * height / (height + range);
            if (len < 10)
                len = 10;
            int pos = (height - len) * (minmax_height.y - curDrag.y) / range;
            Graph.SetColor(0xFFE0E0E0L);
            Graph.FillRect(x, y + pos, 4, len, 0, 0);
        }
    }
}
