package com.selrator.clib;

public class BindPhoneResult extends BindPhoneItem{
	/**
	 * action takes 1 to accept or 2 to deny, the same values as BindPhone.
	 */
	public int action;//请求的命令 1 是同意访问, 2 拒绝
	public String request_uuid;//对方的user_uuid
	 
    public int err_code;
}
