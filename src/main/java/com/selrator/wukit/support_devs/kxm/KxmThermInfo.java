/*
 * Holds the state reported for a thermostat device: its control info, timer data, child-lock and
 * smart-mode values, per-feature support flags, the stop-at-temperature setting and an array of
 * temperature curves. Fields are public with no accessors.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimerInfo;
import com.selrator.wukit.clibinterface.ClibKxmTherInfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class KxmThermInfo extends BaseUdpDevInfo 
{
    public ClibKxmTherInfo therInfo;                 ///< 温控器控制信息

    public CommTimerInfo comm_timer;  ///< 空调定时器信息
    public byte child_lock_value;        ///< 公共数据:童锁值
    public boolean smart_on;                ///< 公共数据:智能控制开关

    public boolean is_support_public_child_lock;            ///< 功能开关：支持童锁
    public boolean is_support_public_smart_on;              ///< 功能开关：支持智能控制
    public boolean is_support_public_utc_temp_ac_ctrl;      ///< 功能开关：支持达到温度后停止运行
    public boolean is_support_utc_temp_curve;               ///< 功能开关：支持智能温度控制曲线

    public AcTempCtrl acTempCtrl;           ///< 达到温度后停止运行
    public AcTempCurve temp_curve[];               ///< 智能温度控制曲线
}
