package com.ellator.game.sportsgostop.savegame;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class SavedGame {
    public String CurSavedGameDescription() { return null; }
    public String GetSavedScriptionByShared() { return null; }
    public String GetSavedTimeByShared() { return null; }
    public void LoadSavedGameByCloud() {  }
    public void LoadSavedGameByPreference() {  }
    public void SaveSavedGameAll() {  }
}
