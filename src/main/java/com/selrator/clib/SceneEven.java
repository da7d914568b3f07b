/*
 * Describes one scene event: the handle of the object it acts on, an event type taken from the
 * EM_ET constants, a name, a selection flag and an action count. The CVE and CEA constants list
 * further event codes and on/off action codes.
 */
package com.selrator.clib;

public class SceneEven {

	public int obj_handle;

	// 事件类型
	public static final int EM_ET_UNKOWN = 0;
	public static final int EM_ET_EQUIPMENT_KEY = 1;
	public static final int EM_ET_DEVICE_FUNC = 2;

	public int ev_type;

    public int[] ac_values;

	public final static int MAX_EVENT_NAME_LENGTH = 64;

	public String event_name;

	public boolean is_chosed;

	public int enent_type;

	public static final int CVE_UNKOWN = 0;
	public static final int CVE_008_CTRL = 1;
	public static final int CVE_003_RECORD = 2;
	public static final int CVE_003_MOTION = 3;
	public static final int CVE_ALARM_SWITCH = 4;

	public static final int CEA_UNKONWN = 0;
	public static final int CEA_ON = 1;
	public static final int CEA_OFF = 2;

	public int action_num;

}
