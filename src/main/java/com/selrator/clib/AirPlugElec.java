/*
 * Plain pair of an int begin_time and an int elec value.
 */
package com.selrator.clib;

public class AirPlugElec {
	public int begin_time;
	public int elec;
}
