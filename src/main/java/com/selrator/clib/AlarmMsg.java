package com.selrator.clib;

public class AlarmMsg{
	public long dev_sn;//设备的序列号 
	public int alarm_uuid;// uuid of camera

	public int alarm_type;//表示是什么类型的警报 1为家里输入异动  2为门磁警报
	public int alarm_time; //表示报警发生的时刻
	public int alarm_duration; //表示报警持续的时间长度
	public int alarm_id;//used when alarm_type =2 门磁报警 为门磁报警的id
	public boolean is_read;//初始时为false 表示还没有被读过 收到推送后读完置为true
	/**
	 * The two length fields are separate values from the strings and can disagree with them.
	 */
	public int len_msg;// 混合码message的长度
	public int len_name;// 混合名称name的长度
	public String alarm_name;//混合名称name的名字
	public String alarm_msg;//混合message的消息
	
}
