/*
 * State of a networked plug: on/off with next on and off times, timer lists and electricity info,
 * plus result codes 1801 to 1804 within the EBE_BEGIN to EBE_END range.
 */
package com.selrator.clib;

public class EPlug {
    public static final short EBE_BEGIN = 1800;

    /** 设置工作状态返回成功 */
    public static final short EBE_SET_WORK_OK = 1801;
    /** 设置工作状态返回失败 */
    public static final short EBE_SET_WORK_FAULT = 1802;
    /** 设置定时器返回成功 */
    public static final short EBE_SET_TIMER_OK = 1803;
    /** 设置定时器返回失败   */
    public static final short EBE_SET_TIMER_FAULT = 1804;

    public static final short EBE_END = 1899;

    public boolean on_off;
    public boolean on_effect;
    public boolean off_effect;
    public int next_on_day;
    public int next_on_hour;
    public int next_on_min;
    public int next_off_day;
    public int next_off_hour;
    public int next_off_min;

    /**
     * Held apart from timers.length, so the two should be kept in step.
     */
    public int timer_count;
    public EPlugTimer[] timers;//定时器列表
    public boolean is_support_period_timer;
    public EplugPeriodTimer[] period_timers;
    
    /**  记录更新电能相关信息 */
    public CommElecInfo elec_info; 
}
