package com.selrator.clib;

public class LanUserRecordItem {
	public int timestamp;
	public int user_id;
	/**
	 * The event code is a byte, so only values 0 to 8 are listed.
	 */
	public byte event_type; // 0 关开灯, 1 开关窗帘, 2 外出模式, 3 开关门, 4 添加删除从设备, 5
	// 修改从设备属性, 6设置、删除定时器,场景，7 设置洗衣参数8 更改SSID和密钥
}
