/*
 * Holds the filter for a health-data query: a time range, a member id, a data-type code and a
 * count, all 0 by default.
 */
package com.selrator.clib;

public class HealthMeasureQuery
{
    public final static int HDT_WEIGTH = 1;
    public final static int HDT_FAT = 2;
    public final static int HDT_BLOOD_PRESSURE = 3;
    public final static int HDT_PEDOMETER = 4;
    public final static int HDT_BLOOD_SUGAR = 5;
    public final static int HDT_BLOOD_OXYGN = 6;
    
    public int begin_time = 0;
    public int end_time = 0;
    public int fm_id = 0;
    /**
     * Defaults to 0, which matches none of the HDT_ codes 1 to 6, so a caller must set it before
     * use.
     */
    public int hdt = 0;
    public int count = 0;
}
