package com.selrator.wukit.clibinterface;

/**
 * Holds door flags and an int battery level; control codes 1 and 2 are for open and guard.
 */
public class ClibRFDoorMagnetState {
	public static final byte RDM_CTRL_OPEN = 0x1;
	public static final byte RDM_CTRL_GRARD = 0x2;
	
	public boolean is_door_open;
	public boolean is_guard;
	public boolean is_break_door;
	public boolean is_battary_warn;
	public int battary;
	public boolean is_support_new_history;
}
