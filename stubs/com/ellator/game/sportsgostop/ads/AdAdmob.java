package com.ellator.game.sportsgostop.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.CanvasData;

/**
 * Stand-in for the AdMob network (banner, interstitial, rewarded video); nothing is loaded or
 * shown. The banner stays hidden with height 0. An interstitial is always ready and closes as soon
 * as no screen is fading out, so a screen change posted together with it lands first. A rewarded video
 * is always available and finishes at once: like the network's callback, the end is marked on the
 * UI thread after RV_Show returns. Update hands each end to AdControl in the game frame.
 */
public class AdAdmob implements AdsInterface {
    Handler m_handler;
    volatile boolean m_bRvDone;
    volatile boolean m_bFullShow;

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
        if (m_bFullShow && ((CanvasData) Applet.canvasStack.Peek()).canvas.runState != 2) {
            m_bFullShow = false;
            if (adControl.fullAdsType == AdControl.FULL_ADS_TYPE_NORMAL)
                adControl.ApplyFullAd();
        }
    }

    public boolean CheckBannerVisible() { return false; }
    public int GetHeightBannerAd() { return 0; }
    public void LoadBannerAd() {}
    public void ShowBannerAd() {}
    public void HideBannerAd() {}

    public boolean CheckFullAdVisible() { return m_bFullShow; }
    public boolean CheckShowFullAd() { return true; }
    public void LoadFullAd(boolean bRv) {}
    public void ShowFullAd(int ver) {
        m_bFullShow = true;
    }
    public void DeleteFullAd() {}

    public boolean RV_CheckShow() { return true; }
    public void RV_Show() {
        m_handler.post(() -> m_bRvDone = true);
    }
}
