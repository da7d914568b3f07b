package com.selrator.clib;

/**
 * Server-sent binding list; the two static codes, 1 and 2, are the client's accept and deny
 * replies.
 */
public class BindPhone {
	//服务器推过来的消息
	public boolean allow_normal;//服务器是否允许普通用户访问该设备  true-允许 false-不允许
	public int count;
	public BindPhoneItem[] items;
	
	//客户端消息的返回码
	public static int BIND_PHONE_ACCEPT = 1;
	public static int BIND_PHONE_DENY = 2;
}
