package com.selrator.wukit.clibinterface;

/**
 * State of an air-conditioner companion: the air conditioner's working state, room temperature,
 * whether its remote code is matched, child lock and the capability flags.
 */
public class ClibAirPlugInfo {
	/**
	 * Both nested objects exist from construction, so a fresh instance can be filled field by
	 * field without null checks.
	 */
	public WorkStat air_work_stat = new WorkStat();
	public AjustInfo ajust_info = new AjustInfo();
	public int room_temp;
	public boolean is_match_code;
	public int current_pan_type;
	public boolean is_support_child_lock;
	public int child_lock_value;
	public boolean is_support_param_ajust;
	public boolean is_support_room_temp_ajust;
	public boolean is_support_temp_ac_ctrl;
	public boolean is_support_temp_curve;

	/**
	 * Mode 0-4 (auto, cool, dry, fan, heat), wind 0-3 (auto, high, middle, low), temp in degrees.
	 */
	public static class WorkStat {
		public boolean onoff;
		public byte mode;
		public byte temp;
		public byte wind;
		public byte wind_direct;
	}

	/**
	 * Both flags are false until set.
	 */
	public static class AjustInfo {
		public boolean is_same_onoff_code;
		public boolean is_same_fan;
	}
}
