/*
 * Handle-based form of the central thermostat operations. Every method takes the device handle
 * first, and centerAcGetInfo returns KxmThermInfo. Timers are set with a CommTimer and deleted by
 * index.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimer;

public interface KitCenterThermApi {
	KxmThermInfo centerAcGetInfo(int handle);
	int centerAcCtrl(int handle, byte on_off, byte temp);
	
	int centerAcTimerSet(int handle, CommTimer timer);
	int centerAcTimerDel(int handle, int index);
	int centerAcTimerRefersh(int handle);
	
	int centerAcSetTempCurv(int handle ,AcTempCurve curv);
	int centerAcSetChildLock(int handle ,byte ch_lock);
	int centerAcSetTempCtrl(int handle ,AcTempCtrl temp_ctrl);
	int centerAcSetSmart(int handle ,boolean isOn);
}
