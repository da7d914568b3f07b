/*
 * Wraps one UDP thermostat. It keeps a typed reference to its info so status reads return the
 * stored native record. Control commands go to CLib using the device handle.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibHyThermostatInfo;
import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class HyThermostatDev extends BaseUdpDev implements HyThermostApi {
	protected HyThermostatInfo hythInfo;
	
	public HyThermostatDev(HyThermostatInfo info){
		super(info);
		this.hythInfo = info;
	}
	
	@Override
	public HyThermostatInfo getDevInfo(){
		return hythInfo;
	}
	@Override
	public void setDevInfo(BaseWifiDevInfo info){
		// Info of any other class is ignored, so hythInfo and the base class's info are only ever
		// replaced together.
		if(info instanceof HyThermostatInfo){
			super.setDevInfo(info);
			hythInfo = (HyThermostatInfo)info;
		}
	}

	@Override
	public ClibHyThermostatInfo hythGetInfo() {
		return hythInfo.hythInfo;
	}

	@Override
	public int hythCtrl(byte on_off, int temp) {
		// The raw native return code is translated through KitRs.clibRsMap before reaching the
		// caller.
		int ret = CLib.ClHyThermostatCtrl(getHandle(), on_off, temp);
		return KitRs.clibRsMap(ret);
	}
}
