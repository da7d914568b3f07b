/*
 * Lazily created singleton that serves handle-based door-magnet calls. Each method looks up the RF
 * slave through KitUserManager and checks that it is an RfMagneticDev. It then forwards to that
 * device, or returns the lookup's error code when the check fails.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class RfMagneticKit extends BaseRfKit implements KitRfMagneticApi {
	
	private static RfMagneticKit _instance = null;
		
	static public RfMagneticKit getInstance(){
		
		if(_instance ==null){
			_instance = new RfMagneticKit();
		}
		
		return _instance;
		
	}
	
	protected RfMagneticKit() {
		
	}
	
	/**
	 * Writes 0 into ret on success, -5 when no RF slave has the handle and -2 when the slave is
	 * another device type, returning null in both failure cases.
	 */
	private RfMagneticDev  getRfMagneticDev(int handle,IntParam ret){
		
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
		if(dev==null)
		{
			ret.setValue(-5);
			return null;
			
		}else if(!(dev instanceof RfMagneticDev))
		{
			ret.setValue(-2);
			return null;
			
		}
		
		return (RfMagneticDev) dev;
		
	}
	
	@Override
	public BaseKit.DevType getDevType(int handle) {
		
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev rfSlfDev = getRfMagneticDev(handle,ret);
		// Any failed lookup, whether the slave is missing or of the wrong type, reports DEV_MAX.
		if(rfSlfDev == null)
		{
			return BaseKit.DevType.DEV_MAX;
		}else
		{
			return BaseKit.DevType.DEV_DOORMAGNET;
		}
		
	}

	@Override
	public RfMagenticInfo rfmagneticGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		
		// Unlike the int methods, a failed lookup gives null here, not an error code.
		return thermDev==null?null:thermDev.rfmagneticGetInfo();
	}

	@Override
	public int armMagnetic(int handle, boolean isArm) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		
		// For example, an unknown handle returns -5 without sending any command.
		return thermDev==null?ret.getValue():thermDev.armMagnetic(isArm);
	}

	@Override
	public int autoArmMagetic(int handle,ClibRFAutoGuardInfo info) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		
		return thermDev==null?ret.getValue():thermDev.autoArmMagetic(info);
	}

	@Override
	public int autoDisarmMagetic(int handle,ClibRFAutoGuardInfo info) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		
		return thermDev==null?ret.getValue():thermDev.autoDisarmMagetic(info);
	}

	@Override
	public int rfMagneticHistory(int handle,int last_time) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		
		// last_time is passed unchanged to the legacy history query; rfMagneticNewHistory uses an
		// index for the new history instead.
		return thermDev==null?ret.getValue():thermDev.rfMagneticHistory(last_time);
	}

	@Override
	public int rfMagneticNewHistory(int handle,int last_index) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		
		return thermDev==null?ret.getValue():thermDev.rfMagneticNewHistory(last_index);
	}
 
}
