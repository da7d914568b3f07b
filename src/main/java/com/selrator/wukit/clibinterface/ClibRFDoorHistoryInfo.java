package com.selrator.wukit.clibinterface;

/**
 * Holds one door history record. Two records are equal when five fields match: ex_type, ex_value,
 * info_type, time_stamp and value. is_valid is left out of both equals and hashCode, so records
 * that differ only in validity count as equal. The natural order puts the newest record first. The
 * power group and the lock-control group both use the values 1 and 2, so an ex_value code only has
 * meaning together with its ex_type.
 */
public class ClibRFDoorHistoryInfo implements Comparable<ClibRFDoorHistoryInfo>{
	
	public static final byte HISORY_TYPE_ONOFF = 0x0;  //门状态信息
	public static final byte HISORY_TYPE_DISTORY_DOOR = 0x1;     //破坏警
	public static final byte HISORY_TYPE_DISTORY_LOCK = 0x2; //防撬警
	public static final byte HISORY_TYPE_LOW_POWER = 0x3;   //电量低
	public static final byte HISORY_TYPE_LOCK = 0x4;  //上锁
	
	public static final byte TYPE_POWER_LOW = 0x1;   //电量低
	public static final byte TYPE_POWER_EMPTY = 0x2; //电量用尽
	public static final byte TYPE_CTRL_LOCK_APP = 0x1;
	public static final byte TYPE_CTRL_LOCK_REMOTE = 0x2;
	public static final byte TYPE_CTRL_LOCK_PHYSICAL = 0x3; //按遥控器上锁
	public static final byte TYPE_CTRL_LOCK_WIFI = 0x4; //硬件上锁上传的历史,通知app
	public static final byte TYPE_CTRL_LOCK_SYSTEM = 0x5; //系统上锁
	
	public byte ex_type;
	public byte ex_value;
	public byte  info_type;
	public boolean value; //门锁状态
	public int time_stamp;
	public boolean is_valid;

    @Override
    public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    result = prime * result + ex_type;
	    result = prime * result + ex_value;
	    result = prime * result + info_type;
	    result = prime * result + time_stamp;
	    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
	    result = prime * result + (value ? 1231 : 1237);
	    return result;
    }

    @Override
    public boolean equals(Object obj) {
	    if (this == obj)
		    return true;
	    if (obj == null)
		    return false;
	    if (getClass() != obj.getClass())
		    return false;
	    ClibRFDoorHistoryInfo other = (ClibRFDoorHistoryInfo) obj;
	    if (ex_type != other.ex_type)
		    return false;
	    if (ex_value != other.ex_value)
		    return false;
	    if (info_type != other.info_type)
		    return false;
	    if (time_stamp != other.time_stamp)
		    return false;
	    if (value != other.value)
		    return false;
	    return true;
    }

    @Override
    public String toString() {
	    return "RFDoorHistoryInfo [value=" + value + ", info_type="
	            + info_type + ", time_stamp=" + time_stamp + ", ex_type="
	            + ex_type + ", ex_value=" + ex_value + "]";
    }

    @Override
    public int compareTo(ClibRFDoorHistoryInfo another) {
	    // The method uses comparisons instead of subtraction, so it cannot overflow on any int
	    // stamps; for example, 200 against 100 returns -1, which sorts the larger stamp first.
	    return time_stamp>another.time_stamp?-1:(time_stamp==another.time_stamp?0:1);
    }
}
