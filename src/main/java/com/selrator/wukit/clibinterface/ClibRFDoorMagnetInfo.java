package com.selrator.wukit.clibinterface;

/**
 * Bundles door state, two auto-guard settings, the latest alarm and the history array.
 */
public class ClibRFDoorMagnetInfo {

	public ClibRFDoorMagnetState stat;
	
	public ClibRFAutoGuardInfo auto_on;
	
	public ClibRFAutoGuardInfo auto_off;
	
	public ClibRFDoorAlarmInfo alarm_info;
	
	public ClibRFDoorHistoryInfo[] his;
}
