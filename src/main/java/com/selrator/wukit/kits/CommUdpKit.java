/*
 * Adds the UDP capability queries to BaseKit. Each query looks up the Wi-Fi device for a user
 * handle through the KitUserManager singleton, narrows it to BaseUdpDev, and delegates to that
 * device. When the handle is unknown or the device is not UDP-based, the query returns false, so
 * callers cannot tell a missing device from a false answer.
 */
package com.selrator.wukit.kits;

import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kitapis.KitCommUdpApi;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

/**
 * 挂接UDP接入设置的方案基类
 *
 */
public class CommUdpKit extends BaseKit implements KitCommUdpApi {

    // 工具类 通过用户handle 获取设备实体
    private BaseUdpDev getCommUdpDev(int userHandle, IntParam ret) {
        // The out code is reset to 0 first. It becomes -5 when no Wi-Fi device matches the handle
        // and -2 when the device is not a BaseUdpDev, and the returned device is null in both
        // cases.
        ret.setValue(0);
        BaseUdpDev baseUdpDev = null;
        do {
            BaseWifiDev baseWifiDev = KitUserManager.getInstance().findWifiDev(userHandle);        // 是否挂接成功
            if(baseWifiDev == null) {
                ret.setValue(-5);
                break;
            }
            // The instanceof check runs before the cast, so a non-UDP Wi-Fi device yields null
            // instead of a ClassCastException.
            if (!(baseWifiDev instanceof BaseUdpDev)) {      // 类型是否正确
                ret.setValue(-2);
                break;
            } else
                baseUdpDev = (BaseUdpDev) baseWifiDev;
        } while (false);
        return baseUdpDev;
    }

    @Override
    public boolean isDataValid(int userHandle) {
        boolean rs = false;
        IntParam ret = IntParam.valueOf(0);
        BaseUdpDev baseUdpDev = getCommUdpDev(userHandle, ret);
        if(baseUdpDev != null)
            rs = baseUdpDev.isDataValid();
        return rs;
    }

    @Override
    public boolean isSysVersionValid(int userHandle) {
        boolean rs = false;
        IntParam ret = IntParam.valueOf(0);
        BaseUdpDev baseUdpDev = getCommUdpDev(userHandle, ret);
        if(baseUdpDev != null)
            rs = baseUdpDev.isSysVersionValid();
        return rs;
    }

    @Override
    public boolean isSupprotStmUpdate(int userHandle) {
        boolean rs = false;
        IntParam ret = IntParam.valueOf(0);
        BaseUdpDev baseUdpDev = getCommUdpDev(userHandle, ret);
        if(baseUdpDev != null)
            rs = baseUdpDev.isSupprotStmUpdate();
        return rs;
    }

    @Override
    public boolean isSupportReset(int userHandle) {
        boolean rs = false;
        IntParam ret = IntParam.valueOf(0);
        BaseUdpDev baseUdpDev = getCommUdpDev(userHandle, ret);
        if(baseUdpDev != null)
            rs = baseUdpDev.isSupportReset();
        return rs;
    }

    @Override
    public boolean isSupportWifiSet(int userHandle) {
        boolean rs = false;
        IntParam ret = IntParam.valueOf(0);
        BaseUdpDev baseUdpDev = getCommUdpDev(userHandle, ret);
        if(baseUdpDev != null)
            rs = baseUdpDev.isSupportWifiSet();
        return rs;
    }
}
