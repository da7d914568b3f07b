package com.selrator.wukit.clibinterface;

/**
 * Names a pair of ClibRcInfo records, one stb and one tv.
 */
public class ClibPairRcInfo {
	public String name;
	public ClibRcInfo stb_info;
	public ClibRcInfo tv_info;
}
