/*
 * Holds one reading set from a JCX unit: current, voltage, frequency, active and reactive energy
 * and power, power factor, channel state and names, serial, and hardware and software versions.
 * The constants give a current range of 0–40, a voltage range of 180–240 and a cap of 16 channels.
 */
package com.selrator.clib;

public class PdcJCXInfo {
	public static final int JCX_ELE_A_MIN = 0;
	public static final int JCX_ELE_A_MAX = 40;

	public static final int JCX_ELE_V_MIN = 180;
	public static final int JCX_ELE_V_MAX = 240;

	public static final int MAX_JCX_CHANNEL = 16;

	public int elec;
	public int voltage;
	public int frequency;
	public int active_degree;
	public int reactive_degree;
	public int active_power;
	public int reactive_power;
	public int power_factor;
	public int channelstat;
	public int channel_num;
	public String[] channel_names; // MAX_JCX_CHANNEL
	
	
	public int jcx_sn;
	public int jcx_hardware_ver;
	public int jcx_soft_ver;
}
