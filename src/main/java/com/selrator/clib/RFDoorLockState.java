/*
 * Flat snapshot of a door lock's flags, battary value, unlock timeout and last controller id, with
 * battery markers and control codes.
 */
package com.selrator.clib;

public class RFDoorLockState
{
    /**
     * The BATTARY_ markers lie just above 100 (101 to 103), so they stay distinct from any value
     * in 0 to 100.
     */
    public final static int BATTARY_NULL = 101;
    public final static int BATTARY_FULL = 102;
    public final static int BATTARY_LOW = 103;

    public final static byte RDL_CTRL_OPEN = 1;
    public final static byte RDL_CTRL_GRARD = 2;

    public boolean is_door_open;
    public boolean is_guard;
    public boolean is_break_lock;
    public boolean is_look_open;
    public boolean has_open_passwd;
    public boolean has_limit_fault;
    public boolean has_moto_fault;
    public boolean has_break_door;
    public boolean has_unlock_timeout;
    public boolean is_battary_warn;
    public boolean unlock_timeout_enable;
    public byte unlock_timeout;
    public int battary;
    public byte last_controller_id;
}
