/*
 * Declares handle-free operations for a wire-controller device: reading its drive info, switching
 * power, setting mode with temperature, programming a timer slot and setting the device clock.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.wukit.clibinterface.ClibKxmWireDrive;
import com.selrator.wukit.clibinterface.ClibKxmWireTimer;

public interface KxmWireApi
{
    // 获取空调的信息
    ClibKxmWireDrive kxmwGetInfo();
    // 控制电源
    int kxmwCtrlPower(boolean onoff);
    // 制热制冷控制
    int kxmwCtrlMode(byte mode, byte temp);
    // 定时器控制
    int kxmwCtrlTimer(byte index, ClibKxmWireTimer timer);
    // 设置设备时间
    int kxmwSetDeviceTime(byte min, byte sec);
}
