/*
 * A plain record of a queued event: an ID, four integer parameters, a delay and an attached
 * object.
 */
package com.ellator.game.sportsgostop.lib;

public class ClbUserEvent {
    public int eventId;
    public int param1;
    public int param2;
    public int param3;
    public int param4;
    public int delayTime;
    public Object pData;

    public void SetEvent(int eventId, int param1, int param2, int param3, int param4, int delayTime, Object pData) {
        this.eventId = eventId;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.delayTime = delayTime;
        this.pData = pData;
    }

    /**
     * Copies field by field; pData is shared by reference, not duplicated.
     */
    public void Copy(ClbUserEvent userEvent) {
        this.eventId = userEvent.eventId;
        this.param1 = userEvent.param1;
        this.param2 = userEvent.param2;
        this.param3 = userEvent.param3;
        this.param4 = userEvent.param4;
        this.delayTime = userEvent.delayTime;
        this.pData = userEvent.pData;
    }
}
