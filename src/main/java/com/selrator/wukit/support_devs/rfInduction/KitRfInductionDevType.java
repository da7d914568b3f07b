/*
 * Describes the RF induction slave type. It asks for alarm and history data on top of the base
 * info flags. It builds an RfInducationInfo by finding the slave in the master's user info and
 * copying its alarm, history, version and common fields. generateRfSlave uses that info to create
 * an RfInducationDev. The info class name is given in slash-separated JVM form.
 */
package com.selrator.wukit.support_devs.rfInduction;

import com.selrator.clib.CLib;
import com.selrator.clib.HmBodyInfo;
import com.selrator.clib.Obj;
import com.selrator.clib.Slave;
import com.selrator.clib.UserInfo;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseRfDevType;

import java.util.BitSet;

/**
 * Rf PIR 开发类型
 *
 */
public class KitRfInductionDevType extends KitBaseRfDevType {
    public KitRfInductionDevType(int[] subTypes, int[][] extTypes) {
        super(subTypes, extTypes);
    }

    @Override
    public BitSet getInfoFlag() {
        // Starts from the base flags so that the common info bits stay set, then adds the alarm
        // and history bits.
        BitSet bitSet = super.getInfoFlag();

        bitSet.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_ALARM.ordinal());
        bitSet.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_HISTORY.ordinal());

        return bitSet;
    }

    @Override
    public String getSlaveInfoClassName() {
        // Gives the class name with slashes, e.g.
        // com/selrator/wukit/support_devs/rfInduction/RfInducationInfo.
        return RfInducationInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseRfDevinfo getRfSlaveInfo(int master_handle, int slave_handle) {
        // Fetches the master's whole user info on each call; the slave is then searched for inside
        // it.
        UserInfo mUserInfot = CLib.ClUserGetInfo(master_handle);
        return convertEplug(mUserInfot,master_handle, slave_handle);
    }

    /**
     * Always returns a new RfInducationInfo. Its fields are filled only when the first device of
     * the user info contains a Slave whose handle equals slave_handle; otherwise the defaults
     * remain.
     */
    public RfInducationInfo convertEplug(UserInfo mUserInfot, int master_handle, int slave_handle){
        RfInducationInfo mInduction = new RfInducationInfo();
        if(mUserInfot != null && mUserInfot.dev != null && mUserInfot.dev.length >0  &&mUserInfot.dev[0].objs != null
                && mUserInfot.dev[0].objs.length>0){
            // Placeholder used when no object's handle matches, which leaves the Slave branch
            // below to decide what is copied.
            Obj obj = new Obj();
            // The loop does not stop at a match, so if two objects share the handle, the later one
            // wins. Only dev[0] is scanned.
            for(int i = 0; i < mUserInfot.dev[0].objs.length; i++){
                if(mUserInfot.dev[0].objs[i].handle == slave_handle){
                    obj = mUserInfot.dev[0].objs[i];
                }
            }
            if(obj instanceof Slave){
                Slave slave = (Slave) obj;
                HmBodyInfo pm25MainInfo = (HmBodyInfo) slave.rfdev.dev_priv_data;
                mInduction.cai  = slave.rfdev.cai;
                if(pm25MainInfo.alarm_info != null){
                    mInduction.info_type = pm25MainInfo.alarm_info.info_type;
                    mInduction.time_stamp = pm25MainInfo.alarm_info.time_stamp;
                }

                // The history source depends on the device: chi when it supports the new history,
                // his when it does not. The other field is left null.
                if(pm25MainInfo.is_support_new_history){
                    mInduction.chi = slave.rfdev.chi;
                }else{
                    mInduction.his = pm25MainInfo.his;
                }
                // time[2] is read only when the array has at least 3 entries; a length-3 array
                // gives time[2], and a length-2 array leaves alarm_time at 0.
                if(pm25MainInfo.alarm_info != null && pm25MainInfo.alarm_time != null
                        && pm25MainInfo.alarm_time.time != null
                        && pm25MainInfo.alarm_time.time.length >= 3){
                    mInduction.alarm_time = pm25MainInfo.alarm_time.time[2];
                }

                mInduction.detectd_num = pm25MainInfo.detectd_num ;
                mInduction.battary = pm25MainInfo.battary;
                mInduction.hw_ver = pm25MainInfo.hw_ver;
                mInduction.is_break = pm25MainInfo.is_break;
                mInduction.is_guard = pm25MainInfo.is_guard;
                mInduction.is_low_battary_warn = pm25MainInfo.is_low_battary_warn;
                mInduction.is_support_new_history = pm25MainInfo.is_support_new_history;
                mInduction.last_guard_time = pm25MainInfo.last_guard_time;
                mInduction.soft_ver_mar = pm25MainInfo.soft_ver_mar;
                mInduction.soft_ver_min = pm25MainInfo.soft_ver_min;
                mInduction.soft_ver_rev = pm25MainInfo.soft_ver_rev;
                mInduction.commonInfo = new ClibRfDevCommInfo();
                mInduction.commonInfo.bind_error = slave.bind_error;
                mInduction.commonInfo.bindStat = slave.status;
                mInduction.commonInfo.master_handle = master_handle;
                mInduction.commonInfo.handle = slave.handle;
                mInduction.commonInfo.conn_internet = slave.conn_internet;
                mInduction.commonInfo.is_support_la = slave.is_support_la;
                mInduction.commonInfo.online = slave.online;
                mInduction.commonInfo.name = slave.name;
                mInduction.commonInfo.sn = slave.sn;
                // The int type codes are narrowed to byte, so only their low 8 bits are kept.
                mInduction.commonInfo.sub_type = (byte)slave.dev_type;
                mInduction.commonInfo.ext_type = (byte)slave.ext_type;
                mInduction.commonInfo.uptime = slave.uptime;
                mInduction.commonInfo.upgrade_version = slave.upgrade_version;
                mInduction.commonInfo.soft_version = slave.soft_version;
                mInduction.commonInfo.other_master_sn = slave.other_master_sn;
            }

        }
        return  mInduction;
    }



    @Override
    public BaseRfDev generateRfSlave(int master_handle, int slave_handle) {
        BaseRfDev ret = null;

        // A device is created only when the info is an RfInducationInfo; otherwise the method
        // returns null.
        BaseRfDevinfo rfInfo = getRfSlaveInfo(master_handle, slave_handle);
        if(rfInfo != null && rfInfo instanceof RfInducationInfo){
            ret = new RfInducationDev((RfInducationInfo)rfInfo);
        }
        return ret;
    }
}
