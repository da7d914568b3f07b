/*
 * Holds a fault status record with a valve flag, three int status codes and a cid.
 */
package com.selrator.clib;

public class HtchpFaultStat {

	public boolean valve_expansion;
	public int slave_onoff;
	public int dev_guard;
	public int dev_fault;
	public int cid;
}
