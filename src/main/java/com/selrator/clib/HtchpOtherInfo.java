/*
 * Holds version and device info ints with a cid, and has no logic.
 */
package com.selrator.clib;

public class HtchpOtherInfo {
	
	public int svn_version;
	public int fw_version;
	public int mb_version;
	public int dev_mode;
	public int dev_info;
	public int cid;
}
