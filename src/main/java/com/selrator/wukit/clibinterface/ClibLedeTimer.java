package com.selrator.wukit.clibinterface;

/**
 * Extends the base timer with the same seven byte fields as ClibLedeStat.
 */
public class ClibLedeTimer extends ClibBaseTimer {
	public byte r;
	public byte g;
	public byte b;
	public byte cold;
	public byte mod_id;
	public byte l;
	public byte action;
}
