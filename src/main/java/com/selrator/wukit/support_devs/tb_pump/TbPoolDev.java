/*
 * Wraps a device backed by TbPCInfo and turns power, mode, temperature and configuration requests
 * into CLib calls on the device's common handle, mapping each CLib result through KitRs.clibRsMap.
 * The typed tbPCInfo field mirrors the base class's devInfo: both are set in the constructor and
 * in setDevInfo, so getDevInfo, tbGetInfo and getBarCode read the same object whose handle the
 * control calls use.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibTbPCConfig;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class TbPoolDev extends TbDev
{
    protected TbPCInfo tbPCInfo;

    public TbPoolDev(TbPCInfo info)
    {
        super(info);
        this.tbPCInfo = info;
    }

    @Override
    public TbPCInfo getDevInfo()
    {
        return this.tbPCInfo;
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo info)
    {
        // Any other info type is ignored without error, so the base info and tbPCInfo never
        // diverge.
        if (info instanceof TbPCInfo)
        {
            super.setDevInfo(info);
            this.tbPCInfo = (TbPCInfo) info;
        }
    }

    @Override
    public String getBarCode()
    {
        return String.valueOf(tbPCInfo.tbPC.bindinfo.tb_sn);
    }

    @Override
    public TbPCInfo tbGetInfo()
    {
        return this.tbPCInfo;
    }

    @Override
    public int tbSetPower(boolean onoff)
    {
        int clibRs = CLib.ClTbCommCtrlPower(devInfo.commonInfo.handle, onoff);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public int tbSetMode(byte mode)
    {
        int clibRs = CLib.ClTbCommCtrlMode(devInfo.commonInfo.handle, mode);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public int tbSetTemp(short temp)
    {
        int clibRs = CLib.ClTbCommCtrlTemp(devInfo.commonInfo.handle, temp);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public int tbConfig(Object object)
    {
        int clibRs = 0;
        // Only a ClibTbPCConfig is sent; any other object, including null, yields -15 without
        // calling CLib.
        if (object instanceof ClibTbPCConfig)
        {
            ClibTbPCConfig pcConfig = (ClibTbPCConfig) object;
            clibRs = CLib.ClTbCommConfigV2(devInfo.commonInfo.handle, pcConfig);
            return KitRs.clibRsMap(clibRs);
        } else
        {
            return -15;
        }
    }
}
