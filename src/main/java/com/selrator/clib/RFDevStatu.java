/*
 * Holds one RF device's status as public fields and translates between two numberings of device
 * types: the D_T_ codes declared here and an extension-type number. The two static methods are
 * lookup tables over the same 31 pairs. They read no instance fields, and a code passed through
 * one comes back unchanged through the other. An unmapped D_T code gives 0xFF, and 0xFF itself has
 * no entry in the reverse table.
 */
package com.selrator.clib;

public class RFDevStatu {
	/**
	 * D_T_MIN and D_T_MAX span 1 to 38, but not every value in between is assigned (23 to 28 and
	 * 37 have no name). Declaration order does not follow the values either: D_T_CDQJMB is 35
	 * while D_T_DHXZH_SWITCH, declared after it, is 29. D_T_LAMP shares 1 with D_T_MIN, and
	 * D_T_LIGHT_SENSE shares 38 with D_T_MAX.
	 */
	public static final int D_T_MIN = 1;
	public static final int D_T_LAMP = 1;
	public static final int D_T_DOOR_LOCK = 2;
	public static final int D_T_DOOR_MAGNET = 3;
	public static final int D_T_DHX_SWITCH = 0x04;
	public static final int D_T_YT_DOOR_LOCK = 5;
	public static final int D_T_HM_MAGNET = 6;
	public static final int D_T_HM_BODY_DETECT = 7;
	public static final int D_T_HM_TEMP_HM = 8;
	public static final int D_T_KTCZ = 9;
	public static final int D_T_HEATING_VALVE = 10;
	public static final int D_T_GAS = 11;
	public static final int D_T_QSJC = 12;
	public static final int D_T_HTLLOCK = 13;
	public static final int D_T_HMCO = 14;
	public static final int D_T_HMYW = 15;
	public static final int D_T_DWYK = 16;
	public static final int D_T_WK_AIR = 17;
	public static final int D_T_DOOR_MAGNETV2 = 18;
	public static final int D_T_SCENE_CONTROOLER = 19;
	public static final int D_T_DWHF = 20;
	public static final int D_T_HMQJ = 21;
	public static final int D_T_ZHDJ = 22;
	public static final int D_T_CDQJMB = 35;
	public static final int D_T_DHXZH_SWITCH = 29;
	public static final int D_T_DHXCP_SWITCH = 30;
	public static final int D_T_DWYKHF = 31;
	public static final int D_T_DWYSTGQ = 32;
	public static final int D_T_WK_AIR2 = 33;
	public static final int D_T_YSD = 34;
	public static final int D_T_LIGHT_SENSE = 38;
	public static final int D_T_CH2O = 36;
	public static final int D_T_MAX = 38;

	/**
	 * 0 lies below D_T_MIN, so a D_T_MIN..D_T_MAX range check rejects it.
	 */
	public static final int D_T_UNKNOWN = 0;
	public int dev_type;
	public boolean is_support_macbee_v20;
	public boolean is_allow_upgrade;
	public int bind_time;
	public int rfrx;
	public int last_run_time;
	public short linkretry;
	public int last_online_time;

	public byte is_ctrl;
	public byte work;
	public short work_list_cnt;
	/**
	 * work_list_cnt is a separate field from work_list, and nothing here ties the count to
	 * work_list.length, so loops should respect both.
	 */
	public RFDevWorkT[] work_list;

	public int ctrl_fail;
	public int ctrl_max;
	public int ctrl_min;
	public int ctrl_ok;
	public int ctrl_msec;
	public long ctrl_total;

	public RfCommHistoryInfo chi;
	public RfCommAlarmInfo cai;
	/**
	 * Typed as Object, so readers must cast it; this class does not fix which type it holds.
	 */
	public Object dev_priv_data;
	public boolean reset_num_valid;
	public int reset_num;
	public byte[] rfdev_ability;
	public byte dev_support;

