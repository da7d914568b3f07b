package com.selrator.wukit.clibinterface;

/**
 * last_err stays 0 until an error code is stored in it.
 */
public class ClibUser {
	public int user_handle;
	public String username;
	public String passwd;
	public byte sub_type;
	public byte ext_type;
	public int last_err;
}
