/*
 * Base for UDP device types: getDevInfo asks CLib for a device's data using the common, UDP-common
 * and UDP-device info bits, plus a class name that subclasses supply.
 */
package com.selrator.wukit.support_devs;

import com.selrator.clib.CLib;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

import java.util.BitSet;

public abstract class KitBaseUdpDevType extends KitBaseDevType {

	protected KitBaseUdpDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	

	public String getInfoClassName() {
		return "";
	}
	@Override
	public BitSet getInfoFlag() {
		// These are INFO_BIT ordinals 0, 7 and 8.
		BitSet rst = new BitSet();
		rst.set(INFO_BIT.INFO_BIT_COMMON.ordinal());
		rst.set(INFO_BIT.INFO_BIT_UDP_COMMON.ordinal());
		rst.set(INFO_BIT.INFO_BIT_UDP_DEV.ordinal());
		return rst;
	}

	@Override
    public BaseUdpDevInfo getDevInfo(int devHandle) {
        return CLib.ClSdkGetUdpDev(devHandle, getInfoFlag(), getInfoClassName());
    }
}
