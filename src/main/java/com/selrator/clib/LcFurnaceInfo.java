/*
 * Holds the live state of a furnace: power, probe and target temperatures, timer, heat mode, and
 * on, heating, shake, eco and protection flags. It also formats the remaining time and energy for
 * display. The AHE constants bound a 1400–1499 range of control result codes.
 */
package com.selrator.clib;

public class LcFurnaceInfo {
	
	//LC_CMD_FUNCTION_CONTROL lua return code 
	public static final short AHE_BEGIN              = 1400;
	public static final short AHE_CTRL_OK            = 1401;
	public static final short AHE_CTRL_FAIL          = 1402;
	public static final short AHE_CTRL_TEMP_OK       = 1403;
	public static final short AHE_CTRL_TEMP_FAIL     = 1404;
	public static final short AHE_CTRL_TIMER_OK      = 1405;
	public static final short AHE_CTRL_TIMER_FAIL    = 1406;
	public static final short AHE_END                = 1499;
	//val_status  转义  AH_HEAT_MODE
	public static final short AH_HEAT_MODE_LOW       = 0x0002;
	public static final short AH_HEAT_MODE_HIGH      = 0x0003;
	
	public int handle;
	
	public int epower; 
	public int thermode_1_temp;
	public int thermode_2_temp;
	public int set_temp;
	public int room_temp;
	
	public int timer_type; // 0-5
	public int set_hour;
	public int remain_minute;
	
	public int heat_mode;
	
	public boolean is_on;
	public boolean is_heating;
	public boolean is_shake;
	public boolean is_eco;
	
	public boolean is_topple_protect;
	public boolean is_furnace_high_protect;
	public boolean is_temp_high_protect;
	public boolean is_furnace_error;
	
	//root to val_status 转义  LcFurnaceInfo.AH_HEAT_MODE_LOW

	public String getRemainTime(){
		String str;
		if(remain_minute >= 0 && remain_minute < 60){
			str = remain_minute + "\n MIN";
		} else if(remain_minute > 12*60){
			str = "12H";
		}else if(remain_minute < 0){
			str = "0\n MIN ";
		} else {
			int temp = remain_minute*10/60;
			float temp2 = ((float)temp)/10;
			str = temp2 + "H";
		}
		return str;
	}
	
	/**
	 * Divides epower by 1000. Under 10 it keeps the decimals (2500 gives "2.5"). From 10 up the
	 * fraction is cut off (12345 gives "12"). "kwh" goes on a new line.
	 */
	public String getPowerStr(){
		float temp = (float) (((double)epower)/1000);
		String str;
		if(temp < 10){
			str = String.valueOf(temp);
		}else {
			str = String.valueOf((int)temp);
		}
		return str +"\nkwh";
	}

}
