package com.selrator.clib;

/** 空调状态信息 */
public class IaAircondition {
	// Marco
	/** 模式自动 0x00 */
	public final static int AIRCONDITION_MODE_AUTO = 0;
	/** 模式制热 0x01 */
	public final static int AIRCONDITION_MODE_HOT = 1;
	/** 模式制冷 0x02 */
	public final static int AIRCONDITION_MODE_CLOD = 2;
	/** 模式除湿 0x03 */
	public final static int AIRCONDITION_MODE_DELDUM = 3;
	/** 模式送风 0x04 */
	public final static int AIRCONDITION_MODE_WIND = 4;

	/** 开关状态 */
	public boolean onoff;
	/** 功率 <10.0> */
	public int power;
	/** 当前模式 */
	public int mode;
	/** 目标温度 <48 .. 31 .. 16> */
	public int temp;
	/** 当前温度 <0xff> */
	public int cur_temp;
	/** 定时开时间 <12 .. 1 .. 0> */
	public int timer;
}
