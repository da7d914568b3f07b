package com.selrator.wukit.clibinterface;

/**
 * Holds a group count as a byte and the on/off state as an int.
 */
public class ClibRfSlaveSlfStat {
	public byte group_num;
	public int on_off_stat;
}
