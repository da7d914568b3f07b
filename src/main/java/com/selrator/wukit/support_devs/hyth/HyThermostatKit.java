/*
 * Singleton entry point that addresses thermostats by handle. Each call looks the device up in the
 * user manager, checks that it is a HyThermostatDev, and delegates to it. A failed lookup shows up
 * as null from hythGetInfo and as a negative code from hythCtrl.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.wukit.clibinterface.ClibHyThermostatInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.CommUdpKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

public class HyThermostatKit extends CommUdpKit implements KitHyThermostatApi{
	private static HyThermostatKit _instance = null;
	public static HyThermostatKit getInstance(){
		if(_instance==null){
			_instance = new HyThermostatKit();
		}
		return _instance;
	}
	protected HyThermostatKit(){
	}

	/**
	 * Resolves a handle and writes 0 to err on success, -5 when no device has the handle, and -2
	 * when it is another kind of device. Both failures return null.
	 */
	private HyThermostatDev getHyDev(int handle, IntParam err){
		HyThermostatDev d = null;
		err.setValue(0);
		BaseWifiDev t = KitUserManager.getInstance().findWifiDev(handle);
		if(t==null){
			err.setValue( -5 );
		} else {
			if(!(t instanceof HyThermostatDev)){
				err.setValue( -2 );
			} else {
				d = (HyThermostatDev)t;
			}
		}
		return d;
	}

	@Override
	public BaseKit.DevType getDevType(int handle){
        BaseKit.DevType type = BaseKit.DevType.DEV_UNKNOWN;
        // Handles that are unknown or belong to other device kinds report DEV_UNKNOWN.
        BaseWifiDev d = KitShareData.userManager.findWifiDev(handle);
        if( (d!=null) && (d instanceof HyThermostatDev) ){
            type = BaseKit.DevType.DEV_HY_TH;
        }
        return type;
    }

	@Override
	public ClibHyThermostatInfo hythGetInfo(int handle) {
		IntParam err = IntParam.valueOf(0);
		HyThermostatDev d = getHyDev(handle, err);
		if(d==null){
			return null;
		}
		return d.hythGetInfo();
	}

	@Override
	public int hythCtrl(int handle, byte on_off, int temp) {
		IntParam err = IntParam.valueOf(0);
		HyThermostatDev d = getHyDev(handle, err);
		if(d==null){
			// Returns -5 or -2 from getHyDev here, not a KitRs-mapped native code.
			return err.getValue();
		}
		return d.hythCtrl(on_off, temp);
	}
}
