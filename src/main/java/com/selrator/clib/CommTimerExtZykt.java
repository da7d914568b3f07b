/*
 * Holds a mode byte, compared against the KXM_WM_ constants, and a tmp byte; the copy constructor
 * copies both fields.
 */
package com.selrator.clib;

public class CommTimerExtZykt {
    public static final byte KXM_WM_UNKNOWN = 0x00;
    public static final byte KXM_WM_COLD = 0x01;
    public static final byte KXM_WM_FAN_HOT = 0x02;
    public static final byte KXM_WM_WATER_HOT = 0x03;
    public static final byte KXM_WM_FAN_WATER_HOT = 0x04;

    public byte mode;
    public byte tmp;

    public CommTimerExtZykt(CommTimerExtZykt ctez) {
        mode = ctez.mode;
        tmp = ctez.tmp;
    }

    public CommTimerExtZykt() {
    }
}
