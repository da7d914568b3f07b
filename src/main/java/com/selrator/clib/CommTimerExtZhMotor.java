/*
 * CommTimer subclass with a location byte; new instances are TYPE_ON with zero duration.
 */
package com.selrator.clib;

public class CommTimerExtZhMotor extends CommTimer {
    public byte location;

    public CommTimerExtZhMotor(byte location) {
        this.type = CommTimer.TYPE_ON;
        this.location = location;
        this.duration = 0;
    }
}
