/*
 * Wraps one thermostat device and keeps its latest KxmThermInfo. Each control call becomes a CLib
 * call on the device's handle, with the raw result converted by KitRs.clibRsMap. The no-argument
 * centerAcCtrl makes no library call and returns the stored info. KxmKit reaches these methods
 * after matching a handle to this class.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CLib;
import com.selrator.clib.CommTimer;
import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class KxmThermDev extends BaseUdpDev implements CenterThermApi 
{
    /**
     * Typed reference to the info given to the base class; setDevInfo updates both in the same
     * step.
     */
    protected KxmThermInfo thermInfo = null;

    public KxmThermDev(KxmThermInfo info)
    {
        super(info);
        this.thermInfo = info;
    }

    @Override
    public KxmThermInfo getDevInfo()
    {
        return this.thermInfo;
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo info)
    {
        // Info of any other type is ignored without error, leaving both the base and the typed
        // reference unchanged.
        if( info instanceof KxmThermInfo ) {
            super.setDevInfo(info);
            this.thermInfo = (KxmThermInfo)info;
        }
    }

    // 获取空调的信息
    @Override
    public KxmThermInfo centerAcCtrl()
    {
        // Returns the stored reference, not a copy.
        return this.thermInfo;
    }

    // 控制空调
    @Override
    public int centerAcCtrl(byte action, byte value)
    {
        int ret = CLib.ClKxmTherCtrl(getHandle(),action, value);
        return KitRs.clibRsMap(ret);
    }

    // 刷新空调定时器
    @Override
    public int centerAcTimerRefersh()
    {
        int ret = CLib.ClRfTimerRefresh(getHandle());
        return KitRs.clibRsMap(ret);
    }

    // 删除空调定时器
    @Override
    public int centerAcTimerDel(int id)
    {
        // The cast keeps only the low 8 bits of id, so an id of 300 reaches the library as 44.
        int ret = CLib.ClRfTimerDel(getHandle(),(byte)id,1);
        return KitRs.clibRsMap(ret);
    }

    // 设置空调定时器
    @Override
    public int centerAcTimerSet(CommTimer timer)
    {
        int ret = CLib.ClRfTimerSet(getHandle(),timer,1);
        return KitRs.clibRsMap(ret);
    }

    // 设置空调童锁
    @Override
    public int centerAcSetChildLock(byte lockStat)
    {
        int ret = CLib.ClCommUdpSetChildLock(getHandle(),lockStat);
        return KitRs.clibRsMap(ret);
    }

    // 设置空调智能控制
    @Override
    public int centerAcSetSmart(boolean smarton)
    {
        int ret = CLib.ClCommUdpSetSmart(getHandle(),smarton);
        return KitRs.clibRsMap(ret);
    }

    // 设置温度控制
    @Override
    public int centerAcSetTempCtrl(AcTempCtrl tmpCtrl)
    {
        int ret = CLib.ClCommSetTempCtrl(getHandle(),tmpCtrl);
        return KitRs.clibRsMap(ret);
    }

    // 设置温度控制曲线
    @Override
    public int centerAcSetTempCurv(AcTempCurve tmpCurve)
    {
        int ret = CLib.ClCommSetTempCurv(getHandle(),tmpCurve);
        return KitRs.clibRsMap(ret);
    }

}
