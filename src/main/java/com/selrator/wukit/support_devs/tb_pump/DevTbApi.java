package com.selrator.wukit.support_devs.tb_pump;

/**
 * Per-device control. tbConfig takes an Object, so each device type checks its own config class.
 */
public abstract interface DevTbApi {
	Object tbGetInfo();

	int tbSetPower(boolean onoff);

	int tbSetMode(byte mode);

	int tbSetTemp(short temp);

	/**
	 * 下发参数给设备，参考接口文档后操作
	 * 
	 * @param config
	 */
	int tbConfig(Object config);

	/**
	 * 通过条码绑定设备
	 */
	int tbBind(String barCode);

	/**
	 * 故障诊断与云端交互的接口
	 * @param errCodes 故障码
	 * @param name 用户名
	 * @param phone 用户电话
	 * @param email 用户电子邮箱
	 * @param addr 用户地址
	 */
	public int tbFaultDeclare(String errCodes, String name, String phone, String email, String addr);

   
}
