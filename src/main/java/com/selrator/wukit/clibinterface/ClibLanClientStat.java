package com.selrator.wukit.clibinterface;

/**
 * Describes one LAN client: its name, its IP as an int, its MAC as bytes and a Wi-Fi flag.
 */
public class ClibLanClientStat {
	public String name;
	public int ip;
	public byte[] mac;    //字符串的mac地址 xx:xx:xx:xx:xx:xx
	public byte is_from_wifi;
}
