package com.selrator.clib;

/**
 * Describes one access point: its type, id, serial number, name, station count, major/minor/revise
 * version, and group and template ids.
 */
public class CommApItem {
	public byte type;
	public byte ap_id;//AP的id
	public long sn; //sn的序列号
  	public String ap_name;//名字
	public byte sta_num;//连接的设备的个数
	public byte major;//version
   	public byte minor;
	public byte revise;
 	public byte group_id;
 	public byte templet_id;
}
