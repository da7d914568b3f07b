package com.selrator.clib;

/**
 * Single-flag settings object passed to AirPlug.SaAirSetSmartSleepDetail.
 */
public class AirPlugSmartSleep {
	public boolean on;
}
