/*
 * Per-device door-magnet operations implemented by RfMagneticDev; the int results are status codes
 * mapped through KitRs.clibRsMap.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;

public interface RfMagneticApi {

	RfMagenticInfo rfmagneticGetInfo();
	
	int armMagnetic(boolean isArm);
	
	int autoArmMagetic(ClibRFAutoGuardInfo info);
	
	int autoDisarmMagetic(ClibRFAutoGuardInfo info);
	
	int rfMagneticHistory(int last_time);
	
	int rfMagneticNewHistory(int last_index);
	
}
