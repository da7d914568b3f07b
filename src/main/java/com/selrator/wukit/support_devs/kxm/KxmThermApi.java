/*
 * Declares a handle-free control surface for a thermostat device. It covers reading its info,
 * sending action/value commands, and refreshing, deleting and setting timers. It also sets child
 * lock, smart mode, stop-at-temperature control and temperature curves, each returning an int
 * status.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimer;
import com.selrator.wukit.clibinterface.ClibKxmTherInfo;

public interface KxmThermApi 
{
    // 获取空调的信息
    ClibKxmTherInfo kxmtGetInfo();
    // 控制空调
    int kxmtCtrl(byte action, byte value);
    // 刷新空调定时器
    int kxmtTimerRefersh();
    // 删除空调定时器
    int kxmtTimerDel(int id);
    // 设置空调定时器
    int kxmtTimerSet(CommTimer timer);
    // 设置空调童锁
    int kxmtSetChildLock(byte lockStat);
    // 设置空调智能控制
    int kxmtSetSmart(boolean smarton);
    // 设置温度控制
    int kxmtSetTempCtrl(AcTempCtrl tmpCtrl);
    // 设置温度控制曲线
    int kxmtSetTempCurv(AcTempCurve tmpCurve);

}
