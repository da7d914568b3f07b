/*
 * Holds the state of one thermostat, plus three groups of byte codes: control actions 0 to 5, fan
 * speeds 0 to 4 and modes 0 to 4.
 */
package com.selrator.wukit.clibinterface;

public class ClibKxmTherInfo {
	/**
	 * Zero means no action, just as zero means unknown in the fan speed and mode groups below.
	 */
	public static final byte KXM_CA_NONE = 0x0;
	public static final byte KXM_CA_ONOFF = 0x1; //开关机
	public static final byte KXM_CA_MODE = 0x2; //模式，水暖，风暖
	public static final byte KXM_CA_TEMP = 0x3; //温度
	public static final byte KXM_CA_FS = 0x4;   //风速
	public static final byte KXM_CA_EC = 0x5;   //能耗
	
	public static final byte KXM_FS_UNKNOWN = 0x0; //风速不知道
	public static final byte KXM_FS_LOW = 0x1;     //风速低
	public static final byte KXM_FS_MIDDLE = 0x2;  //风速中
	public static final byte KXM_FS_HIGH = 0x3;    //风速高
	public static final byte KXM_FS_AUTO = 0x4;    //自动
	
	public static final byte KXM_WM_UNKNOWN = 0x0; 	 //未知模式
	public static final byte KXM_WM_COLD = 0x1;     	 //冷
	public static final byte KXM_WM_FAN_HOT = 0x2;  	 //风暖热
	public static final byte KXM_WM_WATER_HOT = 0x3;     //热水采暖
	public static final byte KXM_WM_FAN_WATER_HOT = 0x4; //风暖热采暖
	
	public boolean onoff;
	public byte mode;       //KXM_MODE_COLD KXM_MODE_HEAT KXM_MODE_WATER
	public byte setting_temp;
	public byte room_temp;
	/**
	 * fan_speed takes the KXM_FS codes 0 to 4, where 0 means unknown and 4 means auto.
	 */
	public byte fan_speed;      //KXM_FS_HIGH KXM_FS_LOW
	/**
	 * Java bytes are signed, so a raw value above 127 reads as negative unless it is masked with
	 * 0xFF.
	 */
	public byte energy_cons;
}
