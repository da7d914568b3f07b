/*
 * Holds whether LAN user management is on, the array of user records and the most recent record.
 */
package com.selrator.clib;

public class LanUserManage {
	public boolean enable;
	public LanUserRecordItem[] record;
	public LanUserRecordItem last_record;
}
