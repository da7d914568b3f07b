package com.selrator.clib;

/**
 *
 * note:周期定时器Timer，以每天24点为基准时间
 *
 * 例1: do_time=01:00:00, period=一天, 那么这个defence_action就是
 *  每天的1:00都会执行.
 * 例2：
 *  do_time=00:00:00(新的一天开始)
 *  period=一天
 *  那么这个defence_action就是每天都在新的一天开始时执行.
 * 例3：
 *  do_time=12:00:00
 *  period=一个周(每天12:00:00)
 *  那么这个defence_action就是每周执行一次
 *
 */
public class UdpPeriodTimer extends PeriodTimer {
}
