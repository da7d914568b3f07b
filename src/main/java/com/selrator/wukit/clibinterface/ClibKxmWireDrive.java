/*
 * Bundles host settings, an array of per-pump records and two data flags; the mode constants 0 to
 * 2 are the values for the host's mode byte.
 */
package com.selrator.wukit.clibinterface;

public class ClibKxmWireDrive {
	
	public static final byte KXM_MODE_WATER = 0;
	public static final byte KXM_MODE_HEAT = 1;
	public static final byte KXM_MODE_COLD = 2;
	
	public boolean is_data_valid;
	public boolean has_receive_data;
	public ClibKxmWireHost hinfo;
	public ClibKxmWireStat[] pump;
}
