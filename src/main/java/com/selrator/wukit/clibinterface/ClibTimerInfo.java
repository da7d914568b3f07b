package com.selrator.wukit.clibinterface;

public class ClibTimerInfo {
	/**
	 * Both flags default to false, reading as unsupported until filled in.
	 */
	public boolean is_support_period_timer;
	public boolean is_support_ext_period_timer;
}
