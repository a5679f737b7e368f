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
public class ScreenManage {
    public int backPlace_kind;
    public int fade_tick;
    public void DrawBg(CameraView a0) {  }
    public void DrawScreenFadeInOut() {  }
    public void DrawSky(CameraView a0) {  }
    public void DrawSkyEffect(CameraView a0) {  }
    public void DrawSpeechDone(int a0) {  }
    public void FreeAll() {  }
    public void SetBackObjAdd(int a0, int a1, int a2, int a3) {  }
    public void SetBackObjDelete(int a0) {  }
    public void SetBackObjDeleteAll() {  }
    public void SetBackPlace(int a0, int a1, int a2, int a3) {  }
    public void SetCloud_2(int a0, int a1, int a2, int a3) {  }
    public void SetSceneFade(int a0, int a1, int a2) {  }
    public void SetSky(int a0, int a1, int a2, int a3, int a4) {  }
    public void SetSkyEffect(int a0, int a1) {  }
    public void UpdateSceneFadeInOut() {  }
}
