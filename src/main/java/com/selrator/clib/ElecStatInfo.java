/*
 * Holds tariff data in three bands, peak, valley and flat: a price and a time slot for each band,
 * and a per-month usage array for each band.
 */
package com.selrator.clib;

public class ElecStatInfo
{
    /**
     * Number of months in a year; nothing here sizes the three month arrays to this value, so
     * their lengths rest on whoever fills them.
     */
    public  final static int    MONTH_PER_YEAR = 12;
    public  int                 flat_price; // 平时电价
    public  int                 peak_price; // 高峰电价
    public  int                 valley_price; // 低谷电价
    public  PeakTime            peak_time; // 高峰时段
    public  PeakTime            valley_time; // 低谷时段
    public  PeakTime            flat_time; // 平段时段
    public  int[]               month_peak; // 高峰月用电量
    public  int[]               month_normal; // 平月用电量
    public  int[]               month_valley; // 低谷月用电量
}
