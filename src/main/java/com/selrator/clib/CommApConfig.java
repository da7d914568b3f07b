package com.selrator.clib;

public class CommApConfig {
	
	/**
	 * enable and is_enc are byte flags, not booleans.
	 */
	public byte enable;//停用/启用
    public String ssid;//SSID
    public byte is_enc;//是否加密
    public String pwd;//PWD
    public byte pow;//发射功率
 	public byte channel;//频道
    public byte channle_mode;//频道模式
	
}
