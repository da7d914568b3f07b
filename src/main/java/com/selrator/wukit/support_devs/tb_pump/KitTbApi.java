/*
 * Handle-based form of the DevTbApi device calls, plus a device-type query and a setter for the
 * set of supported types.
 */
package com.selrator.wukit.support_devs.tb_pump;

import java.util.BitSet;

public interface KitTbApi {
	/**
	 * @brief 获取设备类型
	 * 
	 * @param devHandle
	 */
	int tbGetDevType(int devHandle);

	Object tbGetInfo(int devHandle);

	/**
	 * 执行ctrl_stat 操作
	 * 
	 * @param devHandle
	 * @param onoff
	 */
	int tbSetPower(int devHandle, boolean onoff);

	int tbSetMode(int devHandle, byte mode);

	int tbSetTemp(int devHandle, short temp);

	/**
	 * At device level, TbHouseDev accepts only a ClibTbHouseWconfig here and returns -15 for
	 * anything else.
	 */
	int tbConfig(int devHandle, Object config);

	int tbBind(int devHandle,String barCode);
	
	int tbSetSupportDev(BitSet supportDevType);
	
	/**
	 * 故障诊断与云端交互的接口
	 */
	int tbFaultDeclare(int devHandle, String errCodes, String name, String phone, String email, String addr);

}
