/*
 * Holds a temperature and power report: power figures, ten temperature readings, heat capacity,
 * heat time and a cid, all plain ints whose units are not given here.
 */
package com.selrator.clib;

public class HtchpTempInfo {


	public int saving_power;
	public int consumption_power;
	public int inwater_temp;
	public int outwater_temp;
	public int coil_temp;
	public int tankbottom_temp;
	public int tanktop_temp;
	public int env_temp;
	public int returnair_temp;
	public int air_temp;
	public int heat_capacity;
	public int heat_time;
	public int returnwater_temp;
	public int cid;
}
