/*
 * Describes the gas detector slave type. It adds alarm and history bits to the base RF info flags,
 * names RfGasInfo as the slave info class, and builds RfGasInfo snapshots from the native user
 * info. generateRfSlave turns such a snapshot into an RfGasDev. KitRfgwTypeHelper calls it for
 * table entries that match.
 */
package com.selrator.wukit.support_devs.rfgas;

import com.selrator.clib.CLib;
import com.selrator.clib.CommDetector;
import com.selrator.clib.Obj;
import com.selrator.clib.Slave;
import com.selrator.clib.UserInfo;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseRfDevType;

import java.util.BitSet;

public class KitRfGasDevType extends KitBaseRfDevType {

    public KitRfGasDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public BitSet getInfoFlag() {
        // Adds to whatever set the base class returns instead of replacing it, so the base bits
        // stay requested.
        BitSet flags = super.getInfoFlag();
        flags.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_ALARM.ordinal());
        flags.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_HISTORY.ordinal());
        return flags;
    }

    @Override
    public String getSlaveInfoClassName(){
        // Gives the class name with slashes in place of dots, e.g.
        // com/selrator/wukit/support_devs/rfgas/RfGasInfo.
        return RfGasInfo.class.getName().replace('.','/');
    }
    @Override
    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        return convertEplug(CLib.ClUserGetInfo(masterHandle),masterHandle,slaveHandle);
    }
    /**
     * Only the first device in the user info is searched for the slave handle. A null or empty
     * structure, no match, or a match that is not a Slave gives an RfGasInfo with its fields left
     * unset, never null.
     */
    public RfGasInfo convertEplug(UserInfo info, int masterHandle,int handle){
        RfGasInfo mGas = new RfGasInfo();
        if(info!=null &&
            info.dev!=null && info.dev.length>0 &&
            info.dev[0].objs!=null && info.dev[0].objs.length>0) {
            Obj obj = new Obj();
            // If several objects carry the same handle, the last one found wins.
            for (int i = 0; i < info.dev[0].objs.length; i++) {
                if (info.dev[0].objs[i].handle == handle) {
                    obj = info.dev[0].objs[i];
                }
            }
            if (obj instanceof Slave) {
                Slave slave = (Slave) obj;

                // The slave's private data must hold a CommDetector here. The detector objects and
                // the history array are shared with it, not copied.
                CommDetector oldInfo = (CommDetector) slave.rfdev.dev_priv_data;
                mGas.alarm_info = oldInfo.alarm_info;
                mGas.alarm_time = oldInfo.alarm_time;
                mGas.his = oldInfo.his;
                mGas.stat = oldInfo.stat;

                mGas.commonInfo = new ClibRfDevCommInfo();
                mGas.commonInfo.bind_error = slave.bind_error;
                mGas.commonInfo.bindStat = slave.status;
                mGas.commonInfo.master_handle = masterHandle;
                mGas.commonInfo.handle = slave.handle;

                mGas.commonInfo.conn_internet = slave.conn_internet;
                mGas.commonInfo.is_support_la = slave.is_support_la;
                mGas.commonInfo.online = slave.online;
                mGas.commonInfo.name = slave.name;
                mGas.commonInfo.sn = slave.sn;
                // The byte casts keep only the low 8 bits of dev_type and ext_type.
                mGas.commonInfo.sub_type = (byte) slave.dev_type;
                mGas.commonInfo.ext_type = (byte) slave.ext_type;
                mGas.commonInfo.uptime = slave.uptime;
                mGas.commonInfo.upgrade_version = slave.upgrade_version;
                mGas.commonInfo.soft_version = slave.soft_version;
                mGas.commonInfo.other_master_sn = slave.other_master_sn;

                mGas.cai = slave.rfdev.cai;
                mGas.chi = slave.rfdev.chi;
            }
            return mGas;
        }
        return mGas;
    }
    @Override
    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDevinfo rfInfo = getRfSlaveInfo(masterHandle, slaveHandle);
        // Info of any other type yields null instead of a device.
        return (rfInfo!=null && rfInfo instanceof RfGasInfo) ? new RfGasDev((RfGasInfo) rfInfo) : null;
    }
}
