/*
 * Singleton entry point that resolves an RF slave handle through KitUserManager and forwards each
 * call to the matching RfSlfDev. Lookup failures come back as error codes or null and never reach
 * a device.
 */
package com.selrator.wukit.support_devs.rfslf;

import com.selrator.wukit.clibinterface.ClibRfSlaveSlf;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class RfSlfKit extends BaseRfKit implements KitRfSlfApi {
	private static RfSlfKit _instance = null;
    
    public static RfSlfKit getInstance() {
    	if (_instance == null) {
    		_instance = new RfSlfKit();
    	}
    	return _instance;
    }

	protected RfSlfKit() {
	}

	/**
	 * Sets ret to 0 on success, to -5 when no slave has the handle, and to -2 when the slave is
	 * not an RfSlfDev. Both failure cases return null.
	 */
	private RfSlfDev getRfSlfDev(int rfslaveHandle, IntParam ret) {
		BaseRfDev rfDev;

		ret.setValue(0);
		rfDev = KitUserManager.getInstance().findRfSlave(rfslaveHandle);
		if (rfDev == null) {	// 没有这个设备
			rfDev = null;
			ret.setValue(-5);
		} else if (! (rfDev instanceof RfSlfDev)) {	//设备类型不对
			rfDev = null;
			ret.setValue(-2);
		} else {	//设备类型正确
			rfDev = (RfSlfDev) rfDev;
		}

		return (RfSlfDev) rfDev;
	}

	@Override
	public BaseKit.DevType getDevType(int rfslfHandle) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev rfslfDev = getRfSlfDev(rfslfHandle, ret);
		// DEV_MAX marks a handle that is missing or belongs to another kind of slave.
		return (rfslfDev == null) ? BaseKit.DevType.DEV_MAX : BaseKit.DevType.DEV_RF_SLF;
	}
	
	@Override
	public ClibRfSlaveSlf rfslfGetInfo(int rfslaveHandle) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev rfDev = getRfSlfDev(rfslaveHandle, ret);
		return (rfDev == null) ? null : rfDev.rfslfGetInfo();
	
	}
	
	@Override
	public int rfslfSetPower(int rfslaveHandle, int which, boolean power) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev rfDev = getRfSlfDev(rfslaveHandle, ret);
		// When the lookup fails, the code set by getRfSlfDev (-5 or -2) is returned in place of a
		// device result.
		return (rfDev == null) ? ret.getValue() : rfDev.rfslfSetPower(which, power);

	}
	
	@Override
	public int rfslfSetAll(int rfslaveHandle, boolean power) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev rfDev = getRfSlfDev(rfslaveHandle, ret);
		return (rfDev == null) ? ret.getValue() : rfDev.rfslfSetAll(power);
	}

}
