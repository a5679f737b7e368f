package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class KeyAniManager {
    public static int Paint_OP_Container_Ani(AniContainer a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, long a11) { return 0; }
}
