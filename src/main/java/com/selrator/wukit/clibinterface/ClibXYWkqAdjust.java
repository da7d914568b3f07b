package com.selrator.wukit.clibinterface;

public class ClibXYWkqAdjust {
	/**
	 * Signed ints, so downward temperature corrections can be held.
	 */
	public int temp_adj;
	public int temp_prottrig;
}
