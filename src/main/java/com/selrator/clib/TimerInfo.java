/*
 * Summarizes a device's timers: whether the next on and off events are in effect, their day, hour
 * and minute, the on_minute and off_minute values, a timer count and arrays of plain and periodic
 * timers.
 */
package com.selrator.clib;

public class TimerInfo {
    public boolean on_effect;
    public int next_on_day;
    public int next_on_hour;
    public int next_on_min;
    public int on_minute;
    public boolean off_effect;
    public int next_off_day;
    public int next_off_hour;
    public int next_off_min;
    public int off_minute;
    public int timer_count;
    public UdpTimer[] timers;
    public UdpPeriodTimer[] period_timers;
}
