/*
 * Holds a heating valve's status, with the clock, battery, mode flags, error byte and four
 * temperatures, and defines static limits for the set temperature.
 */
package com.selrator.clib;

public class HeatingValveStat {
	/**
	 * -1 is the marker for off, kept as a short like the temperature fields.
	 */
	public static short HEATING_TEMP_OFF = -1;
	
	/**
	 * The limits give 4.5 to 30.5 in 0.5 steps, that is (30.5 - 4.5) / 0.5 = 52 steps and 53
	 * settable values; all three are static but not final.
	 */
	public static float HEATING_TEMP_MIN = 4.5f;
	public static float HEATING_TEMP_MAX = 30.5f;
	public static float HEATING_TEMP_STUP = 0.5f;
	
	public static int HEATING_POWER_LOW = 1;
	public static int HEATING_POWER_FULL = 0;
	
	public short year;
	public byte month;
	public byte day;
	public byte hour;
	public byte minute;
	public byte battery;
	
	public boolean onoff;
	
	public boolean windowfun;//窗状态
	public boolean mode;//手自动
	
	public boolean against;//防水防尘
	public boolean frost;//防冻功能
	public boolean windowopen;//有窗
	public boolean child_proof;//儿童安全保护
	public byte summer_winter;//夏令冬用
	
	public byte error;//错误
	public short heat_temp;
	public short manual_temp;


	public short economy_temp;
	public short current_temp;
}
