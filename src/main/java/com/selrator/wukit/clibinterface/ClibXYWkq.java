package com.selrator.wukit.clibinterface;

public class ClibXYWkq {
	/**
	 * adjust starts null; assign a ClibXYWkqAdjust before reading its fields.
	 */
	public ClibXYWkqAdjust adjust;
}
