package com.selrator.wukit.clibinterface;

/**
 * Extends the period timer with a scene id.
 */
public class ClibQpcpTimer extends ClibPeriodTimer{
	public short scene_id;
}
