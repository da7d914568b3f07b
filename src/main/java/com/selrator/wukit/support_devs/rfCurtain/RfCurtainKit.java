/*
 * Routes each RF curtain call from a slave handle to the matching RfCurtainDev. The private lookup
 * checks that the slave exists and is a curtain, and it records -5 or -2 in an IntParam when it is
 * not. Each public method then either forwards to the device or returns that code. Query methods
 * return null, false or DEV_MAX instead, so the lookup code is dropped for them. One shared
 * instance is created lazily by getInstance.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.clib.CommTimer;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.support_devs.RfSlaveDigest;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

import java.util.ArrayList;

/**
 * 查询窗帘电机
 *
 */
public class RfCurtainKit extends BaseRfKit implements KitRfCurtainApi {
    /**
     * Holds the shared instance; it stays null until getInstance is first called.
     */
    private static RfCurtainKit _instance = null;

    public static RfCurtainKit getInstance(){
        if(_instance == null){
            _instance = new RfCurtainKit();
        }
        return _instance;
    }

    /**
     * Protected so that callers go through getInstance while subclasses can still be built.
     */
    protected RfCurtainKit(){

    }

    /**
     * Returns the curtain device for handle, or null. ret is reset to 0 first, so a reused
     * IntParam never keeps an old code: 0 on success, -5 when KitUserManager has no slave for the
     * handle, -2 when the slave is another kind of RF device.
     */
    private RfCurtainDev getRfCurtainDev(int handle, IntParam ret){
        RfCurtainDev rfCurtainDev;
        ret.setValue(0);
        BaseRfDev rfDev = KitUserManager.getInstance().findRfSlave(handle);
        if(rfDev == null){
            // 设备不存在
            ret.setValue(-5);
            rfDev = null;
        }else if(!(rfDev instanceof RfCurtainDev)){
            // 设备类型不符
            ret.setValue(-2);
            rfDev = null;
        }else{
            rfDev = (RfCurtainDev)rfDev;
        }
        rfCurtainDev = (RfCurtainDev)rfDev;
        return rfCurtainDev;
    }


    @Override
    public BaseKit.DevType getDevType(int handle) {
        // DEV_MAX is the answer for unknown or non-curtain handles; only a found curtain device
        // changes it.
        BaseKit.DevType type = BaseKit.DevType.DEV_MAX;
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev rfSlfDev = getRfCurtainDev(handle, ret);
        if (rfSlfDev != null) {
            type = BaseKit.DevType.DEV_RF_CURTAIN;
        }
        return type;
    }


    /**
     * 获取电机信息
     *
     * @param handle
     */
    @Override
    public RfCurtainInfo rfcurtainGetInfo(int handle) {
        // Stays null when the lookup fails, so callers cannot tell a missing device from a wrong
        // type here.
        RfCurtainInfo ret = null;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainGetInfo();
        }
        return ret;
    }

    /**
     * 设置窗帘开关状态
     *
     * @param handle 290集成三路窗帘
     * @param status 状态
     * @return 错误码
     */
    @Override
    public int rfcurtainSetStatus(int handle, byte status) {
        // Either the device's own result or the lookup code (-5 or -2), never 0 from a failed
        // lookup.
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainSetStatus(status);
        } else {
            // Reached only when the lookup failed, so retval already holds -5 or -2.
            ret = retval.getValue();
        }
        return ret;
    }

    /**
     * 设置窗帘开关百分比
     *
     * @param handle 290集成三路窗帘
     * @param location 百分比
     * @return 错误码
     */
    @Override
    public int rfcurtainSetLocation(int handle, byte location) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainSetLocation(location);
        } else {
            // Same fallback as the status setter: the lookup's -5 or -2 is returned as the error
            // code.
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainQueryLocation(int handle) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainQueryLocation();
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    /**
     * 绑定子路电机和某个指令(如遥控)
     * @param handle 子路handle
     * @param magic 对方的magic
     * @param index 按键序号
     * @param type 类型
     */
    @Override
    public int rfcurtainBind(int handle, int magic, byte index, byte type) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            // magic, index and type are passed to the device unchanged; no range checks happen at
            // this level.
            ret = rfCurtainDev.rfcurtainBind(magic, index, type);
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainTypeSet(int handle, byte type, byte control_type) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainTypeSet(type, control_type);
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainDirSet(int handle, byte reverse) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainDirSet( reverse);
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainLimitSet(int handle, byte function, byte location) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            // function and location go to the device in the same order they are received.
            ret = rfCurtainDev.rfcurtainLimitSet( function,location);
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainTimerSet(int handle, CommTimer rfCurtainTimer) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            // The timer object is handed over as is; no null check is made at this level.
            ret = rfCurtainDev.rfcurtainTimerSet(rfCurtainTimer);
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainTimerRefresh(int handle) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainTimerRefresh();
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    @Override
    public int rfcurtainTimerDel(int handle, byte id) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainTimerDel(id);
        } else {
            ret = retval.getValue();
        }
        return ret;
    }

    /**
     * 获取可以绑定到电机的集中器设备
     * @param handle  290窗帘的handle
     * @param type 绑定到电机的设备类型
     */
    @Override
    public ArrayList<RfSlaveDigest> rfcurtainBindables(int handle,int type) {
        // Null on a failed lookup, which is different from an empty list that the device might
        // return.
        ArrayList<RfSlaveDigest> ret = null;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            ret = rfCurtainDev.rfcurtainBindables( type);
        }
        return ret;
    }

    @Override
    public boolean isSupportDir(int handle) {
        boolean ret = false;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
           // All three links must be present: the device, its RfCurtainInfo and its mCurInfo. If
           // any one is missing, the answer is false rather than an exception.
           if(rfCurtainDev.RfCurtainInfo!= null && rfCurtainDev.RfCurtainInfo.mCurInfo !=null){
               ret = rfCurtainDev.RfCurtainInfo.mCurInfo.isSupportDir();
           }
        }
        return ret;
    }

    @Override
    public boolean isSupportLimit(int handle) {
        boolean ret = false;
        IntParam retval = IntParam.valueOf(0);
        RfCurtainDev rfCurtainDev = getRfCurtainDev(handle, retval);
        if (rfCurtainDev != null) {
            // Same null guards as isSupportDir; the answer comes from isSupportTripLimit.
            if(rfCurtainDev.RfCurtainInfo!= null && rfCurtainDev.RfCurtainInfo.mCurInfo !=null){
                ret = rfCurtainDev.RfCurtainInfo.mCurInfo.isSupportTripLimit();
            }
        }
        return ret;
    }
}
