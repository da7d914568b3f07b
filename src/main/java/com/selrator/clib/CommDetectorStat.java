/*
 * Holds a detector's status flags, battery byte, hardware version and three software version
 * bytes, plus two int battery flag constants.
 */
package com.selrator.clib;

public class CommDetectorStat {
    public static final int SF_FLAG_NORMAL_BATTERY=102;
    public static final int SF_FLAG_LOW_BATTERY=103;

    public boolean is_defence;
    public boolean is_alarm;
    public boolean is_pause_alarm;
    public boolean is_low_battery;
    public boolean is_alarm_once;
    public int svn;
    public byte abc_battery;
    public byte hw_ver;
    public byte soft_ver_mar;
    public byte soft_ver_min;
    public byte soft_ver_rev;
    /**
     * Boolean flag kept apart from the version bytes above.
     */
    public boolean is_support_new_history;

}
