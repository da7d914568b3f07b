package com.selrator.wukit.clibinterface;

/**
 * Holds one history entry: its type, value, timestamp, extended type and value, and a validity
 * flag.
 */
public class ClibRfSlaveHistoryItem {
	public byte type;      //DoorLock_AlarmType
	public byte value;  //DoorLock_AlarmState或者门锁上锁状态GardenStatus
	public int timestamp;
	public byte ex_type;// 具体的类型,查看下面类型定义. 
	public byte ex_value;
	public boolean valid;
}
