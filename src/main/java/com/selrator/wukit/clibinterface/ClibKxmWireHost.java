/*
 * Holds host settings: power, mode, three setpoint temperatures, an hour and a minute, and a timer
 * array.
 */
package com.selrator.wukit.clibinterface;

public class ClibKxmWireHost {

	public boolean on_off;
	public byte mode;  //KXM_MODE_WATER KXM_MODE_HEAT KXM_MODE_COLD
	public byte cold_setting_temp;
	public byte hot_setting_temp;
	public byte hot_water_setting_temp;
	public byte t_hour;
	public byte t_min;
	public ClibKxmWireTimer[] timer;
}
