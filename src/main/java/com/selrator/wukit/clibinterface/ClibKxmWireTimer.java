package com.selrator.wukit.clibinterface;

/**
 * Holds one on time and one off time, each as an hour byte and a minute byte.
 */
public class ClibKxmWireTimer {
	public byte on_hour;
	public byte on_min;
	public byte off_hour;
	public byte off_min;
}
