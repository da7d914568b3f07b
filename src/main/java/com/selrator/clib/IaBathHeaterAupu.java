package com.selrator.clib;

/** 浴霸 状态信息 */
public class IaBathHeaterAupu {
	// Marco
	/** 风换气 关闭状态 */
	public final static int IA_BATHHEATER_AUPU_WIND_CLOSE = 0;
	/** 风换气 弱风状态 */
	public final static int IA_BATHHEATER_AUPU_WIND_OPEN_WEAK = 1;
	/** 风换气 强风状态 */
	public final static int IA_BATHHEATER_AUPU_WIND_OPEN_STRONG = 2;

	/** 开关状态 关闭时 所有属性都未开启 */
	public boolean onoff;
	/** 灯 */
	public boolean light;
	/** 负离子状态 */
	public boolean anion;
	/** 拂干状态 */
	public boolean dry;
	/** 换气状态 */
	public boolean ventilat;
	/** 风换气 0=关闭 1=弱 2=强 */
	public int wind;
	/** 定时关机时间 */
	public int timer;

	/**
	 * Returns true if any of anion, dry, ventilat or a non-zero wind level is active. Light and
	 * onoff are not checked, so a bath heater with only the light on reports false.
	 */
	public boolean isPowerEnable() {
		if (anion || dry || ventilat || (0 != wind)) {
			return true;
		}
		return false;
	}
}
