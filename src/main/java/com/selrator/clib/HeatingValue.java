/*
 * Groups a heating valve's status with its day periods, and defines nine action codes that run in
 * order from 0x81 to 0x89.
 */
package com.selrator.clib;

public class HeatingValue {
	
	/**
	 * These codes are public static but not final, so any code can reassign them at run time.
	 */
	public static int ACT_HEATING_VALVE_ONOFF = 0x81;
	public static int ACT_HEATING_VALVE_MODE = 0x82;
	public static int ACT_HEATING_VALVE_ANTI_LIME = 0x83;
	public static int ACT_HEATING_VALVE_FROST_PROTECTION = 0x84;
	
	public static int ACT_HEATING_VALVE_CHILD_LOCK = 0x85;
	public static int ACT_HEATING_VALVE_WINDOW = 0x86;
	public static int ACT_HEATING_VALVE_SUMMER_WINTER = 0x87;
	
	public static int ACT_HEATING_VALVE_DATE = 0x88;
	public static int ACT_HEATING_VALVE_TEMP = 0x89;
	
	public HeatingValveStat stat;
	public HeatingValveDayPeriod[] day_period;

}
