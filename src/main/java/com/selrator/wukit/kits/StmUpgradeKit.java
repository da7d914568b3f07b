/*
 * Sends STM firmware upgrade calls, by device handle, to the matching StmUpgradeDev, and adds
 * these calls to the UDP kit base. The lookup helper writes a status to an IntParam: OK when
 * found, NOT_FOUND when no wifi device has the handle, and NOT_SUPPORT when the device cannot be
 * upgraded.
 */
package com.selrator.wukit.kits;

import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.dev.StmUpgradeDev;
import com.selrator.wukit.kitapis.KitStmUpgradeApi;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public abstract class StmUpgradeKit extends CommUdpKit implements KitStmUpgradeApi{

	/**
	 * ret is an out-parameter; it is set to OK first and then overwritten on each failure path,
	 * and the method returns null in both failure cases.
	 */
	private StmUpgradeDev getStmUpgradeDev(int handle,IntParam ret){
		ret.setValue(KitRs.OK);
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		if(dev == null){
			ret.setValue(KitRs.NOT_FOUND);
			return null;
		}
		
		if(dev instanceof StmUpgradeDev){
			return (StmUpgradeDev)dev;
		}else{
			ret.setValue(KitRs.NOT_SUPPORT);
			return null;
		}
	}

	@Override
	public boolean isNewVerionAvailable(int handle) {
		IntParam ret=IntParam.valueOf(0);
		StmUpgradeDev dev = getStmUpgradeDev(handle,ret);
		if(dev != null ){
			return dev.isNewVerionAvailable();
		}else{
			// A missing device and an unsupported device both give false, so the caller cannot
			// tell them apart.
			return false;
		}
	}

	@Override
	public int stmUpgrade(int handle) {
		IntParam ret=IntParam.valueOf(0);
		StmUpgradeDev dev = getStmUpgradeDev(handle,ret);
		if(dev != null ){
			return dev.stmUpgrade();
		}else{
			// Returns NOT_FOUND (-5) or NOT_SUPPORT (-2) from the lookup; otherwise it returns the
			// device's own upgrade result.
			return ret.getValue();
		}
	}

}
