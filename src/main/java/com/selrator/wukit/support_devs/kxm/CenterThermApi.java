/*
 * Per-device contract for a central AC thermostat. It covers a no-argument info read,
 * power/temperature control, timer set/delete/refresh, and setters for temperature curve, child
 * lock, temperature control and smart mode.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimer;

public interface CenterThermApi {
	KxmThermInfo centerAcCtrl();
	int centerAcCtrl(byte on_off, byte temp);
	
	int centerAcTimerSet(CommTimer timer);
	int centerAcTimerDel(int index);
	int centerAcTimerRefersh();
	
	int centerAcSetTempCurv(AcTempCurve curv);
	int centerAcSetChildLock(byte ch_lock);
	int centerAcSetTempCtrl(AcTempCtrl temp_ctrl);
	int centerAcSetSmart(boolean is_on);

}
