/*
 * Plain state snapshot for a fan device: power, shake, temperature, mode, gear, plasma and anion
 * flags, custom-mode bytes, on/off timers with remaining times, current power and screen state.
 * The constants define the mode codes, including 9 for the user-defined mode and 12 as its default
 * value, and the gear limits.
 */
package com.selrator.clib;

public class AmtFanInfo {
	public boolean onoff;
	public boolean is_shake;
	public byte cur_temp;
	public byte cur_mode;
	public byte cur_gear;
	public boolean is_plasma_on;
	public boolean is_anion_on;
	 
	public byte[] cur_user_define_mode;//自定义数据
	public boolean is_timer_on_valid;//开机定时器
	public boolean is_timer_off_valid;//关机定时器
	public int dev_on_remain_time;//定时开
	public int dev_off_remain_time;//定时关
	public int cur_power;//当前功率
	public boolean screen_light;//屏幕显示状况

	public static final byte AMT_FAN_STAND		= (byte)0;//标准模式
	public static final byte AMT_FAN_NATURAL	= (byte)1;//自然
	public static final byte AMT_FAN_SLEEP		= (byte)2;//睡眠
	public static final byte AMT_FAN_SMART		= (byte)3;//智能
	public static final byte AMT_FAN_UD_NATURAL	= (byte)9;//自定义模式
	public static final byte AMT_FAN_MODE_DEFINE_DEFULT = (byte)12;//自定义模式的默认值
	 
	/**
	 * Per the comments, a user-defined mode keeps 7 stored points spaced 5 apart, and
	 * cur_user_define_mode carries that custom data.
	 */
	public static final byte MAX_USER_DEFINE_MODE_POINT = (byte)7;//自定义模式存储点的个数
	public static final byte MAX_USER_DEFINE_MODE_TIME_INVERTAL = (byte)5;//自定义模式的时间间隔
	
	public static final byte AMT_FAN_GEAR_3	= (byte)3;
	
	/**
	 * Valid gears therefore span 0 to 32, and AMT_FAN_GEAR_3 falls inside that range.
	 */
	public static final byte AMT_FAN_GEAR_MIN 	= (byte)0;//最小档
	public static final byte AMT_FAN_GEAR_MAX 	= (byte)32;//最大档
}
