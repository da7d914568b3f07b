/*
 * Header and body of a notification: length, time, device serial, report id, type, format, raw
 * content and display text.
 */
package com.selrator.clib;

/**信息头结构*/
public class NotifyMsg {
	public int msg_len;  // 网络序
	public int msg_time;  //网络序
	public long dev_sn;
	public long report_id;
	public int msg_type;
	public int msg_format;
	public String content;
	public String msg;  // 先格式化用户数据再赋值这个, 上层可直接显
}
