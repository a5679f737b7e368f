package com.ellator.game.sportsgostop.data;

import android.app.Activity;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.ads.AdControl;
import com.ellator.game.sportsgostop.host.GameServer;

/**
 * Applet.netManager: the ad control and the link to the game server.
 */
public class NetManager {
    public AdControl adControl;
    public NetData netData = new NetData();

    /**
     * Builds the ad control with its networks. Must run on the UI thread, since AdControl binds
     * its Handler to the thread that creates it.
     */
    public void InitClass(Activity activity) {
        adControl = new AdControl();
        adControl.InitClass(activity);
        adControl.Initialize();
        adControl.init();
    }

    /** Title screen: logs in to the server, which gives the user number. */
    public void InitStart() {
        Applet.userData.uniqueNum = GameServer.Login();
    }

    /** Title screen, after InitStart: fetches the message and gift lists. */
    public void InitStart_2() {
        netData.RequestMsgList();
    }
}
