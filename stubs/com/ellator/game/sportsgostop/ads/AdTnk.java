package com.ellator.game.sportsgostop.ads;

import android.app.Activity;

import com.ellator.game.sportsgostop.Applet;

/**
 * Stand-in for the Tnk network (offerwall and exit ad). The offerwall opens nothing and reports 0
 * points, which Update hands to AdControl.ApplyOfferwallReward in the game frame. The exit ad is
 * never shown. Banner, interstitial and rewarded video are not taken from this network.
 */
public class AdTnk implements AdsInterface {
    /** Points the offerwall reported, -1 when none are waiting. */
    volatile int m_point = -1;

    public AdTnk() {}

    public void OfferwallInit() {}
    public void callShowOffers() {
        QueryPoint();
    }
    public void QueryPoint() {
        m_point = 0;
    }
    public boolean CheckShowExitAd() { return false; }
    public void ShowExitAd() {}

    public void Initialize(Activity activity) {}
    public void init() {}
    public void OnStart() {}
    public void OnStop() {}
    public void OnResume() {}
    public void OnPause() {}
    public void OnDestroy() {}

    public void Update() {
        if (m_point >= 0) {
            int point = m_point;
            m_point = -1;
            Applet.netManager.adControl.ApplyOfferwallReward(point);
        }
    }

    public boolean CheckBannerVisible() { return false; }
    public int GetHeightBannerAd() { return 0; }
    public void LoadBannerAd() {}
    public void ShowBannerAd() {}
    public void HideBannerAd() {}

    public boolean CheckFullAdVisible() { return false; }
    public boolean CheckShowFullAd() { return false; }
    public void LoadFullAd(boolean bRv) {}
    public void ShowFullAd(int ver) {}
    public void DeleteFullAd() {}

    public boolean RV_CheckShow() { return false; }
    public void RV_Show() {}
}
