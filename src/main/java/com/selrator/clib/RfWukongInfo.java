/*
 * Bundles a RfWukongStat, an RFIrtState and a RfWukongPair, along with seven consecutive byte
 * codes from 0x00 to 0x06 for control kinds, the last two of which start and stop matching.
 */
package com.selrator.clib;

public class RfWukongInfo {
    public static final byte CT_WK_ONOFF = 0x00;
    public static final byte CT_WK_MODE = 0x01;
    public static final byte CT_WK_TEMP = 0x02;
    public static final byte CT_WK_WIND = 0x03;
    public static final byte CT_WK_WIND_DIR = 0x04;
    public static final byte CT_WK_START_MATCH = 0x05;
    public static final byte CT_WK_STOP_MATCH = 0x06;
    
    public RfWukongStat stat;
    public RFIrtState irt_state;
    public RfWukongPair match_stat;
}
