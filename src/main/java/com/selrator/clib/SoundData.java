/*
 * Holds a raw audio byte buffer together with its samples, bits and channels values.
 */
package com.selrator.clib;

public class SoundData {
	public int samples;
	public int bits;
	public int channels;
	public byte[] data;
}
