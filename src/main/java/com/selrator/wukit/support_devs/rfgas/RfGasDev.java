/*
 * Wraps one gas detector slave and keeps a typed RfGasInfo alongside the base class's info. Its
 * commands go straight to CLib using the handle from the base class.
 */
package com.selrator.wukit.support_devs.rfgas;

import com.selrator.clib.CLib;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.kits.KitRs;

public class RfGasDev extends BaseRfDev implements RfGasApi {
    public RfGasDev(RfGasInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        // Other info types are ignored, so mInfo and the base info only ever change together and
        // mInfo stays an RfGasInfo.
        if (info instanceof RfGasInfo) {
            super.setRfDevInfo(info);
            mInfo = (RfGasInfo) info;
        }
    }

    @Override
    public RfGasInfo getRfDevInfo() {
        return mInfo;
    }


    @Override
    public RfGasInfo rfGasGetInfo() {
        return mInfo;
    }

    @Override
    public int rfGasPauseAlarm(int time) {
        int ret =  CLib.ClRfSetAlarmTime(getHandle(),(byte)1,time);
        return ret;
    }

    @Override
    public int rfGasHistory(int lastTime) {
        int ret = CLib.ClRFDevQueryHistory(getHandle(), lastTime);
        return ret;
    }

    @Override
    public int rfGasNewHistory(int index) {
        // Unlike rfGasHistory, the native result is passed through KitRs.clibRsMap before it is
        // returned.
        int ret = CLib.ClRfCommQueryHistroy(getHandle(), index);
        return KitRs.clibRsMap(ret);
    }

    protected RfGasInfo mInfo;
}
