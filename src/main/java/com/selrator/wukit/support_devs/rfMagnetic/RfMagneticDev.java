/*
 * Wraps one door-magnet slave. Info reads return the cached RfMagenticInfo, and each control call
 * sends a CLib command for this device's handle and maps its result code with KitRs.clibRsMap.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.kits.KitRs;

public class RfMagneticDev extends BaseRfDev implements RfMagneticApi{

	protected RfMagenticInfo MagneticInfo;
	
	@Override
	public void setRfDevInfo(BaseRfDevinfo info) {
		
		// Other info types are ignored, which keeps the base copy and the typed copy of the info
		// in step.
		if(info instanceof RfMagenticInfo){
			super.setRfDevInfo(info);
			MagneticInfo = (RfMagenticInfo) info;
		}
	}
	@Override
	public RfMagenticInfo getRfDevInfo() {
		
		return MagneticInfo;
	}

	
	public RfMagneticDev(RfMagenticInfo info) {
		super(info);
		MagneticInfo = info;
	}

	@Override
	public RfMagenticInfo rfmagneticGetInfo() {
		return MagneticInfo;
	}

	@Override
	public int armMagnetic(boolean isArm) {
		
		// true maps to 1 and false to 0 for the guard value byte.
		int is_guard = 1;
		if(false == isArm)
		{
			is_guard = 0;
		}
		// command 2 sets the guard state
		int res = CLib.ClRFDevComCtrl(this.getHandle(), (byte)0, 
				(byte)0  , (byte)2, (byte) is_guard);
		
		return KitRs.clibRsMap(res);
		
	}

	@Override
	public int autoArmMagetic(ClibRFAutoGuardInfo info) {
		// Arming and disarming both forward to the same auto-guard call; the passed info carries
		// the enable flag, type and start and end hours.
		int res = CLib.ClRFCtrlAutoGuard(this.getHandle(), info);
		
		return KitRs.clibRsMap(res);
	}

	@Override
	public int autoDisarmMagetic(ClibRFAutoGuardInfo info) {
		int res = CLib.ClRFCtrlAutoGuard(this.getHandle(), info);
		
		return KitRs.clibRsMap(res);
	}

	@Override
	public int rfMagneticHistory(int last_time) {
		int res = CLib.ClRFDevQueryHistory(this.getHandle(), last_time);
		
		return KitRs.clibRsMap(res);
	}

	@Override
	public int rfMagneticNewHistory(int last_index) {
		int res = CLib.ClRfCommQueryHistroy(this.getHandle(), last_index);
		
		return KitRs.clibRsMap(res);
	}
}
