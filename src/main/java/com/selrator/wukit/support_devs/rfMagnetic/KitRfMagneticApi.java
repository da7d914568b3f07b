/*
 * Handle-based door-magnet operations, implemented by RfMagneticKit; each method mirrors
 * RfMagneticApi but takes the slave handle first.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;

public interface KitRfMagneticApi {
	
	RfMagenticInfo rfmagneticGetInfo(int handle);
	
	int armMagnetic(int handle,boolean isArm);
	
	int autoArmMagetic(int handle,ClibRFAutoGuardInfo info);
	
	int autoDisarmMagetic(int handle,ClibRFAutoGuardInfo info);
	
	int rfMagneticHistory(int handle,int last_time);
	
	int rfMagneticNewHistory(int handle,int last_index);
}
