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
public interface AdsInterface {
    boolean CheckBannerVisible();
    boolean CheckFullAdVisible();
    boolean CheckShowFullAd();
    void DeleteFullAd();
    int GetHeightBannerAd();
    void HideBannerAd();
    void init();
    void Initialize(Activity a0);
    void LoadBannerAd();
    void LoadFullAd(boolean a0);
    void OnDestroy();
    void OnPause();
    void OnResume();
    void OnStart();
    void OnStop();
    boolean RV_CheckShow();
    void RV_Show();
    void ShowBannerAd();
    void ShowFullAd(int a0);
    void Update();
}
