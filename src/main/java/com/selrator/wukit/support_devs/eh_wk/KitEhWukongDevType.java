/*
 * Device type that fetches enhanced plug info from CLib using an info-flag bit set and wraps it in
 * an EhAirplugDev.
 */
package com.selrator.wukit.support_devs.eh_wk;

import com.selrator.clib.CLib;
import com.selrator.wukit.support_devs.KitBaseDevType;

import java.util.BitSet;

/**
 * Wukong的增强版，是指在空调上用到遥控器的Wukong设备.
 * 
 */
public class KitEhWukongDevType extends KitBaseDevType {

	public KitEhWukongDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}

	/**
	 * 得到设备的信息标志
	 * 
	 * @return 标志
	 */
	@Override
	public BitSet getInfoFlag() {
		BitSet flag = new BitSet();

		// Sets every bit below INFO_BIT_EPLUG's ordinal, then the EH_WK bit; if EPLUG were ordinal
		// 3, bits 0 to 2 plus EH_WK would be requested.
		for (int i = 0; i < INFO_BIT.INFO_BIT_EPLUG.ordinal(); i++) {
			flag.set(i);
		}
		flag.set(INFO_BIT.INFO_BIT_EH_WK.ordinal());

		return flag;
	}

	/**
	 * 获取设备的信息
	 * 
	 * @param handle
	 *            设备的handle
	 * @return 设备的信息
	 */
	@Override
	public EhAirplugInfo getDevInfo(int handle) {
		return CLib.ClSdkGetDevEhAirplug(handle, getInfoFlag());
	}

	/**
	 * 产生设备的类实例
	 * 
	 * @return Wukong设备实例
	 */
	@Override
	public EhAirplugDev generateDev(int handle) {
		EhAirplugInfo info = getDevInfo(handle);
		// A null info from CLib yields no device.
		return (info != null) ? new EhAirplugDev(info) : null;
	}

}
