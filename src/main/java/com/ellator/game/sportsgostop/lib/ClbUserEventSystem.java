/*
 * A fixed queue of ten preallocated events that are overwritten in place rather than newly
 * allocated.
 */
package com.ellator.game.sportsgostop.lib;

public class ClbUserEventSystem {
    static ClbUserEvent[] userEvent;

    static final int MAX_USER_EVENT = 10;
    /**
     * Index of the last queued event, or -1 when empty. getUserEventCount returns this index, so a
     * single queued event reads as 0.
     */
    static int eventCount;

    public static void init() {
        eventCount = -1;
        userEvent = new ClbUserEvent[MAX_USER_EVENT];
        for (int i = 0; i < MAX_USER_EVENT; ++i)
            userEvent[i] = new ClbUserEvent();
    }

    public static void sendUserEvent(int eventId, int param1, int param2, int param3, int param4, int delayTime, Object pData) {
        if (eventCount + 1 == MAX_USER_EVENT) return;
        userEvent[++eventCount].SetEvent(eventId, param1, param2, param3, param4, delayTime, pData);
    }

    public static int getUserEventCount() {
        return eventCount;
    }

    public static ClbUserEvent getUserEvent(int i) {
        if (i > eventCount) return null;
        return userEvent[i];
    }

    /**
     * Removes an event by shifting later ones down a slot. With eventCount 3, deleting 1 copies 2
     * into 1 and 3 into 2, leaving eventCount at 2. Targets past the end are ignored.
     */
    public static void deleteUserEvent(int target) {
        if (target == eventCount) {
            --eventCount;
            return;
        }
        if (target < eventCount) {
            while (target < eventCount) {
                // The left index is read before the increment, so each pass copies slot target+1
                // into slot target.
                userEvent[target++].Copy(userEvent[target]);
            }
            --eventCount;
        }
    }
}
