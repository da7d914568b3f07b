package com.selrator.wukit.clibinterface;

/**
 * Holds one alarm: a short type, an int value and a record time.
 */
public class ClibRfSlaveAlarm {

	public short type;
	public int value;
	public int record_time;
}
