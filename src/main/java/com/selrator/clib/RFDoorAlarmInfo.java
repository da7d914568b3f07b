/*
 * Carries one door alarm record (value, info_type, time_stamp), with codes for the info types and
 * for open/close values, plus a toString for logging.
 */
package com.selrator.clib;

public class RFDoorAlarmInfo
{
    public final static byte ALARM_INFO_TYPE_DOOR_ONOFF = 0;
    public final static byte ALARM_INFO_TYPE_DESTROY = 1;
    public final static byte ALARM_INFO_TYPE_DESTROY_LOCK = 2;
    public final static byte ALARM_INFO_TYPE_BODY = 3;
    public final static byte ALARM_INFO_TYPE_LOWPOWER = 4;

    public final static byte ALARM_INFO_VALUE_CLOSE = 0;
    public final static byte ALARM_INFO_VALUE_OPEN = 1;

    public byte value;
    public byte info_type;
    public int time_stamp;

    @Override
    public String toString()
    {
        // Bytes print as signed decimals, so a stored 0xFF shows as -1.
        return "value=" + (int)value + " info_type=" + (int)info_type + " time_stamp=" + time_stamp;
    }
}
