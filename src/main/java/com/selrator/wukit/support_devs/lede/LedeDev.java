/*
 * Lede device object that keeps its LedeInfo in a typed field alongside the info given to the base
 * class. Each control call goes to CLib with the handle from devInfo.commonInfo, and the native
 * return code is passed through KitRs.clibRsMap. Reading device info returns the cached ledeInfo
 * and makes no native call.
 */
package com.selrator.wukit.support_devs.lede;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibLedeInfo;
import com.selrator.wukit.clibinterface.ClibLedeStat;
import com.selrator.wukit.clibinterface.ClibLedeTimer;
import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class LedeDev extends BaseUdpDev implements LedeApi {

    /**
     * Typed view of the same info object handed to the base class; setDevInfo updates both
     * together.
     */
    protected LedeInfo ledeDevInfo;

    public LedeDev(LedeInfo info){
        super(info);
        ledeDevInfo = info;
    }

    public LedeInfo getDevInfo(){
        return ledeDevInfo;
    }

    /**
     * An info of any other type is ignored, leaving both the base and the typed info unchanged.
     */
    public void setDevInfo(BaseWifiDevInfo info){
        if(info instanceof LedeInfo){
            super.setDevInfo(info);
            ledeDevInfo = (LedeInfo)info;
        }
    }

    @Override
    public ClibLedeInfo ledeGetInfo() {
        return ledeDevInfo.ledeInfo;
    }

    @Override
    public int ledeSetStat(ClibLedeStat newStat) {
        // The handle is read from devInfo on every call rather than stored in this class. The
        // timer methods below follow the same call-then-map pattern.
        int ret = CLib.ClLEDECtrStateV2(devInfo.commonInfo.handle, newStat);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int ledeSetTimer(ClibLedeTimer timer) {

        int ret = CLib.ClLedeSetTimer(devInfo.commonInfo.handle, timer);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int ledeDelTimer(int timerId) {
        int ret = CLib.ClLEDECtrDeleteTimer(devInfo.commonInfo.handle, timerId);
        return KitRs.clibRsMap(ret);
    }

}
