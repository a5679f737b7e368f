package com.ellator.game.sportsgostop.ads;

import android.app.Activity;

/**
 * The calls AdControl makes of one ad network. A network reports a finished rewarded video, a
 * closed interstitial and offerwall points back through AdControl (ApplyRewardVideo, ApplyFullAd,
 * ApplyOfferwallReward) from its Update, which runs in the game frame.
 */
public interface AdsInterface {
    void Initialize(Activity activity);
    void init();
    void OnStart();
    void OnStop();
    void OnResume();
    void OnPause();
    void OnDestroy();
    void Update();

    boolean CheckBannerVisible();
    int GetHeightBannerAd();
    void LoadBannerAd();
    void ShowBannerAd();
    void HideBannerAd();

    boolean CheckFullAdVisible();
    boolean CheckShowFullAd();
    void LoadFullAd(boolean bRv);
    void ShowFullAd(int ver);
    void DeleteFullAd();

    boolean RV_CheckShow();
    void RV_Show();
}
