package com.selrator.clib;

/** 空气加热器 状态信息结构 */
public class IaAirHeaterYcyt {
	// Marco
	/** 自动 0x01 */
	public final static int AIRHEATER_YCYT_MODE_COMFOT = 1;
	/** 快热 0x02 */
	public final static int AIRHEATER_YCYT_MODE_FASTHOT = 2;
	/** 睡眠 0x03 */
	public final static int AIRHEATER_YCYT_MODE_SLEEP = 3;
	/** 节能 0x04 */
	public final static int AIRHEATER_YCYT_MODE_SAVE = 4;
	/** 恒温 0x05 */
	public final static int AIRHEATER_YCYT_MODE_TEMPER = 5;
	/** gear：停止 0x01 */
	public final static int AIRHEATER_YCYT_GEAR_CLOSE = 1;
	/** gear：1档 0x02 */
	public final static int AIRHEATER_YCYT_GEAR_LOW = 2;
	/** gear：2档 0x03 */
	public final static int AIRHEATER_YCYT_GEAR_MID = 3;
	/** gear：3档0x04 */
	public final static int AIRHEATER_YCYT_GEAR_HI = 4;

	/** 开关状态 */
	public boolean onoff;
	/** 功率 */
	public int gear;
	/** 当前模式 */
	public int mode;
	/** 定时时间 */
	public int time;
	/** 预约启动时间 */
	public int time_on;
	/** 目标温度 */
	public int set_temp;
	/** 当前温度 */
	public int cur_temp;
}
