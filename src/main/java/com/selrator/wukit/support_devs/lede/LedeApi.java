/*
 * Per-device form of the lede operations. The device already knows its handle, so each call takes
 * only the new state, the timer, or the timer id; LedeDev implements it.
 */
package com.selrator.wukit.support_devs.lede;

import com.selrator.wukit.clibinterface.ClibLedeInfo;
import com.selrator.wukit.clibinterface.ClibLedeStat;
import com.selrator.wukit.clibinterface.ClibLedeTimer;

public interface LedeApi {


    // 用udp触屏设置开关状态
    public int ledeSetStat(ClibLedeStat newStat);

    // 用udp触屏获取devinfo
    public ClibLedeInfo ledeGetInfo();

    // 用udp触屏设置新定时器
    public int ledeSetTimer(ClibLedeTimer timer);

    // 用udp触屏删除指定定时器
    public int ledeDelTimer(int timerId);
}
