/*
 * Describes one remote-control key as an Obj subclass: whether it has been learned or chosen, its
 * equipment handle, key id and equipment type, and air-conditioner mode and temperature data. It
 * also holds constant tables for air modes, per-category key ids, learn sources, learn types and
 * the add/modify actions. Most key id constants are built as offsets from a per-category base, so
 * the same number can appear in more than one category.
 */
package com.selrator.clib;

public class Key extends Obj {

	public static final int EQ_AIR_KEY_MODE_COLD = 1;
	public static final int EQ_AIR_KEY_MODE_HOT = 2;
	public static final int EQ_AIR_KEY_MODE_HUM = 3;
	public static final int EQ_AIR_KEY_MODE_WIND = 4;
	public static final int EQ_AIR_KEY_MODE_AUTO = 5;

	public static final int KEY_ID_LAMP_SIMPLE_BASE = 1;
	/**
	 * Multi-lamp ids start 50 above the simple base, at 51. The all-open and all-close ids sit at
	 * 101 and 102, above that range.
	 */
	public static final int KEY_ID_LAMP_MULTI_BASE = KEY_ID_LAMP_SIMPLE_BASE
			+ 50;
	public static final int KEY_ID_LAMP_ALL_OPEN = 100 + KEY_ID_LAMP_SIMPLE_BASE;
	public static final int KEY_ID_LAMP_ALL_CLOSE = KEY_ID_LAMP_ALL_OPEN + 1;

	public static final int KEY_ID_CURTAIN_OPEN = 1;
	public static final int KEY_ID_CURTAIN_CLOSE = KEY_ID_CURTAIN_OPEN + 1;
	public static final int KEY_ID_CURTAIN_STOP = KEY_ID_CURTAIN_CLOSE + 1;

	public static final int KEY_ID_PULG_BASE = 1;
	/**
	 * Plug all-open and all-close come out as 101 and 102, the same values as the lamp all-open
	 * and all-close ids.
	 */
	public static final int KEY_ID_PULG_ALL_OPEN = 100 + KEY_ID_PULG_BASE;
	public static final int KEY_ID_PULG_ALL_CLOSE = KEY_ID_PULG_ALL_OPEN + 1;

	/**
	 * The air base and the TV base are both 0x20, so heat, cool and power-off (0x20, 0x21, 0x22)
	 * share values with TV channel up, channel down and voice up.
	 */
	public static final int KEY_ID_AIR_BASE = 0x20;
	public static final int KEY_ID_AIRCONDITION_MODE_HEAT = KEY_ID_AIR_BASE;
	public static final int KEY_ID_AIRCONDITION_MODE_COOL = KEY_ID_AIR_BASE + 1;
	public static final int KEY_ID_AIRCONDITION_POWER_OFF = KEY_ID_AIR_BASE + 2;

	public static final int KEY_ID_TV_BASE = 0x20;
	/**
	 * The TV ids run one after another from 0x20 (channel up) to 0x2D (right), fourteen values in
	 * all.
	 */
	public static final int KEY_ID_TV_CHANNEL_UP = KEY_ID_TV_BASE;
	public static final int KEY_ID_TV_CHANNEL_DOWN = KEY_ID_TV_CHANNEL_UP + 1;
	public static final int KEY_ID_TV_VOICE_UP = KEY_ID_TV_CHANNEL_DOWN + 1;
	public static final int KEY_ID_TV_VOICE_DOWN = KEY_ID_TV_VOICE_UP + 1;
	public static final int KEY_ID_TV_MUTE = KEY_ID_TV_VOICE_DOWN + 1;
	public static final int KEY_ID_TV_AVTV = KEY_ID_TV_MUTE + 1;
	public static final int KEY_ID_TV_POWER = KEY_ID_TV_AVTV + 1;
	public static final int KEY_ID_TV_BACK = KEY_ID_TV_POWER + 1;
	public static final int KEY_ID_TV_MENU = KEY_ID_TV_BACK + 1;
	public static final int KEY_ID_TV_OK = KEY_ID_TV_MENU + 1;
	public static final int KEY_ID_TV_UP = KEY_ID_TV_OK + 1;
	public static final int KEY_ID_TV_DOWN = KEY_ID_TV_UP + 1;
	public static final int KEY_ID_TV_LEFT = KEY_ID_TV_DOWN + 1;
	public static final int KEY_ID_TV_RIGHT = KEY_ID_TV_LEFT + 1;

	/**
	 * (1 << 30) + 1 = 1073741825, far above every other key id here.
	 */
	public static final int KEY_ID_ALARM = (1 << 30) + 1;
	
	public static final int KLM_LEARN_CODE_BY_HOST = 0;
	public static final int KLM_LEARN_CODE_BY_EQUIPMENT = 1;

	
	public static final int LEARN_TYPE_INFR = 1;
	/** 匹配码433学习 从家用主机 */
	public static final int LEARN_TYPE_RF_HOST = 2;
	/** 通用R品433学习 , 指主机或者本控制模块形成的码 */
	public static final int LEARN_TYPE_RF_GEN = 3;
	/** 报警模块 */
	public static final int LEARN_TYPE_ALARM = 4;

	public static final int ACTION_KEY_ADD = 0;
	public static final int ACTION_KEY_MOD = 1;
	
	/**
	 * Default targets in degrees: 24 for the cooling mode and 28 for the heating mode.
	 */
	public static final int DEFAULT_COLD_TEMP = 24;
	public static final int DEFAULT_HOT_TEMP = 28;

	public int img;
	public boolean had_learned;
	public boolean had_chosed;
	public int equipment_handle;
	public int key_id;
	public int eq_type;
	/** 键名 */
	public String air_show_name;

	public int eq_handle;
	public int air_mod;
	public String air_mod_name;
	public int air_temper;
}
