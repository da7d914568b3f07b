package com.selrator.clib;

public class BindPhoneItem {
	/**
	 * Every field is a String, timestamp too; parse it before doing any arithmetic on it.
	 */
	public String state;//表示用户的权限
	
	public String bind_uuid;//user_uuid
	public String bind_message;//验证框里的验证信息
	public String bind_name;//用户起的名字
	
	public String phone_model;//手机型号
	public String phone_number;//手机号码
	
	public String timestamp;
}
