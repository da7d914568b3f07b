/*
 * Holds a temperature and humidity sensor's current readings, its hourly history, battery state
 * and capability flags.
 */
package com.selrator.clib;

public class HmTempHumInfo
{
    public byte cur_temp;    
    public byte cur_hum;
    public byte history_hour;    
    public HmHistory[] his_data;
    public byte battary;
    public boolean is_low_battary_warn;
    public boolean is_history_data_valid;
    public boolean support_temp100;
    public int cur_temp100;
    
    /**
     * The battery codes 101 to 103 sit above 100, so they cannot be taken for a percentage.
     */
    public final static byte BATTARY_FULL = 102;
    public final static byte BATTARY_LOW = 103;
    public final static byte BATTARY_UNKOWN = 101;
}
