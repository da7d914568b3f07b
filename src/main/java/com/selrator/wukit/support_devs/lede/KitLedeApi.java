/*
 * Declares handle-keyed operations on a lede device over UDP: set the switch state, fetch device
 * info, add a timer, and delete a timer by its int id.
 */
package com.selrator.wukit.support_devs.lede;

import com.selrator.wukit.clibinterface.ClibLedeInfo;
import com.selrator.wukit.clibinterface.ClibLedeStat;
import com.selrator.wukit.clibinterface.ClibLedeTimer;

public interface KitLedeApi {


    // 用udp触屏设置开关状态
    public int ledeSetStat(int handle, ClibLedeStat newStat);

    // 用udp触屏获取devinfo
    public ClibLedeInfo ledeGetInfo(int handle);

    // 用udp触屏设置新定时器
    public int ledeSetTimer(int handle, ClibLedeTimer timer);

    // 用udp触屏删除指定定时器
    public int ledeDelTimer(int handle, int timer);
}
