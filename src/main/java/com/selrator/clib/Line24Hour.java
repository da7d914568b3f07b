/*
 * A validity flag, a byte count and two byte arrays, padding and data, make up this 24-hour line
 * record.
 */
package com.selrator.clib;

//#pragma pack(1)
public class Line24Hour {
	public boolean is_valid;
	public byte num;
	public byte[] pad;
	public byte data[];
}
