/*
 * Curtain-motor device that holds its RfCurtainInfo and sends each command to CLib with the handle
 * from getHandle(), returning the native code mapped by KitRs.clibRsMap. rfcurtainGetInfo returns
 * the cached info without a native call. rfcurtainBindables first gathers ext type 0x42 digests
 * from users' gateways, then asks CLib for each candidate's slave info. It keeps only those with a
 * matching motor type and status 2.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.clib.CLib;
import com.selrator.clib.CommTimer;
import com.selrator.clib.Slave;
import com.selrator.clib.ZhMotorInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.support_devs.RfSlaveDigest;
import com.selrator.wukit.support_devs.rfgw.RfgwDev;
import com.selrator.wukit.user.KitUser;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

public class RfCurtainDev extends BaseRfDev implements RfCurtainApi {

    /**
     * The field shares its name with its type. Where an expression is expected, RfCurtainInfo
     * means this field; in type positions such as instanceof or casts, it names the class.
     */
    public RfCurtainInfo RfCurtainInfo;

    public RfCurtainDev(RfCurtainInfo info){
        super(info);
        RfCurtainInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info){
        // An info of any other type is ignored, leaving the device unchanged.
        if(info instanceof RfCurtainInfo){
            super.setRfDevInfo(info);
            RfCurtainInfo = (RfCurtainInfo) info;
        }
    }

    public RfCurtainInfo getRfDevInfo(){
        return RfCurtainInfo;
    }


    @Override
    public RfCurtainInfo rfcurtainGetInfo() {
        return RfCurtainInfo;
    }

    @Override
    public int rfcurtainSetStatus(byte status) {
        int ret = CLib.ClZhMotorSetState(getHandle(), status);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainSetLocation(byte location) {
        int ret = CLib.ClZhMotorSetLocation(getHandle(), location);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainQueryLocation() {
        int ret = CLib.ClZhMotorQueryLocation(getHandle());
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainBind(int magic, byte index, byte type) {
        int ret = CLib.ClZhMotorBind(getHandle(), magic, index, type);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainTypeSet(byte type, byte index) {
        int ret = CLib.ClZhMotorTypeSet(getHandle(), type, index);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainDirSet(byte dir) {
        int ret = CLib.ClZhMotorDirSet(getHandle(), dir);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainLimitSet(byte action, byte type) {
        // Limit setting uses ClZhdjLimitSet, while the other motor commands use the ClZhMotor
        // calls.
        int ret = CLib.ClZhdjLimitSet(getHandle(), action, type);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainTimerSet(CommTimer timer) {
        // The set, refresh and delete timer methods use the generic RF timer calls, not the
        // motor-specific ones. Set and delete pass a trailing 0 unchanged.
        int ret = CLib.ClRfTimerSet(getHandle(), timer, 0);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainTimerRefresh() {
        int ret = CLib.ClRfTimerRefresh(getHandle());
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int rfcurtainTimerDel(byte del) {
        int ret = CLib.ClRfTimerDel(getHandle(), del, 0);
        return KitRs.clibRsMap(ret);
    }


    // 查询同类型、已绑定状态的其他窗帘电机
    @Override
    public ArrayList<RfSlaveDigest> rfcurtainBindables(int sub_type) {
        ArrayList<RfSlaveDigest> tempDevs = new ArrayList<>();
        ArrayList<RfSlaveDigest> devs = new ArrayList<>();
        ArrayList<KitUser> allUser = KitShareData.userManager.getAllDev();
        for (KitUser user : allUser){
            // Only the first device of each user is examined, and it counts only if it is an
            // RfgwDev.
            if(user.devs != null && user.devs.size() > 0) {
                BaseWifiDev dev = user.devs.get(0);
                if (dev instanceof RfgwDev) {
                    RfgwDev rfgwDev = (RfgwDev) dev;
                    for (RfSlaveDigest rfDev : rfgwDev.getDevInfo().slaveDigests) {
                        if (rfDev != null) {
                            if (rfDev.ext_type == (byte) 0x42 && rfDev.handle != getHandle() ) {
                                tempDevs.add(rfDev);
                            }
                        }
                    }
                }
            }
        }

        // Each candidate costs one CLib.ClGetSlaveInfo call, and a null result is skipped.
        for(int i = 0; i < tempDevs.size(); i++) {
            Slave slave = CLib.ClGetSlaveInfo(tempDevs.get(i).handle);
            if(slave != null) {
                if(slave != null){
                    if((slave.dev_type == 0x1E) && (slave.ext_type == 0x42)){
                        if(slave.rfdev != null){
                            // Assumes dev_priv_data is a ZhMotorInfo; a null value is skipped.
                            ZhMotorInfo moto = (ZhMotorInfo) slave.rfdev.dev_priv_data;
                            // sub_type is compared with the motor's ZhMotorInfo.type, not with the
                            // slave's dev_type. For example, sub_type 1 keeps only motors whose
                            // type is 1.
                            if(moto != null && moto.type == sub_type ) {
                                // This is the same status value that buildBindInfo in
                                // KitCurtainDevType requires.
                                if(slave.status == 2) {
                                    devs.add(tempDevs.get(i));
                                }
                            }
                        }
                    }
                }

            }
        }

        return devs;
    }

}
