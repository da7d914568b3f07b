package com.selrator.clib;

/**
 * One usage sample: start time in seconds and the energy recorded.
 */
public class ElectItemInfo
{
    public int begin_time;    // 开始时间 s
    public int elec;          // 用电量 w
}
