package com.selrator.clib;

/** 彩灯定时 */
public class LedeLampTimerInfo extends AirplugTimer{
	
	/**
	 * These colour fields use the same meanings as in LedeLampInfo.
	 */
	public int modeId;  //0xFF :  音乐;  0xFE 灯模式
	public int action; //   0 均匀 1 闪烁 
	public int l;  //亮度 0-0xFF  
	public int r;  //orgAllFlag_0
	public int g;  //orgAllFlag_1
	public int b;  //orgAllFlag_2
	public int cold;  //orgAllFlag_3:冷暖 (0冷  0xF暖)
}
