package com.selrator.wukit.support_devs.rfslf;

import com.selrator.wukit.clibinterface.ClibRfSlaveSlf;

/**
 * Handle-based entry points. Each call looks up the slave by handle before it acts.
 */
public interface KitRfSlfApi {
	/**
	 * @brief 获取从设备信息
	 * 
	 * @return 返回为null表示不存在
	 */
	public ClibRfSlaveSlf rfslfGetInfo(int slaveHandle);
	
	/**
	 * 设置电源状态
	 * @param which: 哪一路
	 * @param power: 电源状态
	 */
	public int rfslfSetPower(int slaveHandle, int which, boolean power);
	
	public int rfslfSetAll(int slaveHandle, boolean power);

}
