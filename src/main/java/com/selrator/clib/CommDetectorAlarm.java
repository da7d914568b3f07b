/*
 * Holds one detector alarm record: an info_type, a value to be read against that type, and an int
 * timestamp.
 */
package com.selrator.clib;

public class CommDetectorAlarm {
    /**
     * Compare with the ALARM_INFO_TYPE_ constants, then read value against the ALARM_INFO_VALUE_
     * constants listed under the matching type.
     */
    public byte info_type;
    public byte value;
    public int time_stamp;

    public static final byte ALARM_INFO_TYPE_ALARM = 0;
    public static final byte ALARM_INFO_VALUE_RESTART = 0;
    public static final byte ALARM_INFO_VALUE_ALARM = 1;
    public static final byte ALARM_INFO_VALUE_REALARM = 0;

    public static final byte ALARM_INFO_TYPE_BATERRAY=1;
    public static final byte ALARM_INFO_VALUE_ERBATERRAY=0;
    public static final byte ALARM_INFO_VALUE_BATERRAY_LOW=1;

    public static final byte ALARM_INFO_TYPE_PAUSE=2;
    public static final byte ALARM_INFO_VALUE_PAUSE=1;

}
