package com.selrator.wukit.clibinterface;

public class ClibCommonDevInfo {
	public int handle;
	public long sn;
	public String name;
	public String nickname;
	public String passwd;
	/**
	 * sub_type is an int here, unlike the byte sub_type of ClibBaseDevInfo and ClibUser.
	 */
	public int sub_type;
	public byte ext_type;
	public byte net_type;
	public byte login_type;
	public boolean is_login;
	public boolean is_online;
	public boolean is_support_la;
	public boolean can_bind_phone;
	public int last_err;
	public String vendor_id;
	public String vendor_url;
}
