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
public class AniKeyObj_Base {
    public static void AniLink_ListPack(Object a0, Object a1, int a2, int a3, int a4) {  }
}
