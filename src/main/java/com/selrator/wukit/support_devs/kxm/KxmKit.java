/*
 * Routes handle-based air-conditioner calls to the matching per-device object. Each public method
 * resolves the handle through getWireDev or getThermDev. It then either forwards to the KxmWireDev
 * or KxmThermDev method of the same purpose, or returns the lookup status. Int-returning methods
 * pass the device's mapped library result straight back, while info getters return null on a
 * failed lookup. getDevType classifies a handle by its device class without calling any device
 * method.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimer;
import com.selrator.wukit.clibinterface.ClibKxmWireDrive;
import com.selrator.wukit.clibinterface.ClibKxmWireTimer;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.CommUdpKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

public class KxmKit extends CommUdpKit implements KitCenterThermApi,KitKxmWireApi
{
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static KxmKit _instance = null;

    public static KxmKit getInstance()
    {
        if( _instance == null )
            _instance = new KxmKit();

        return _instance;
    }

    /**
     * Protected, so only this package and subclasses can construct it directly; other code goes
     * through getInstance.
     */
    protected KxmKit()
    {
    }

    /**
     * Resolves a handle to a wire-controller device and writes a status into ret: 0 on success, -5
     * when no device has that handle, -2 when the device exists but is not a KxmWireDev. The
     * returned device is null whenever ret is non-zero, so callers test the device and fall back
     * to ret.
     */
    private KxmWireDev getWireDev(int handle ,IntParam ret)
    {
        // Reset first so a reused IntParam cannot carry an earlier code into the success path.
        ret.setValue(0);
        KxmWireDev dev = null;
        BaseWifiDev _dev = KitUserManager.getInstance().findWifiDev(handle);

        if( _dev == null )
            ret.setValue(-5);
        else if( !(_dev instanceof KxmWireDev) )
            ret.setValue(-2);
        else
            dev = (KxmWireDev)_dev;

        return dev;
    }
    /**
     * Same lookup as getWireDev but for KxmThermDev, with the same 0, -5 and -2 codes.
     */
    private KxmThermDev getThermDev(int handle ,IntParam ret)
    {
        ret.setValue(0);
        KxmThermDev dev = null;
        BaseWifiDev _dev = KitUserManager.getInstance().findWifiDev(handle);

        if( _dev == null )
            ret.setValue(-5);
        else if( !(_dev instanceof KxmThermDev) )
            ret.setValue(-2);
        else
            dev = (KxmThermDev)_dev;

        return dev;
    }

    @Override
    public BaseKit.DevType getDevType(int handle)
    {
        DevType type = DevType.DEV_UNKNOWN;
        BaseWifiDev dev = KitShareData.userManager.findWifiDev(handle);
        if( dev != null )
        {
            if( dev instanceof KxmWireDev )
            {
                // Wire devices are split by ext_type alone: 6 gives DEV_KXM_WIRE_AC and any other
                // value gives DEV_KXM_WIRE; missing handles and other classes stay DEV_UNKNOWN.
                if( dev.getDevInfo().commonInfo.ext_type == 6 )
                    type = DevType.DEV_KXM_WIRE_AC;
                else
                    type = DevType.DEV_KXM_WIRE;
            }
            else if( dev instanceof KxmThermDev )
            {
                type = DevType.DEV_KXM_THERM;
            }
        }
        return type;
    }

    // 获取空调的信息
    @Override
    public KxmThermInfo centerAcGetInfo(int handle)
    {
        // The lookup status is dropped here, so a missing handle and a non-thermostat device both
        // give null.
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? null : TDev.centerAcCtrl();
    }
    // 控制空调
    @Override
    public int centerAcCtrl(int handle,byte action, byte value)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        // Example: a handle that belongs to a KxmWireDev returns -2 without reaching the library;
        // a thermostat handle returns the device's mapped result.
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcCtrl(action, value);
    }

    @Override
    public ClibKxmWireDrive kxmwGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        KxmWireDev TDev = getWireDev(handle,ret);
        // Returns the device's drive object by reference, or null when the lookup fails.
        return ( TDev == null ) ? null : TDev.kxmwGetInfo();
    }

    @Override
    public int kxmwCtrlPower(int handle, boolean onoff) {
        IntParam ret = IntParam.valueOf(0);
        KxmWireDev TDev = getWireDev(handle,ret);
        // The remaining wire and thermostat methods follow this pattern: the lookup status on
        // failure, otherwise the device's mapped result.
        return ( TDev == null ) ? ret.getValue() : TDev.kxmwCtrlPower(onoff);
    }

    @Override
    public int kxmwCtrlMode(int handle, byte mode, byte temp) {
        IntParam ret = IntParam.valueOf(0);
        KxmWireDev TDev = getWireDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.kxmwCtrlMode(mode, temp);
    }

    @Override
    public int kxmwCtrlTimer(int handle, byte index, ClibKxmWireTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        KxmWireDev TDev = getWireDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.kxmwCtrlTimer(index, timer);
    }

    @Override
    public int kxmwSetDeviceTime(int handle, byte min, byte sec) {
        IntParam ret = IntParam.valueOf(0);
        KxmWireDev TDev = getWireDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.kxmwSetDeviceTime(min, sec);
    }
    // 刷新空调定时器
    @Override
    public int centerAcTimerRefersh(int handle)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcTimerRefersh();
    }
    // 删除空调定时器
    @Override
    public int centerAcTimerDel(int handle, int id)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcTimerDel(id);
    }
    // 设置空调定时器
    @Override
    public int centerAcTimerSet(int handle,CommTimer timer)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcTimerSet(timer);
    }
    // 设置空调童锁
    @Override
    public int centerAcSetChildLock(int handle, byte lockStat)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcSetChildLock(lockStat);
    }
    // 设置空调智能控制
    @Override
    public int centerAcSetSmart(int handle, boolean smarton)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcSetSmart(smarton);
    }
    // 设置温度控制
    @Override
    public int centerAcSetTempCtrl(int handle,AcTempCtrl tmpCtrl)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcSetTempCtrl(tmpCtrl);
    }
    // 设置温度控制曲线
    @Override
    public int centerAcSetTempCurv(int handle,AcTempCurve tmpCurve)
    {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev = getThermDev(handle,ret);
        return ( TDev == null ) ? ret.getValue() : TDev.centerAcSetTempCurv(tmpCurve);
    }

}
