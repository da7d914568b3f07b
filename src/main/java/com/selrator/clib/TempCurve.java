/*
 * Holds one temperature curve point as four bytes: temperature, direction, wind and flag. The
 * ACT_TC constants run from 0 to 3, while COMM_TC_OFF is 0x10.
 */
package com.selrator.clib;

public class TempCurve {
    public static final byte ACT_TC_INVALID = 0;
    public static final byte ACT_TC_OFF = 0x01;
    public static final byte ACT_TC_COLD = 0x02;
    public static final byte ACT_TC_HOT = 0x03;
    public static final byte COMM_TC_OFF = 0x10;

    public byte tmp;
    public byte dir;
    public byte wind;
    public byte flag;
}
