package com.selrator.wukit.clibinterface;

/**
 * Holds one network interface's name, IP, MTU, byte counters and up flag.
 */
public class ClibNiStat {
	public String name;
	public boolean is_ip_valid;
	public int ip;
	public int mtu;
	public long tx_byte;
	public long rx_byte;
	public boolean is_up;
}
