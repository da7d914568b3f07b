package com.selrator.clib;

/**
 * Carries a single int cur_power reading and nothing else.
 */
public class AirPlugRealTime {
	public int cur_power;
}
