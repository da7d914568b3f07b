package com.selrator.clib;

/**
 * Settings object passed whole to AirPlug.SaAirSetSmartPowerONDetail.
 */
public class AirPlugSmartOn {
	public boolean on;
	public boolean win_on;
	public boolean sum_on;
	public boolean home_on;
	public int win_tmp;
	public int sum_tmp;
	public boolean push_on;
}
