package com.selrator.wukit.clibinterface;

/**
 * Holds one alarm event: a type code 0 to 4, a value of 0 or 1, and an int timestamp.
 */
public class ClibRFDoorAlarmInfo {
	public static final byte ALARM_INFO_TYPE_DOOR_ONOFF = 0x0;  //门状态信息
	public static final byte ALARM_INFO_TYPE_DESTROY = 0x1;     //破坏警
	public static final byte ALARM_INFO_TYPE_DESTROY_LOCK = 0x2; //防撬警
	public static final byte ALARM_INFO_TYPE_BODY = 0x3;   //人体警
	public static final byte ALARM_INFO_TYPE_LOWPOWER = 0x4;  //电量低
	
	public static final byte ALARM_INFO_VALUE_CLOSE   = 0x0;     //break
    public static final byte ALARM_INFO_VALUE_OPEN    = 0x1;     //alarm
	
	public byte value;
	public byte info_type;
	public int time_stamp;
	
	@Override
    public String toString() {
	    // Prints the three fields as key=value pairs, for example value=1 info_type=3
	    // time_stamp=100.
	    return "value="+value+" info_type="+info_type+" time_stamp="+time_stamp;
    }
}
