/*
 * Extends Obj with alarm settings: scene, sound lines, a message, a phone list, and SMS and push
 * flags. The two constants name the sound switch states off (0) and on (1).
 */
package com.selrator.clib;

public class AlarmInfo extends Obj {
	public static final int SOUND_SWITCH_STATE_OFF = 0;
	public static final int SOUND_SWITCH_STATE_ON = 1;
	public int scene;//1 安防模式 2居家模式
	public int[] soundline;
	public int soundline_on;
	public int soundline_num;
	public String alarm_msg;
	public String[] phone_list;
	public int phone_num; // phone_list中号码的个数
	public boolean sms_enable;
	public boolean push_enable;
	public boolean isLearned;
	
}
