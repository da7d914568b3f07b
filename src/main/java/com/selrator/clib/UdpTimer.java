package com.selrator.clib;

/**
 *
 * NOTE: DevTimer, 对于一次性定时器，do_time字段是时间戳, 对于周期性定时器，
 * do_time代表的是某天的24时时刻（如8月30日的24:00:00，do_time=1504022400)
 *
 * 例1：
 *  状态变为1的时刻为12:0:0(如果是一次性定时器,对应的时间戳已经过期就不执行了):
 *  do_time=12:00:00
 *  period=一天
 *  status=1
 *
 * 例2：一般用来获取布防状态
 *  do_time=00:00:00(新的一天开始)
 *  period=一天
 *  那么这个defence_action就是每天都在新的一天开始时执行.
 *
 * 例3：定时状态会跳变
 *  状态变为1的时刻为00:00:0:
 *  do_time=00:00:00
 *  period=一周
 *  status=1
 *  那么在时刻12:00:0之前,新的一天开始(00:00:00)时状态会变成1
 *
 */
public class UdpTimer extends DevTimer {

}
