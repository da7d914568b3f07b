/*
 * Device object for a curtain motor, where each control call sends a CLib command addressed by
 * this device's handle. Status, location, bind, type and direction calls return CLib's result as
 * it is, while the three timer calls pass it through KitRs.clibRsMap. curtainBindables lists the
 * other curtain devices from KitUserManager.
 */
package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.clib.CLib;
import com.selrator.clib.CommTimer;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.user.KitUser;
import com.selrator.wukit.user.KitUserManager;

import java.util.ArrayList;

/**
 * 窗帘电机交互类
 */

public class WifiCurtainDev extends BaseWifiDev implements WifiCurtainApi {
    public WifiCurtainInfo mCurtainInfo = null;

    public WifiCurtainDev(BaseWifiDevInfo info) {
        super(info);

        // With any other info type mCurtainInfo stays null, so getDevInfo returns null even though
        // the base class holds the info.
        if (info instanceof WifiCurtainInfo)
            mCurtainInfo = (WifiCurtainInfo) info;
    }

    @Override
    public WifiCurtainInfo getDevInfo() {
        return mCurtainInfo;
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo info) {
        // Other info types are ignored entirely, keeping the base info and mCurtainInfo in step.
        if (info instanceof WifiCurtainInfo) {
            super.setDevInfo(info);
            mCurtainInfo = (WifiCurtainInfo) info;
        }
    }

    @Override
    public WifiCurtainInfo curtainGetInfo() {
        return null;
    }

    @Override
    public int curstainSetStatus(byte status) {
        return CLib.ClZhclSetStatus(getHandle(), status);
    }

    @Override
    public int curtainSetLocation(byte location) {
        return CLib.ClZhclSetLocation(getHandle(), location);
    }

    @Override
    public int curtainBind(int magic, byte index, byte type) {
        return CLib.ClZhclBind(getHandle(), magic, index, type);
    }

    @Override
    public int curtainTypeSet(byte type, byte index) {
        return CLib.ClZhclSetType(getHandle(), type, index);
    }

    @Override
    public int curtainSetDir(byte dir) {
        return CLib.ClZhclSetDir(getHandle(), dir);
    }

    @Override
    public int curtainTimerSet(CommTimer timer) {
        int ret = CLib.ClRfTimerSet(getHandle(), timer, 1);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int curtainTimerRefresh() {
        int ret = CLib.ClRfTimerRefresh(getHandle());
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int curtainTimerDel(byte id) {
        int ret = CLib.ClRfTimerDel(getHandle(), id, 1);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public ArrayList<BaseWifiDev> curtainBindables(int magic) {
        ArrayList<BaseWifiDev> result = new ArrayList<>();

        ArrayList<KitUser> mUsers = KitUserManager.getInstance().getAllDev();

        for (KitUser mUser : mUsers) {
            // Skips null users, users without a device, this device's own handle and devices that
            // are not curtains.
            if (mUser != null && mUser.getDev() != null && mUser.getDev().getHandle() != this.getHandle()) {
                if (mUser.getDev() instanceof WifiCurtainDev)
                    result.add(mUser.getDev());
            }
        }

        return result;
    }
}
