package com.selrator.wukit.clibinterface;

/**
 * Groups notices, lock state, the last pin and user entries; the four ACK codes 100 to 103 fit in
 * a signed byte, so the casts keep their values.
 */
public class ClibRfSlaveHtl {
	public ClibHtlNoticeStat[] info_notice;
	public ClibHtlLockStat lock_stat;
	public ClibHtlSetPinParam last_pin;
	public ClibHtlUserManageStat[] user_manage;
	
	public static final byte ACK_SET_VOL = (byte)100;
	public static final byte ACK_SET_LANG = (byte)101;
	public static final byte ACK_LOCAL_OPEN = (byte)102;
	public static final byte ACK_QUERY_PIN = (byte)103;
}
