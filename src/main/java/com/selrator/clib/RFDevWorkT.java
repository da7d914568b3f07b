/*
 * Element of RFDevStatu.work_list: a byte work value paired with an int time, with no logic.
 */
package com.selrator.clib;

public class RFDevWorkT
{
	public byte  work ;
	public int   time ;
}
