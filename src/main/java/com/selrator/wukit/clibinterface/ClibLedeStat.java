package com.selrator.wukit.clibinterface;

/**
 * Holds seven byte light settings, the same fields that ClibLedeTimer adds to its base timer.
 */
public class ClibLedeStat {
	public byte r;
	public byte g;
	public byte b;
	public byte cold;
	public byte mod_id;
	public byte l;
	public byte action;
}
