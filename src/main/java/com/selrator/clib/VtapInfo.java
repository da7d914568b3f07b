/*
 * Holds the begin time and duration of one clip.
 */
package com.selrator.clib;

public class VtapInfo {
	public int begin_time;
	public int duration;  /*不能够超过256秒*/
}
