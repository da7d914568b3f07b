package com.selrator.clib;

/** 温控器 状态信息结构 */
public class KxmThermost {
	// Marco
	public final static int KXM_POWER_HOT_TEMP = 16;
	/**
	 * The heating default (16) is below the cooling default (28), so the names do not follow the
	 * usual heat/cool ordering.
	 */
	public final static int KXM_POWER_COLD_TEMP = 28;

	/**
	 * The target temperature range is 5 to 35 inclusive.
	 */
	public final static int KXM_THERMOST_TEMP_MAX = 35;
	public final static int KXM_THERMOST_TEMP_MIN = 5;
	/** none @only show windspeed */
	public final static byte KXM_CA_NONE = 0;
	/** on/off */
	public final static byte KXM_CA_ONOFF = 1;
	/** mode */
	public final static byte KXM_CA_MODE = 2;
	/** temp */
	public final static byte KXM_CA_TEMP = 3;
	/** fan speed */
	public final static byte KXM_CA_FS = 4;
	/** energy cons */
	public final static byte KXM_CA_EC = 5;

	/** unknown */
	public final static byte KXM_WM_UNKNOWN = 0;
	/** cold */
	public final static byte KXM_WM_COLD = 1;
	/** fan hot */
	public final static byte KXM_WM_FAN_HOT = 2;
	/** water hot */
	public final static byte KXM_WM_WATER_HOT = 3;
	/** fan water hot */
	public final static byte KXM_WM_FAN_WATER_HOT = 4;

	/** unknown */
	public final static byte KXM_FS_UNKNOWN = 0;
	/** low */
	public final static byte KXM_FS_LOW = 1;
	/** middle */
	public final static byte KXM_FS_MIDDLE = 2;
	/** high */
	public final static byte KXM_FS_HIGH = 3;
	/** auto */
	public final static byte KXM_FS_AUTO = 4;
	/**
	 * mode holds a KXM_WM_ code and fan_speed holds a KXM_FS_ code, both stored as bytes.
	 */
	public boolean onoff;
	public byte mode;
	public byte fan_speed;
	public boolean energy_cons;
	/**
	 * Byte temperatures cover -128 to 127, which is enough for the 5 to 35 setting range.
	 */
	public byte room_temp;
	public byte setting_temp;

}
