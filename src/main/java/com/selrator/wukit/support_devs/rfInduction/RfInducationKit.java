/*
 * Routes induction calls from a slave handle to the matching RfInducationDev. The private lookup
 * returns null and records -5 when the slave is missing or -2 when it is another device type. The
 * integer methods return that code when the lookup fails, and the device's result when it
 * succeeds. One shared instance is created lazily.
 */
package com.selrator.wukit.support_devs.rfInduction;

import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

/**
 * 查询红外感应设备
 *
 */
public class RfInducationKit extends BaseRfKit implements KitRfInductionApi{
    private static RfInducationKit _instance = null;

    public static RfInducationKit getInstance(){
        if(_instance == null){
            _instance = new RfInducationKit();
        }
        return _instance;
    }

    protected RfInducationKit(){

    }

    @Override
    public BaseKit.DevType getDevType(int handle) {
        // DEV_MAX is returned for handles that do not resolve to an induction device.
        BaseKit.DevType type = BaseKit.DevType.DEV_MAX;
        IntParam ret = IntParam.valueOf(0);
        RfInducationDev rfDoorDev = getRfInducationDev(handle, ret);
        if (rfDoorDev != null) {
            type = BaseKit.DevType.DEV_INDUCTION;
        }
        return type;
    }


    /**
     * ret is set to 0 first so that a reused IntParam never keeps an old code. It ends at 0 on
     * success, -5 for no slave and -2 for a wrong type.
     */
    private RfInducationDev getRfInducationDev(int handle, IntParam ret){
        RfInducationDev rfInducationDev;
        ret.setValue(0);
        BaseRfDev rfDev = KitUserManager.getInstance().findRfSlave(handle);
        if(rfDev == null){
            // 设备不存在
            ret.setValue(-5);
            rfDev = null;
        }else if(!(rfDev instanceof RfInducationDev)){
            // 设备类型不符
            ret.setValue(-2);
            rfDev = null;
        }else{
            rfDev = (RfInducationDev)rfDev;
        }
        rfInducationDev = (RfInducationDev)rfDev;
        return rfInducationDev;
    }

    @Override
    public RfInducationInfo rfInductionGetInfo(int handle) {
        // Null on a failed lookup; the error code is not exposed here.
        RfInducationInfo ret = null;
        IntParam retval = IntParam.valueOf(0);
        RfInducationDev tropiccaldDev = getRfInducationDev(handle, retval);
        if (tropiccaldDev != null) {
            ret = tropiccaldDev.rfInductionGetInfo();
        }
        return ret;
    }

    /**
     * 布防功能
     * @param handle
     * @param arm true打开布防
     */
    @Override
    public int armInduction(int handle,boolean arm) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfInducationDev tropiccaldDev = getRfInducationDev(handle, retval);
        if (tropiccaldDev != null) {
            ret = tropiccaldDev.armInduction(arm);
        }else{
            // Only reached after a failed lookup, so the value is -5 or -2.
            ret = retval.getValue();
        }
        return ret;
    }

    /**
     * 查询历史记录
     * @param handle
     * @param lastTime 传0取所有历史记录
     */
    @Override
    public int rfinducationHistory(int handle , int lastTime) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfInducationDev tropiccaldDev = getRfInducationDev(handle, retval);
        if (tropiccaldDev != null) {
            ret = tropiccaldDev.rfinducationHistory(lastTime);
        }else{
            ret = retval.getValue();
        }
        return ret;
    }

    /**
     * 设置预热时间
     * @param handle
     * @param secend 预热时间（秒）
     */
    @Override
    public int rfInductionWarmTime(int handle , int secend) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfInducationDev tropiccaldDev = getRfInducationDev(handle, retval);
        if (tropiccaldDev != null) {
            // The seconds are passed on unchanged; the device divides them by 5 before sending.
            ret = tropiccaldDev.rfInductionWarmTime(secend);
        }else{
            ret = retval.getValue();
        }
        return ret;
    }
    @Override
    public int rfInductionNewHistory(int handle , int index) {
        int ret;
        IntParam retval = IntParam.valueOf(0);
        RfInducationDev tropiccaldDev = getRfInducationDev(handle, retval);
        if (tropiccaldDev != null) {
            ret = tropiccaldDev.rfInductionNewHistory(index);
        }else{
            // Same lookup fallback as the other integer methods.
            ret = retval.getValue();
        }
        return ret;
    }

}
