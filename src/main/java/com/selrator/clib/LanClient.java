package com.selrator.clib;

// lan mode 下客户端信息
public class LanClient {
	/**
	 * The IPv4 address is packed into an int.
	 */
	public int cliIp;
	public boolean cliIsFromWifi; // wirless
	/**
	 * Colon-separated MAC text is 6*2+5 = 17 characters long.
	 */
	public String cliMacString; // max len is calc using: 6*2+5
	public String cliName;
}
