/*
 * Holds a control request: cid, a mode, and date and time fields from year down to second.
 */
package com.selrator.clib;

public class HtchpCtrl {

	public int cid;
	public int mode;
	public int year;
	public int month;
	public int mday;
	public int hour;
	public int minute;
	public int second;
}
