package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class TouchDragArea {
    public stVector2 curDrag;
    public int mActive;
    public stVector2 minmax_height;
    public stVector2 storeDragPos;
    public stVector2 touchClick;
    public stVector2 touchDragBefore;
    public stVector2 touchDragMove;
    public stVector2 touchDragVec;
    public TouchDragArea() {}
    public int CheckDragArea(int a0, int a1) { return 0; }
    public void DrawScrollBar(int a0, int a1, int a2, boolean a3, boolean a4) {  }
    public void init() {  }
    public void reset() {  }
    public void SetTouchDragArea(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {  }
    public void Update() {  }
}
