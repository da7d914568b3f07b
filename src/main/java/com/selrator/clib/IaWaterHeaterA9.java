package com.selrator.clib;

/** 热水器A9 状态信息 */
public class IaWaterHeaterA9 {
	// Marco
	/** 灶位 无火焰 */
	public final static int WATTER_A9_FIRE_NO = 0;
	/** 灶位 左灶 */
	public final static int WATTER_A9_FIRE_LEFT = 1;
	/** 灶位 右灶 */
	public final static int WATTER_A9_FIRE_RIGHT = 2;
	/** 灶位 双灶 */
	public final static int WATTER_A9_FIRE_ALL = 3;
	/** 模式 自动 */
	public final static int WATTER_A9_MODE_AUTO = 1;
	/** 模式 洗澡 */
	public final static int WATTER_A9_MODE_BATH = 2;
	/** 模式 洗菜 */
	public final static int WATTER_A9_MODE_DISHES = 3;
	/** 模式 桶内洗 */
	public final static int WATTER_A9_MODE_VWGE = 4;
	/** 模式 洗衣 */
	public final static int WATTER_A9_MODE_CLOTHES = 5;

	/** 无火焰检测 */
	public boolean is_first;
	/** 热水开关状态 */
	public boolean water_on;
	/** 小火开关状态 */
	public boolean little_on;
	/** 大火开关状态 */
	public boolean large_on;
	/** T1开关状态 */
	public boolean fire_on;
	/** 一键开关 */
	public boolean wind_on;
	/** 天然气状态 */
	public int gas;
	/** T1状态 */
	public boolean is_t1;
	/** T2状态 */
	public boolean is_t2;
	/** 计数 */
	public int count;
	/** 当前温度 */
	public int temp_current;
	/** 设置温度 */
	public int temp_set;
	/** 灶位位置 */
	public int fire_level;
	/** 模式 */
	public int mode;
}
