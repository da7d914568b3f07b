package com.selrator.clib;

/** 空气加热器 状态信息结构 */
public class IaAirHeater {
	// Marco
	/** 风系统睡眠 0x01 */
	public final static int AIRHEATER_GEAR_LOW = 1;
	/** 风系统自动 0x02 */
	public final static int AIRHEATER_GEAR_MID = 2;
	/** 风系统强力 0x03 */
	public final static int AIRHEATER_GEAR_HI = 3;
	/** 舒适模式（常用） 0x01 */
	public final static int AIRHEATER_MODE_SLEEP = 1;
	/** 温度绝定模式 0x02 */
	public final static int AIRHEATER_MODE_SAVE = 2;
	/** 加热模式头 0x03 */
	public final static int AIRHEATER_MODE_COMFOT = 3;
	/** 节能模式 0x04 */
	public final static int AIRHEATER_MODE_FASTHOT = 4;

	/** 开关状态 */
	public boolean onoff;
	/** 风模式 [0..1..255] */
	public int power;
	/** 风力档位 [1..3] */
	public int gear;
	/** 加热模式 [1..4] */
	public int mode;
	/** 目标温度 [10..30] */
	public int temp;
	/** 定时时间 [0..12] */
	public int time;
}
