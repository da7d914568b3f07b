package com.selrator.clib;

/**通用彩灯状态信息*/
public class LedeLampInfo {
	public boolean onoff;    
	/**
	 * modeId 0xFF means music and 0xFE means lamp mode.
	 */
	public int modeId;  //0xFF :  音乐;  0xFE 灯模式
	public int action; //  0 均匀 1 闪烁
	public int l;  //亮度 0-0xFF
	public int r;  //orgAllFlag_0
	public int g;  //orgAllFlag_1
	public int b;  //orgAllFlag_2
	public int cold;  //orgAllFlag_3:冷暖 (0冷  0xF暖)
	/**
	 * The array length follows the num value of the request.
	 */
	public LedeLampTimerInfo[] lampTimers;  //Length => LampInfoRequest 中 num
}
