package com.selrator.clib;

/**
 * Settings object passed whole to AirPlug.SaAirSetSmartPowerOFFDetail.
 */
public class AirPlugSmartOff {
	public boolean on;
	public int off_time;
	public boolean push_on;
}
