/*
 * Holds a lock's power, language, volume and battery state, and defines the ack codes and the
 * allowed volume and language values.
 */
package com.selrator.clib;

public class HtlLockStat {

	/**
	 * The ack codes take 100 to 103 as bytes, apart from the small value codes below.
	 */
	public static final byte ACK_SET_VOL = 100;
	public static final byte ACK_SET_LANG = 101;
	public static final byte ACK_LOCAL_OPEN = 102;
	public static final byte ACK_QUERY_PIN = 103;
	/**
	 * Volume runs from 1 for high to 4 for mute, and language is 1 or 2; they are ints here, while
	 * the vol and lang fields are bytes.
	 */
	public static final int VALUE_VOL_HIGH = 1;
	public static final int VALUE_VOL_MIDDLE = 2;
	public static final int VALUE_VOL_LOW = 3;
	public static final int VALUE_VOL_MUTE = 4;
	public static final int VALUE_LANG_CHINESE = 1;
	public static final int VALUE_LANG_ENGLISH = 2;
	public boolean onoff;
	public byte lang;
	public byte vol;
	public byte battery;

}
