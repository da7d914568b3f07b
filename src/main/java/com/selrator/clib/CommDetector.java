/*
 * Groups a detector's history entries, status, alarm times and latest alarm record.
 */
package com.selrator.clib;

public class CommDetector {
    public CommDetectorHistory[] his;
    public CommDetectorStat stat;
    public CommDetectorAlarmTime alarm_time;
    public CommDetectorAlarm alarm_info;
}
