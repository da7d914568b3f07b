/*
 * Pairs a thermostat stat object with six action constants numbered 1 to 6, one for each setting
 * named in them.
 */
package com.selrator.wukit.clibinterface;

public class ClibHyThermostatInfo {
	
	public ClibHyThermostatStat stat;
	
	public static final int ACT_HYTHERMOSTAT_ONOFF = 1;
	public static final int ACT_HYTHERMOSTAT_TEMP = 2;
	public static final int ACT_HYTHERMOSTAT_MODE = 3;
	public static final int ACT_HYTHERMOSTAT_WIND = 4;
	public static final int ACT_HYTHERMOSTAT_RHFUN = 5;
	public static final int ACT_HYTHERMOSTAT_RHVAL = 6;
}