	/**
	 * Maps an extension type to a D_T_ code. Unmapped input returns 0 (D_T_UNKNOWN). 55 maps to
	 * D_T_CH2O and 99 maps to D_T_CDQJMB, matching D_T_To_Exttype.
	 */
	public static int exttype_To_D_T(int ext_type) {
		int d_type = 0;
		// Cases follow D_T value order, not ext-type order, so the ext numbers jump (48, 53, 50,
		// 51, 49 ...). A new type needs a matching pair in D_T_To_Exttype, or the round trip stops
		// returning the same code.
		switch (ext_type) {
		case 34:
			d_type = RFDevStatu.D_T_LAMP;
			break;
		case 35:
			d_type = RFDevStatu.D_T_DOOR_LOCK;
			break;
		case 36:
			d_type = RFDevStatu.D_T_DOOR_MAGNET;
			break;
		case 37:
			d_type = RFDevStatu.D_T_DHX_SWITCH;
			break;
		case 38:
			d_type = RFDevStatu.D_T_YT_DOOR_LOCK;
			break;
		case 39:
			d_type = RFDevStatu.D_T_HM_MAGNET;
			break;
		case 40:
			d_type = RFDevStatu.D_T_HM_BODY_DETECT;
			break;
		case 41:
			d_type = RFDevStatu.D_T_HM_TEMP_HM;
			break;
		case 48:
			d_type = RFDevStatu.D_T_KTCZ;
			break;
		case 53:
			d_type = RFDevStatu.D_T_HEATING_VALVE;
			break;
		case 50:
			d_type = RFDevStatu.D_T_GAS;
			break;
		case 51:
			d_type = RFDevStatu.D_T_QSJC;
			break;
		case 49:
			d_type = RFDevStatu.D_T_HTLLOCK;
			break;
		case 54:
			d_type = RFDevStatu.D_T_HMCO;
			break;
		case 56:
			d_type = RFDevStatu.D_T_HMYW;
			break;
		case 52:
			d_type = RFDevStatu.D_T_DWYK;
			break;
		case 65:
			d_type = RFDevStatu.D_T_WK_AIR;
			break;
		case 43:
			d_type = RFDevStatu.D_T_DOOR_MAGNETV2;
			break;
		case 64:
			d_type = RFDevStatu.D_T_SCENE_CONTROOLER;
			break;
		case 42:
			d_type = RFDevStatu.D_T_DWHF;
			break;
		case 57:
			d_type = RFDevStatu.D_T_HMQJ;
			break;
		case 66:
			d_type = RFDevStatu.D_T_ZHDJ;
			break;
		case 76:
			d_type = RFDevStatu.D_T_DHXCP_SWITCH;
			break;
		case 75:
			d_type = RFDevStatu.D_T_DHXZH_SWITCH;
			break;
		case 72:
			d_type = RFDevStatu.D_T_DWYKHF;
			break;
		case 77:
			d_type = RFDevStatu.D_T_DWYSTGQ;
			break;
		case 97:
			d_type = RFDevStatu.D_T_WK_AIR2;
			break;
		case 98:
			d_type = RFDevStatu.D_T_YSD;
			break;
		// D_T_To_Exttype sends D_T_CH2O to 55, and here 55 comes back as D_T_CH2O. A round trip
		// of D_T_CH2O therefore returns D_T_CH2O.
		case 55:
			d_type = RFDevStatu.D_T_CH2O;
			break;
		case 99:
			d_type = RFDevStatu.D_T_CDQJMB;
			break;
		case 100:
			d_type = RFDevStatu.D_T_LIGHT_SENSE;
			break;
		default:
			break;
		}
		return d_type;
	}

	/**
	 * Inverse of exttype_To_D_T over the same pairs. For example, D_T_DOOR_MAGNETV2 (18) gives 43,
	 * and 43 gives 18 back. D_T_UNKNOWN, unassigned codes and any other input fall to the default
	 * and return 0xFF.
	 */
	public static int D_T_To_Exttype(int D_T) {
		// 0xFF is the no-match result; passed to exttype_To_D_T, 255 matches no case and yields 0.
		int ext_type = 0xFF;
		switch (D_T) {
		case D_T_LAMP:
			ext_type = 34;
			break;
		case D_T_DOOR_LOCK:
			ext_type = 35;
			break;
		case D_T_DOOR_MAGNET:
			ext_type = 36;
			break;
		case D_T_DHX_SWITCH:
			ext_type = 37;
			break;
		case D_T_YT_DOOR_LOCK:
			ext_type = 38;
			break;
		case D_T_HM_MAGNET:
			ext_type = 39;
			break;
		case D_T_HM_BODY_DETECT:
			ext_type = 40;
			break;
		case D_T_HM_TEMP_HM:
			ext_type = 41;
			break;
		case D_T_KTCZ:
			ext_type = 48;
			break;
		case D_T_HEATING_VALVE:
			ext_type = 53;
			break;
		case D_T_GAS:
			ext_type = 50;
			break;
		case D_T_QSJC:
			ext_type = 51;
			break;
		case D_T_HTLLOCK:
			ext_type = 49;
			break;
		case D_T_HMCO:
			ext_type = 54;
			break;
		case D_T_HMYW:
			ext_type = 56;
			break;
		case D_T_DWYK:
			ext_type = 52;
			break;
		case D_T_WK_AIR:
			ext_type = 65;
			break;
		case D_T_DOOR_MAGNETV2:
			ext_type = 43;
			break;
		case D_T_SCENE_CONTROOLER:
			ext_type = 64;
			break;
		case D_T_DWHF:
			ext_type = 42;
			break;
		case D_T_HMQJ:
			ext_type = 57;
			break;
		case D_T_ZHDJ:
			ext_type = 66;
			break;
		case D_T_DHXCP_SWITCH:
			ext_type = 76;
			break;
		case D_T_DHXZH_SWITCH:
			ext_type = 75;
			break;
		case D_T_DWYKHF:
			ext_type = 72;
			break;
		case D_T_DWYSTGQ:
			ext_type = 77;
			break;
		case D_T_WK_AIR2:
			ext_type = 97;
			break;
		case D_T_YSD:
			ext_type = 98;
			break;
		case D_T_CDQJMB:
			ext_type = 99;
			break;
		case D_T_CH2O:
			ext_type = 55;
			break;
		case D_T_LIGHT_SENSE:
			ext_type = 100;
			break;
		default:
			break;
		}
		return ext_type;
	}
}
