/*
 * Plain holder for a schedule like AcTempCtrl's, plus an id, time_period, count and a TempCurve
 * array.
 */
package com.selrator.clib;

public class AcTempCurve {
	public boolean enable;
	public byte id;
	public byte week;
	public byte begin_hour;
	public byte end_hour;
	public byte time_period;
	public byte count;
	public TempCurve[] curves;
}
