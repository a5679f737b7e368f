package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class BIG_CARD {
    public BIG_CARD_PART[] bigCard;
    public int mCnt;
    public int throwHand_cur_x;
    public int throwHand_cur_y;
    public int throwHand_tick;
    public stVector2 throwHand_vec2;
    public BIG_CARD() {}
    public void Draw(int a0) {  }
    public void init() {  }
    public void SetCard(int a0, int a1, int a2, byte a3, int a4, int a5, int a6, int a7, int a8, int a9) {  }
    public void StartAni(int a0) {  }
    public int Update(int a0) { return 0; }
}
