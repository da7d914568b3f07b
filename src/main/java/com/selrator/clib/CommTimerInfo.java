/*
 * Holds a device's timer capacity, its next on, off and temperature execution times, and its
 * timers in either the timer array or the timers list.
 */
package com.selrator.clib;

import java.util.ArrayList;
import java.util.Collections;

public class CommTimerInfo {
    public static final int SF_MAX_COMMTIMERS = 32;

    public byte max_timer_count;
    public CommTimerExec next_on;
    public CommTimerExec next_off;
    public CommTimerExec next_temp_start;
    public CommTimerExec next_temp_finish;
    public CommTimer[] timer;

    public ArrayList<CommTimer> timers;

    /**
     * Returns a new list copied from a non-empty timer array; otherwise returns the timers field
     * itself, which may be null.
     */
    public ArrayList<CommTimer> getTimerList() {
        if(timer != null && timer.length != 0) {
            ArrayList<CommTimer> listTimers = new ArrayList<>(timer.length);
            Collections.addAll(listTimers, timer);
            return listTimers;
        }
        return timers;
    }
}
