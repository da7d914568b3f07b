package com.selrator.wukit.clibinterface;

/**
 * Extends the base timer with an ext data type and a duration, both shorts.
 */
public class ClibPeriodTimer extends ClibBaseTimer{

	public short ext_data_type;
	
	public short duration;
}
