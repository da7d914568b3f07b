/*
 * Constant values for these device controls: the temperature default and bounds, lock, heat and
 * status flags, operating modes, weekday indexes, smart-schedule sizes and sub-mode codes, and
 * validity and probe results.
 */
package com.selrator.wukit.support_devs.xinyuan;

public class XyWkqParams
{
	public final static int XY_CONST_TEMP_DEFAULT = 20;
	/**
	 * Default 20 lies inside the range 5 to 85.
	 */
	public final static int XY_CONST_TEMP_MIN = 5;
	public final static int XY_CONST_TEMP_MAX = 85;

	public final static byte XY_LOCK_OFF = 0;
	public final static byte XY_LOCK_ON = 1;

	public final static int XY_HEAT_ON = 1;
	public final static int XY_HEAT_OFF = 0;

	public final static int XY_MODE_CONSTTEMP = 1;
	public final static int XY_MODE_SMART = 2;
	public final static int XY_MODE_HOLIDAY = 3;


	/**
	 * Days count from 0 for Monday, so Saturday and Sunday are 5 and 6.
	 */
	public final static int XY_MONDAY = 0;
	public final static int XY_SATURDAY = 5;
	public final static int XY_SUNDAY = 6;

	public final static int XY_SMART_ON_ON = 0x01;
	public final static int XY_SMART_ON_OFF = 0x00;

	public final static int XY_SMARTHOME_SUB_MODE_NUM = 3;
	/**
	 * The three sub-mode codes run 0 to 2, matching XY_SMARTHOME_SUB_MODE_NUM.
	 */
	public final static int XY_SSM_ONE_SERVEN = 0x00;
	public final static int XY_SSM_FIVE_TWO = 0x01;
	public final static int XY_SSM_FIVE_ONE_ONE = 0x02;

	public final static int XY_SMART_DAY_TIMEPOINT_MAX = 6;
	public final static int XY_SMART_WEEK_MAX = 7;
	public final static int XY_SMART_WEEK_TIMEPOINT = 48;

	public final static byte XY_VALID_FALSE = 0;
	public final static byte XY_VALID_TRUE = 1;

	public static final byte XY_STATUS_ON = 0x01;
	public static final byte XY_STATUS_OFF = 0x00;

	public static final int XY_PROBE_OK = 0x00;
	public static final int XY_PROBE_ERR = 0x01;
}
