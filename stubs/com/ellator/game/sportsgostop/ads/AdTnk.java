package com.ellator.game.sportsgostop.ads;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class AdTnk implements AdsInterface {
    public AdTnk() {}
    public void callShowOffers() {  }
    public boolean CheckShowExitAd() { return false; }
    public void OfferwallInit() {  }
    public void QueryPoint() {  }
    public void ShowExitAd() {  }
    public boolean CheckBannerVisible() { return false; }
    public boolean CheckFullAdVisible() { return false; }
    public boolean CheckShowFullAd() { return false; }
    public void DeleteFullAd() {  }
    public int GetHeightBannerAd() { return 0; }
    public void HideBannerAd() {  }
    public void init() {  }
    public void Initialize(Activity a0) {  }
    public void LoadBannerAd() {  }
    public void LoadFullAd(boolean a0) {  }
    public void OnDestroy() {  }
    public void OnPause() {  }
    public void OnResume() {  }
    public void OnStart() {  }
    public void OnStop() {  }
    public boolean RV_CheckShow() { return false; }
    public void RV_Show() {  }
    public void ShowBannerAd() {  }
    public void ShowFullAd(int a0) {  }
    public void Update() {  }
}
