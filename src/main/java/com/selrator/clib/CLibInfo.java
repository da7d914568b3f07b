package com.selrator.clib;

/**
 * Plain holder of vvid, desc, limit, version, timezone and uuid bytes.
 */
public class CLibInfo {
	public int vvid;
	public String desc;
	public Limit limit;
	public String version;
	public int timezone;
	public byte[] uuid;
}
