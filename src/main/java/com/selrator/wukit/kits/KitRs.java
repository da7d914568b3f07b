/*
 * Defines the result codes that the kit APIs return, along with two tables that turn raw CLib
 * return values and CLib error numbers into these codes. OK and FALSE are both 0, so a 0 result
 * reads the same either way.
 */
package com.selrator.wukit.kits;

public class KitRs {

	public static final int OK = 0;
	public static final int TRUE = 1;
	public static final int FALSE = 0;
	public static final int FAIL = -1;

	// api不支持
	public static final int NOT_SUPPORT = -2;
	public static final int EXIST = -3;
	public static final int INNER = -4;
	public static final int NOT_FOUND = -5;

	// 当前无连接的wifi;
	public static final int WIFI_DISABLED = -6;
	// 未设置ssid
	public static final int SSID_EMPTY = -7;

	// 配置频率过高
	public static final int CONFIG_FREQ = -8;
	public static final int OVERTIME = -9;
	public static final int PROCESSING = -10;

	public static final int NET = -11;
	public static final int NOT_INIT=-12;
	public static final int NOT_LOGIN = -13;
	public static final int OFF_LINE=-14;
	public static final int PARAM_INVALID = -15;

	public static final int BAD_SN = -16;
	public static final int BAD_NICKNAME = -17;
	public static final int BAD_PASSWD=-18;
	public static final int BAD_PHONE_NUM=-19;
	public static final int SERVER_BUSY = -20;

	public static final int CLONE = -21;

	// maps a clib result code to an sdk result code
	public static int clibRsMap(int rs) {
		// Any value not listed, such as 3, becomes FAIL. The raw and mapped numbers differ: CLib
		// -2 becomes NOT_INIT (-12), and CLib -3 becomes NOT_SUPPORT (-2).
		switch (rs) {
		case 0:
			return OK;
		case -1:
			return FAIL;
		case -2:
			return NOT_INIT;
		case -3:
			return NOT_SUPPORT;
		case -4:
			return NOT_LOGIN;
		case -5:
			return PARAM_INVALID;
		case 1:
			return EXIST;
		case 2:
			return NOT_FOUND;
		case 4:
			return OFF_LINE;

		default:
			return FAIL;
		}
	}

	// maps a clib error number to an sdk result code
	public static int clibErrMap(int errno) {
		// Any errno not listed, such as 2, 5, 10 or a negative value, becomes FAIL. For example,
		// errno 13 gives OFF_LINE (-14) and errno 14 gives CLONE (-21).
		switch (errno) {
		case 0:
			return OK;
		case 1:
			return BAD_SN;
		case 3:
			return BAD_PASSWD;
		case 4:
			return BAD_PHONE_NUM;
		case 7:
			return EXIST;
		case 8:
			return NET;
		case 9:
			return SERVER_BUSY;
		case 13:
			return OFF_LINE;
		case 14:
			return CLONE;
		default:
			return FAIL;
		}
	}

}
