/*
 * One detector history entry with a validity flag, type, value and timestamp.
 */
package com.selrator.clib;

public class CommDetectorHistory {
    public boolean is_valid;
    public byte info_type;
    public byte value;
    public int time_stamp;
}
