/*
 * Holds the installer-level work settings: defrost limits, temperature differences, backlight
 * delay, fan mode and similar values, with a copy constructor.
 */
package com.selrator.clib;

public class HtchpWorkConfig {

	
	public HtchpWorkConfig(){
		
	}
	
	/**
	 * Copies each of the twelve fields one by one. All are primitives, so the copy is independent
	 * of the source. A field added to the class must also be added here, or copies will leave it
	 * at its default. A null argument throws NullPointerException.
	 */
	public HtchpWorkConfig(HtchpWorkConfig config){
		   cid = config.cid;
		   return_cold_switch = config.return_cold_switch;
		   facility_state = config.facility_state;
		   sysfunc = config.sysfunc;
		   return_diff_temp = config.return_diff_temp;
		   heat_defrost_circle = config.heat_defrost_circle;
		   start_heat_defrost_temp = config.start_heat_defrost_temp;
		   stop_heat_defrost_temp = config.stop_heat_defrost_temp;
		   stop_heat_defrost_time = config.stop_heat_defrost_time;
		   eheat_value = config.eheat_value;
		   backlight_delay_time = config.backlight_delay_time;
		   fan_mode = config.fan_mode;
	}
	
	public boolean return_cold_switch;
    public int facility_state;
    public int sysfunc;
    public int heat_defrost_circle;
    public int return_diff_temp;
    public int stop_heat_defrost_temp;
    public int start_heat_defrost_temp;
    public int stop_heat_defrost_time;
    public byte eheat_value;
    public int backlight_delay_time;
    public int fan_mode;
	public int cid;
}
