package com.selrator.wukit.clibinterface;

/**
 * Holds today and yesterday as ints, plus an int sample array.
 */
public class ClibLightSample {
	public int today;
    public int yesterday;
    public int[] sample;
}
