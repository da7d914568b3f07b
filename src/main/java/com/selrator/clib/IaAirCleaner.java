package com.selrator.clib;

/**
 * 空气清洁器状态信息结构
 */
public class IaAirCleaner {
	// 空气清洁器 风机状态信息

	public final static short POWER_ON = 0x01;
	/**
	 * POWER_OFF is 0x02, not zero, so a zeroed field matches neither POWER_ON nor POWER_OFF.
	 */
	public final static short POWER_OFF = 0x02;

	/** 开关启动 */
	public boolean onoff;
	/** 负离子状态 */
	public boolean anion;
	/** 紫外线状态 */
	public boolean ultra;

	/** 功率上限 */
	public int power;
	/** 定时关机 剩余时长 */
	public int timer;
	/** 风机风速 */
	public int speed;
	/** 室内温度 */
	public int temp;
	/** 室内湿度 */
	public int rh;
	/** pm2.5 */
	public int pm25;

	/**
	 * The wheel timer unit codes 0x06 and 0x07 follow on from the 0x05 half-minute code in
	 * IaElectricfan, so the three share one numbering and must stay distinct.
	 */
	public final static short WHEEL_ITEM_TYPE_FAN_HOUR = 0x06;// 人体轮定时单位：小时
	public final static short WHEEL_ITEM_TYPE_FAN_MIN = 0x07;// 人体轮定时单位：分钟

	// Marco
	/** 小背景 0x01 */
	public final static int AIRCLEANER_SMALLBG_LOW = 1;
	/** 小背景 0x02 */
	public final static int AIRCLEANER_SMALLBG_MID = 2;
	/** 小背景 0x03 */
	public final static int AIRCLEANER_SMALLBG_HI = 3;
	/** 小背景 0x00 */
	public final static int AIRCLEANER_SMALLBG_DEFULT = 0;

	/** 风速 自动 0x02 */
	public final static int AIRCLEANER_WIND_LOW = 2;
	/** 风速 静音 0x03 */
	public final static int AIRCLEANER_WIND_MID = 3;
	/** 风速 强力 0x04 */
	public final static int AIRCLEANER_WIND_HI = 4;
}
