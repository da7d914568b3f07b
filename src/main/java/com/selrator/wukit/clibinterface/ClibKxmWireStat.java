/*
 * Holds the status of one pump: online and run flags, six temperature bytes, a water position,
 * thirteen fault flags covering communication, sensors, temperature limits and phases, and an
 * array of sub-system records.
 */
package com.selrator.wukit.clibinterface;

public class ClibKxmWireStat {
	public boolean is_online;
	public byte machine_type;
	public boolean water_pump_run;
	public boolean cir_pump_run;
	public byte run_stat;
	public byte water_pos;
	/**
	 * Temperatures are signed bytes in the range -128 to 127; an unsigned raw reading above 127
	 * shows as negative unless it is masked with 0xFF.
	 */
	public byte water_temp;
	public byte out_water_temp;
	public byte in_water_temp;
	public byte back_water_temp;
	public byte env_temp;
	public byte water_box_temp;
	public boolean is_ctrl_comu_fault;
	public boolean sensor_in_water_fault;
	public boolean sensor_out_water_fault;
	public boolean sensor_back_water_fault;
	public boolean sensor_water_fault;
	public boolean sensor_env_fault;
	public boolean sensor_water_box_fault;
	public boolean is_in_out_temp_big_fault;
	public boolean is_out_water_temp_low_fault;
	public boolean is_out_water_temp_high_fault;
	public boolean is_no_phase_L2_fault;
	public boolean is_no_phase_L3_fault;
	public boolean is_anti_phase_fault;
	public boolean back_pump_run;
	public boolean in_water_pump_run;
	public boolean is_elec_hot_run;
	public boolean sw_dir_tap_run;
	public boolean is_fan_high;
	public boolean is_fan_low;
	/**
	 * Each element is a ClibKxmWireSubStat record; the array is null until it is assigned.
	 */
	public ClibKxmWireSubStat[] sub_system_info;
}
