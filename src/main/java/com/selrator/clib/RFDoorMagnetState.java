/*
 * Flat snapshot of a door magnet's open, guard, battery and break flags, with two control codes.
 */
package com.selrator.clib;

public class RFDoorMagnetState
{
    public final static byte RDM_CTRL_OPEN = 1;
    public final static byte RDM_CTRL_GRARD = 2;

    public boolean is_door_open;
    public boolean is_guard;
    public boolean is_battary_warn;
    public boolean is_break_door;
    public boolean is_support_new_history;
    public int battary;
}
