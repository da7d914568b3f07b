package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.clib.CommTimerInfo;
import com.selrator.clib.ZhMotorInfo;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

/**
 * 窗帘设备信息
 */

public class WifiCurtainInfo extends BaseWifiDevInfo {
    /**
     * 当前设备的电机信息
     */
    public ZhMotorInfo mCurInfo;
    /**
     * 关联设备的电机信息
     */
    public ZhMotorInfo mBindInfo;
    /**
     * 当前设备的句柄
     */
    public int mCurHandle;
    /**
     * 关联设备的句柄
     */
    public int mBindHandle;

    /**
     * 定时器信息
     */
    public CommTimerInfo mTimers;
}
