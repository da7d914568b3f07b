package com.selrator.wukit.clibinterface;

public class ClibAirconSmartSleepParam {
	/**
	 * Whether smart sleep is on; false until it is set.
	 */
	public boolean on;
}
