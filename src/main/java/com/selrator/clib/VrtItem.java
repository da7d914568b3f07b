/*
 * A Timer entry that adds a run-once flag and a turn time.
 */
package com.selrator.clib;

public class VrtItem extends Timer {
	public boolean is_once; /*是否定时一次*/ 
	
	public int location_time; /*转向时间*/
}
