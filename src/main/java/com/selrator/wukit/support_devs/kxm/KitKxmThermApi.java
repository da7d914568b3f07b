/*
 * Handle-based thermostat operations. The info read returns the native ClibKxmTherInfo record.
 * Control, timer and setting calls follow the central thermostat method set and return int codes.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimer;
import com.selrator.wukit.clibinterface.ClibKxmTherInfo;

public interface KitKxmThermApi {
	ClibKxmTherInfo kxmtGetInfo(int handle);
	int kxmtCtrl(int handle ,byte onOff, byte temp);
	
	int kxmtTimerSet(int handle ,CommTimer timer);
	int kxmtTimerDel(int handle ,int index);
	int kxmtTimerRefersh(int handle );
	
	int kxmtSetTempCurv(int handle ,AcTempCurve curv);
	int kxmtSetChildLock(int handle ,byte ch_lock);
	int kxmtSetTempCtrl(int handle ,AcTempCtrl temp_ctrl);
	int kxmtSetSmart(int handle ,boolean isOpen) ;
}
