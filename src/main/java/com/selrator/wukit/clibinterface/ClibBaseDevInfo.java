package com.selrator.wukit.clibinterface;

public class ClibBaseDevInfo {
	public int handle;
	/**
	 * sn is a long, so serial numbers beyond the int range fit.
	 */
	public long sn;
	public String name;
	public byte sub_type;
	public byte ext_type;
	public boolean is_support_la;
}
