package com.ellator.game.sportsgostop.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.ClbThreadSystem;

/**
 * Stand-in for the AdMob network (banner, interstitial, rewarded video); nothing is loaded or
 * shown. The banner stays hidden with height 0. An interstitial is always ready and closes after
 * one second of frames, so a screen change posted together with it lands first. A rewarded video
 * is always available and finishes at once: like the network's callback, the end is marked on the
 * UI thread after RV_Show returns. Update hands each end to AdControl in the game frame.
 */
public class AdAdmob implements AdsInterface {
    Handler m_handler;
    volatile boolean m_bRvDone;
    /** Frames left before the interstitial closes, -1 when none is showing. */
    volatile int m_fullShowTick = -1;

    public AdAdmob() {}

    public void Initialize(Activity activity) {
        m_handler = new Handler(Looper.getMainLooper());
    }
    public void init() {}
    public void OnStart() {}
    public void OnStop() {}
    public void OnResume() {}
    public void OnPause() {}
    public void OnDestroy() {}

    public void Update() {
        AdControl adControl = Applet.netManager.adControl;
        if (m_bRvDone) {
            m_bRvDone = false;
            adControl.ApplyRewardVideo();
        }
        if (m_fullShowTick >= 0 && m_fullShowTick-- == 0) {
            if (adControl.fullAdsType == AdControl.FULL_ADS_TYPE_NORMAL)
                adControl.ApplyFullAd();
        }
    }

    public boolean CheckBannerVisible() { return false; }
    public int GetHeightBannerAd() { return 0; }
    public void LoadBannerAd() {}
    public void ShowBannerAd() {}
    public void HideBannerAd() {}

    public boolean CheckFullAdVisible() { return m_fullShowTick >= 0; }
    public boolean CheckShowFullAd() { return true; }
    public void LoadFullAd(boolean bRv) {}
    public void ShowFullAd(int ver) {
        m_fullShowTick = ClbThreadSystem.TICK_PER_SECOND;
    }
    public void DeleteFullAd() {}

    public boolean RV_CheckShow() { return true; }
    public void RV_Show() {
        m_handler.post(() -> m_bRvDone = true);
    }
}
