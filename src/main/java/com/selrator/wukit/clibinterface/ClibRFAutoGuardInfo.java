package com.selrator.wukit.clibinterface;

/**
 * Describes an auto-guard window from a start hour to an end hour; the two mode values are static
 * but not final.
 */
public class ClibRFAutoGuardInfo {
	
	public static byte MODE_AUTO_GUARD_ON = 0x1;
	public static byte MODE_AUTO_GUARD_OFF = 0x2;
	
	public boolean enable;
	public byte start_hour;
	public byte end_hour;
	public byte type;
}
