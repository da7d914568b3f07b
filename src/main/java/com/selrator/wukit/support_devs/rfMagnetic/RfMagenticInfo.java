/*
 * Snapshot of a door-magnet slave's state, alarm, history and auto-guard settings, filled by
 * KitMagneticDevType.convertEplug from native slave data.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.clib.RfCommAlarmInfo;
import com.selrator.clib.RfCommHistoryInfo;
import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.selrator.wukit.clibinterface.ClibRFDoorAlarmInfo;
import com.selrator.wukit.clibinterface.ClibRFDoorHistoryInfo;
import com.selrator.wukit.clibinterface.ClibRFDoorMagnetState;
import com.selrator.wukit.devdata.BaseRfDevinfo;

public class RfMagenticInfo extends BaseRfDevinfo{
	
	public ClibRFDoorMagnetState stat;
	
	public ClibRFDoorAlarmInfo alarm_info;

	public ClibRFDoorHistoryInfo[] his;
	
	public ClibRFAutoGuardInfo auto_on;
	
	public ClibRFAutoGuardInfo auto_off;
	
	/**
	 * Set instead of his when the state reports new-history support; otherwise null.
	 */
	public RfCommHistoryInfo chi;
	
	public RfCommAlarmInfo cai;
}
