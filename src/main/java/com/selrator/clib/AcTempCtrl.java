/*
 * Plain data holder for a temperature-control schedule entry, with no behaviour.
 */
package com.selrator.clib;

public class AcTempCtrl {
	public boolean enable;
	public byte week;
	public byte begin_hour;
	public byte end_hour;
	public byte temp_min;
	public byte temp_max;
	public byte mode;
}
