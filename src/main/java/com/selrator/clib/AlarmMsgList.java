package com.selrator.clib;

/**
 * Groups AlarmMsg entries in msg for one dev_sn, along with first_report_id.
 */
public class AlarmMsgList
{
	public long dev_sn;
	public int count;
	public AlarmMsg[] msg;	
	public long first_report_id;
}
