/*
 * Holds location status for one device by sn. MAX_GPS_COUNT is 10, but nothing here limits count
 * to it.
 */
package com.selrator.clib;

public class GpsLoactionData
{
    public final static int MAX_GPS_COUNT = 10;
    public int status;
    public int speed;//km/s
    public int distance;//m
    public int is_in_lan;
    public String sn;
    public int has_mark_home;// 是否标记过家的位置
    public int count;
}
