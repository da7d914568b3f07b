package com.selrator.wukit.clibinterface;

/**
 * Holds the learning result for one key: ids, type, code length and code bytes.
 */
public class ClibRcKeyLearningStat {
	public byte rc_id;
	public byte key_id;
	public boolean isLearn;
	public byte type;
	public byte code_len;
	public byte[] code;
}
