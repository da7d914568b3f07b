package com.selrator.clib;

/** 热水器 状态信息结构 */
public class IaWaterHeater {
	// Marco
	/** 半缸 0x01 */
	public final static int WATERHEATER_CAP_HALF = 1;
	/** 全缸 0x02 */
	public final static int WATERHEATER_CAP_ALL = 2;

	/** 开关状态 */
	public boolean work;
	/** 功率上限 */
	public int power;
	/** 定时关机时间 */
	public int timer;
	/** 当前温度 */
	public int temp_current;
	/** 设置温度 */
	public int temp_set;
	/** 容量 */
	public int capactity;
}
