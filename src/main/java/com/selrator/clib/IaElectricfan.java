package com.selrator.clib;

/** 电风扇 状态信息结构 */
public class IaElectricfan {
	// Marco
	/** 风系统睡眠 0x01 */
	public final static int ELECTRICFAN_GEAR_SLEEP = 1;
	/** 风系统自动 0x02 */
	public final static int ELECTRICFAN_GEAR_LOW = 2;
	/** 风系统强力 0x03 */
	public final static int ELECTRICFAN_GEAR_MID = 3;
	/** 风系统强力 0x04 */
	public final static int ELECTRICFAN_GEAR_HI = 4;

	/**
	 * Half-minute wheel unit, 0x05; 0x06 and 0x07 in IaAirCleaner continue this numbering.
	 */
	public final static short WHEEL_ITEM_TYPE_FAN_30M = 0x05;// 人体轮类型：半分钟(30秒)

	/** 开关状态 */
	public boolean work;
	/** 摇头状态 */
	public boolean shake;
	/** 风档位 */
	public int gear;
	/** 定时关机剩余时间，关机状态 : 0 */
	public int timer;
	/** 功率上限*/
	public int power;
}
