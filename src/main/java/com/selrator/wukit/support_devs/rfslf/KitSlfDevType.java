/*
 * Device-type descriptor that ties the registered RF type codes to RfSlfInfo records and wraps
 * each matching slave record in an RfSlfDev.
 */
package com.selrator.wukit.support_devs.rfslf;

import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseRfDevType;

public class KitSlfDevType extends KitBaseRfDevType {

	public KitSlfDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}

	@Override
	public String getSlaveInfoClassName() {
		// Turns the dotted class name into slash-separated form.
		return RfSlfInfo.class.getName().replace('.', '/');
	}

	@Override
	public BaseRfDev generateRfSlave(int rfdevHandle, int slaveHandle) {
		BaseRfDevinfo rfInfo = getRfSlaveInfo(rfdevHandle, slaveHandle);
		// Returns null when there is no record or the record is not an RfSlfInfo, so callers get
		// no device instead of a failed cast.
		return (rfInfo==null || !(rfInfo instanceof RfSlfInfo)) ? null : new RfSlfDev((RfSlfInfo)rfInfo);
	}

}
