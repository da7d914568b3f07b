/*
 * Wraps one wire-controller device and keeps its KxmWireInfo. Power, mode, timer and clock
 * commands go to CLib on the device's handle, and each raw result is mapped through
 * KitRs.clibRsMap. Info reads return the nested drive object from the stored info without a
 * library call.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibKxmWireDrive;
import com.selrator.wukit.clibinterface.ClibKxmWireTimer;
import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class KxmWireDev extends BaseUdpDev implements KxmWireApi
{

    protected KxmWireInfo wireInfo = null;

    public KxmWireDev(KxmWireInfo info) {
        super(info);
        wireInfo = info;
    }

    @Override
    public KxmWireInfo getDevInfo() {
        return wireInfo;
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo info)
    {
        // Other info types are ignored, so the typed and base references change only together.
        if( info instanceof KxmWireInfo ) {
            super.setDevInfo(info);
            this.wireInfo = (KxmWireInfo)info;
        }
    }

    // 获取空调的信息
    @Override
    public ClibKxmWireDrive kxmwGetInfo() {
        // Returns the inner drive object by reference; it may be null when the info was never
        // filled in.
        return wireInfo.wireInfo;
    }

    // 控制电源
    @Override
    public int kxmwCtrlPower(boolean onoff)
    {
        int ret = CLib.ClKxmCtrlPower(getHandle(),onoff);
        return KitRs.clibRsMap(ret);
    }

    // 制热制冷控制
    @Override
    public int kxmwCtrlMode(byte mode, byte temp)
    {
        int ret = CLib.ClKxmCtrlMode(getHandle(),mode, temp);
        return KitRs.clibRsMap(ret);
    }

    // 定时器控制
    @Override
    public int kxmwCtrlTimer(byte index, ClibKxmWireTimer timer)
    {
        int ret = CLib.ClKxmCtrlTimer(getHandle(),index, timer);
        return KitRs.clibRsMap(ret);
    }

    // 设置设备时间
    @Override
    public int kxmwSetDeviceTime(byte min, byte sec)
    {
        int ret = CLib.ClKxmSetDevTime(getHandle(),min, sec);
        return KitRs.clibRsMap(ret);
    }

}
