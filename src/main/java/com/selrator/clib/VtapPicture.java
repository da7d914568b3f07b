/*
 * Pairs a picture's time value with its raw image bytes.
 */
package com.selrator.clib;

public class VtapPicture {
	public int pic_time;
	public byte pic[];
}
