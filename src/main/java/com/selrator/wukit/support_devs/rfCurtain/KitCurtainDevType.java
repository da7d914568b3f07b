/*
 * RF curtain-motor device type. It builds an RfCurtainInfo for a slave by finding that slave among
 * the master's objects from CLib.ClUserGetInfo and copying its common fields, ZhMotorInfo and
 * timers. It then searches every user's RF gateways for a bound motor with the same magic and
 * type. generateRfSlave wraps the result in an RfCurtainDev. The bind search reads
 * KitShareData.userManager and makes one CLib.ClGetSlaveInfo call per candidate, so its cost grows
 * with the number of gateway slaves.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.clib.CLib;
import com.selrator.clib.Obj;
import com.selrator.clib.Slave;
import com.selrator.clib.UserInfo;
import com.selrator.clib.ZhMotorInfo;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseRfDevType;
import com.selrator.wukit.support_devs.RfSlaveDigest;
import com.selrator.wukit.support_devs.rfgw.RfgwDev;
import com.selrator.wukit.user.KitUser;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class KitCurtainDevType extends KitBaseRfDevType {
    public KitCurtainDevType(int[] subTypes, int[][] extTypes) {
        super(subTypes, extTypes);
    }

    public BitSet getInfoFlag(){
        // Starts from the base flags and adds the alarm-record and history bits.
        BitSet _flag = super.getInfoFlag();

        _flag.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_ALARM.ordinal());  //报警记录

        _flag.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_HISTORY.ordinal());
        return _flag;
    }

    public String getSlaveInfoClassName(){
        // Gives the slash-separated class name, e.g.
        // com/selrator/wukit/support_devs/rfCurtain/RfCurtainInfo.
        return RfCurtainInfo.class.getName().replace('.', '/');
    }

    public BaseRfDevinfo getRfSlaveInfo(int master_handle,int slave_handle){
        // Fetches the master's user info on every call, then hands it to convertCurtain.
        return convertCurtain(CLib.ClUserGetInfo(master_handle), master_handle,slave_handle);
    }

    public RfCurtainInfo convertCurtain(UserInfo uinfo,int masterHandle,int slaveHandle) {
        RfCurtainInfo mCurtain = new RfCurtainInfo();

        // With no user info, devices or objects, this returns an RfCurtainInfo with none of the
        // fields below set, not null.
        if(uinfo == null || uinfo.dev == null || uinfo.dev.length <= 0 || uinfo.dev[0].objs == null || uinfo.dev[0].objs.length <= 0){
            return mCurtain;
        }
        // Only the first device's objects are scanned, and the last object whose handle equals
        // slaveHandle wins. If none matches, obj stays a plain Obj, the Slave branch is skipped,
        // and the result is again unfilled.
        Obj obj = new Obj();
        for (int i = 0; i < uinfo.dev[0].objs.length; i++) {
            if (uinfo.dev[0].objs[i].handle == slaveHandle) {
                obj = uinfo.dev[0].objs[i];
            }
        }

        if (obj instanceof Slave){
            Slave slave = (Slave)obj;
            // Assumes that rfdev private data, when present, is a ZhMotorInfo; without it no bind
            // info is built.
            ZhMotorInfo oldInfo = slave.rfdev != null ? ((ZhMotorInfo)slave.rfdev.dev_priv_data) : null;
            mCurtain.mCurInfo = oldInfo;
            // The bind partner is searched for only when motor data exists. Otherwise mBindInfo
            // and mBindHandle keep their defaults.
            Slave bind = oldInfo != null ? buildBindInfo(slave.handle,oldInfo.magic, oldInfo.type) : null;
            if (bind != null) {
                mCurtain.mBindInfo = getRFMotorInfo(bind);
                mCurtain.mBindHandle = bind.handle;
            }
            mCurtain.mCurHandle = slaveHandle;
            // Timers are copied only when present, so mTimers stays null otherwise.
            if (slave.comm_timer != null) {
                mCurtain.mTimers = slave.comm_timer;
            }
            mCurtain.commonInfo = new ClibRfDevCommInfo();
            mCurtain.commonInfo.bind_error = slave.bind_error;
            mCurtain.commonInfo.bindStat = slave.status;
            mCurtain.commonInfo.master_handle = masterHandle;
            mCurtain.commonInfo.handle = slave.handle;
            mCurtain.commonInfo.conn_internet = slave.conn_internet;
            mCurtain.commonInfo.is_support_la = slave.is_support_la;
            mCurtain.commonInfo.online = slave.online;
            mCurtain.commonInfo.name = slave.name;
            mCurtain.commonInfo.sn = slave.sn;
            // dev_type and ext_type are narrowed to byte, keeping only the low eight bits; this
            // type's 0x1E and 0x42 fit.
            mCurtain.commonInfo.sub_type = (byte)slave.dev_type;
            mCurtain.commonInfo.ext_type = (byte)slave.ext_type;
            mCurtain.commonInfo.uptime = slave.uptime;
            mCurtain.commonInfo.upgrade_version = slave.upgrade_version;
            mCurtain.commonInfo.soft_version = slave.soft_version;
            mCurtain.commonInfo.other_master_sn = slave.other_master_sn;

        }

        return mCurtain;
    }

    /**
     * Returns the first other curtain slave, across all gateways, whose motor info has the same
     * magic and type and whose status is 2. It returns null if there is none, and a negative magic
     * skips the search entirely.
     */
    private Slave buildBindInfo(int current_handle, int magic, int type) {
        List<RfSlaveDigest> slaves = findAllRFCurtainDev(current_handle);
        Slave CurtainSlave = null;
        if (magic >= 0) {
            for (int i = 0; i < slaves.size(); i++) {
                Slave slave = CLib.ClGetSlaveInfo(slaves.get(i).handle);
                if(slave != null) {
                    ZhMotorInfo moto = getRFMotorInfo(slave);
                    // getRFMotorInfo returns null for non-matching types or missing rfdev, which
                    // is skipped here.
                    if (moto != null && moto.magic == magic && moto.type == type) {
                        // Status 2 is the same value RfCurtainDev.rfcurtainBindables requires;
                        // candidates in any other state are passed over.
                        if (slave.status == 2) {
                            CurtainSlave = slave;
                            break;
                        }
                    }
                }
            }
        }
        return CurtainSlave;
    }

    /**
     * Reads motor data only for the 0x1E/0x42 pair that KitRfCurtainTypeHelper registers. Any
     * other slave, a null slave, or a slave without rfdev gives null.
     */
    private ZhMotorInfo getRFMotorInfo(Slave s){
        ZhMotorInfo rfdev = null;
        if(s != null && (s.dev_type == 0x1E) && (s.ext_type == 0x42)){
            if(s.rfdev != null){
                rfdev = (ZhMotorInfo) s.rfdev.dev_priv_data;
            }
        }
        return rfdev;
    }

    /**
     * Collects digests with ext type 0x42 from every RfgwDev of every user, skipping null entries
     * and current_handle. All of each user's devices are scanned, unlike rfcurtainBindables, which
     * looks only at the first.
     */
    private static List<RfSlaveDigest> findAllRFCurtainDev(int current_handle){
        List<RfSlaveDigest> devs = new ArrayList<RfSlaveDigest>();

        ArrayList<KitUser> allUser = KitShareData.userManager.getAllDev();
        for (KitUser user : allUser){
            for(BaseWifiDev dev: user.devs) {
                if (dev instanceof RfgwDev) {
                    RfgwDev rfgwDev = (RfgwDev) dev;
                    for(RfSlaveDigest rfDev: rfgwDev.getDevInfo().slaveDigests){
                        if(rfDev != null){
                            if(rfDev.ext_type == (byte)0x42) {
                                if(rfDev.handle != current_handle) {
                                    devs.add(rfDev);
                                }
                            }
                        }
                    }
                }
            }
        }
        return devs;
    }

    @Override
    public BaseRfDev generateRfSlave(int master_handle,int slave_handle){
        BaseRfDevinfo rfInfo = getRfSlaveInfo(master_handle,slave_handle);
        BaseRfDev rfdev = null;
        if(rfInfo != null && rfInfo instanceof RfCurtainInfo){
            rfdev = new RfCurtainDev((RfCurtainInfo)rfInfo);
        }

        return rfdev;
    }

}
