package com.selrator.clib;

/** 环境信息 */
public class IfInfo {
	/** 室内温度 <24> */
	public int temp;
	/** 室内湿度 <50> */
	public int rh;
	/** I2R_PM25检测 <60> */
	public int pm25;
	/** voc检测 */
	public int voc;
}
