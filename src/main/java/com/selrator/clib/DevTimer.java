/*
 * Device timer with time, week and flags, sortable by time of day.
 */
package com.selrator.clib;

public class DevTimer implements  Comparable<DevTimer> {
    public int id;
    public int minute;
    public int hour;
    public int week;
    public boolean onoff;
    public boolean enable; //定时器是否有效

    /**
     * Compares hour*60+minute only, so 7:30 (450) sorts before 8:00 (480) regardless of week.
     */
    @Override
    public int compareTo(DevTimer dtime) {
        int src = hour * 60 + minute;
        int dst = dtime.hour * 60 + dtime.minute;
        return (src > dst)?1 : ((src == dst)?0 : -1);
    }
}
