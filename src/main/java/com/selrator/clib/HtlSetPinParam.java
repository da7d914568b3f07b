/*
 * Holds a PIN request: the text, a short time value and a byte count.
 */
package com.selrator.clib;

public class HtlSetPinParam {

	public String pwd;
	public short time;
	public byte cnt;
}
