/*
 * Holds one health measurement record: a type code, time, member id, and one int field per reading
 * kind.
 */
package com.selrator.clib;

public class HealthMeasureData
{
    public int hdt;
    public int mtime;
    public int weight;
    public int fat;
    public int fm_id;
    public int visual_fat;
    public int water;
    public int muscle;
    public int blood_oxygen;
    public int pressure_high;
    public int pressure_low;
    public int plus;
    public int blood_sugar;
    public int measure_cnt;
}
