package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.host.GameServer;
import com.ellator.game.sportsgostop.lib.ClbUtil;

/**
 * Server lists of the player: messages and gifts. The main menu asks again once MSG_REQUEST_GAP
 * has passed since the last request.
 */
public class NetData {
    public static final long MSG_REQUEST_GAP = 10 * 60 * 1000;
    public long msgRequestTime;

    public void RequestMsgList() {
        Applet.messageBox.msgList = GameServer.GetMessageList();
        Applet.messageBox.gift.listServerCnt = GameServer.GetGiftCount();
        msgRequestTime = ClbUtil.CurrentTimeMs();
    }

    public void CheckMsgRequestTime() {
        if (ClbUtil.CurrentTimeMs() - msgRequestTime >= MSG_REQUEST_GAP)
            RequestMsgList();
    }
}
