/*
 * Device-side induction operations for one RF slave handle. The cached RfInducationInfo serves
 * reads, and the control calls go to CLib. Each CLib result is translated through KitRs.clibRsMap.
 */
package com.selrator.wukit.support_devs.rfInduction;

import com.selrator.clib.CLib;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.kits.KitRs;

/**
 * 底层交互过程，信息等
 *
 */
public class RfInducationDev extends BaseRfDev implements RfInductionApi{
    protected RfInducationInfo mInfo;
    public RfInducationDev(RfInducationInfo info) {
        super(info);
        mInfo = info;
    }
    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        // Info of another type is ignored, so the base class and mInfo keep their previous values.
        if( info instanceof RfInducationInfo) {
            super.setRfDevInfo(info);
            mInfo = (RfInducationInfo)info;
        }
    }
    @Override
    public RfInducationInfo getRfDevInfo() {
        return mInfo;
    }

    @Override
    public RfInducationInfo rfInductionGetInfo() {
        return mInfo;
    }

    @Override
    public int armInduction(boolean action) {
        // The boolean is sent as 1 to arm and 0 to disarm.
        byte enable = (byte)(action == true?1:0);
        // 控制类型1：布防
        int ret = CLib.ClRFDevComCtrl(this.getHandle(),(byte)0,(byte)0,(byte)1,enable);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfInductionWarmTime(int warmtime) {
        // 以5秒为单位下发
        byte warm_time = (byte)(warmtime/5);
        // 控制类型2：预热时间
        int ret = CLib.ClRFDevComCtrl(this.getHandle(),(byte)0,(byte)0,(byte)2,warm_time);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfinducationHistory(int lastTime) {
        // lastTime is passed through unchanged; 0 asks for all history.
        int ret = CLib.ClRFDevQueryHistory(this.getHandle(),lastTime);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfInductionNewHistory(int index) {
        // Queries history by index for devices that use the new history format.
        int ret = CLib.ClRfCommQueryHistroy(this.getHandle(),index);
        return KitRs.clibRsMap(ret);
    }
}
