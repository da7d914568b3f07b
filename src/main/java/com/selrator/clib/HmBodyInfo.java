/*
 * Holds a body-sensor state: version bytes, battery, break, low-battery and guard flags, alarm
 * settings, and a history array with a count.
 */
package com.selrator.clib;

public class HmBodyInfo
{
    /**
     * Control codes 1 and 2, kept as bytes.
     */
    public static final byte HM_CTRL_GRARD = 1;
    public static final byte HM_CTRL_FREQ = 2;
    
    public byte hw_ver;    
    public byte soft_ver_mar;
    public byte soft_ver_min;
    public byte soft_ver_rev;
    public byte battary;
    public boolean is_break;
    public boolean is_low_battary_warn;
    public boolean is_guard;    
    public int last_guard_time;    
    public CommDetectorAlarmTime alarm_time;
    public RFDoorAlarmInfo alarm_info;
    public boolean is_support_new_history;
    public int detectd_num;
    public RFDoorHistoryInfo[] his;
}
