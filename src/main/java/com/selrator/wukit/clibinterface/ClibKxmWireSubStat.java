package com.selrator.wukit.clibinterface;

/**
 * Holds four fault flags and six byte readings for one sub-system listed in ClibKxmWireStat.
 */
public class ClibKxmWireSubStat {
	
	public boolean is_high_press_fault;
	public boolean is_low_press_fault;
	public boolean is_exhault_fault;
	public boolean is_over_curr_fault;
	
	public byte exhaust_temp;
	public byte inhale_temp;
	public byte compress_stat;    //压缩机状态 0-不工作  1-加热准备 2-工作 3-制冻准备	
	public byte exv_value;
	public byte spray_stat;       //喷气状态
	public byte scoll_temp;
}
