/*
 * Holds one day's schedule for a heating valve as two groups of four bytes, suffixed 1 and 2, with
 * no logic.
 */
package com.selrator.clib;

public class HeatingValveDayPeriod {
	
	public byte hh1;
	public byte hm1;
	public byte eh1;
	public byte em1;
	
	public byte hh2;
	public byte hm2;
	public byte eh2;
	public byte em2;

}
