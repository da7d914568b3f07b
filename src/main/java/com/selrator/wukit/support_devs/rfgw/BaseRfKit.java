/*
 * Shared base for RF kits that exposes gateway and slave operations by handle. Gateway calls look
 * up an RfgwDev through the user manager and forward to it. When that lookup fails, queries return
 * null and commands return -5 or -2. Version, update, serial and error calls work on any BaseDev
 * found by handle, and the slave helpers resolve RF slaves directly. Subclasses such as RfGasKit
 * add device-specific calls on top.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.clibinterface.ClibRfGwInfo;
import com.selrator.wukit.dev.BaseDev;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.CommUdpKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

public abstract class BaseRfKit extends CommUdpKit implements KitRfgwApi {

    /**
     * Resolves a Wi-Fi device handle to a gateway. ret is set to -5 when no device has the handle,
     * -2 when the device is not an RfgwDev, and 0 otherwise.
     */
    private RfgwDev getRfgwDev(int handle, IntParam ret) {

        ret.setValue(0);
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
        if (dev==null) {
            ret.setValue(-5);
            dev = null;
        } else if (!(dev instanceof RfgwDev)) {
            ret.setValue(-2);
            dev = null;
        } else {
            dev=(RfgwDev)dev;
        }

        return (RfgwDev) dev;
    }

    /**
     * Ext types 1, 2 and 3 map to DEV_RFGW and 37 to DEV_RF_SLF; any other value gives
     * DEV_UNKNOWN.
     */
    private BaseKit.DevType rfTypeMap(byte extType) {

        BaseKit.DevType type = BaseKit.DevType.DEV_UNKNOWN;
        // extType is a signed byte, so values above 127 arrive negative and fall through to the
        // default.
        switch (extType) {
            case 1:
            case 2:
            case 3:
                type = BaseKit.DevType.DEV_RFGW;
                break;
            case 37:
                type = BaseKit.DevType.DEV_RF_SLF;
                break;
            default:
                break;
        }
        return type;
    }

    public BaseRfDev getRfSlave(int rfgwHandle, int slaveHandle) {
        IntParam ret=new IntParam(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        // Returns null when the gateway handle does not resolve; the slave search itself happens
        // in RfgwDev.findSlave.
        return rfgwDev==null ? null : rfgwDev.findSlave(slaveHandle);
    }

    @Override
    public BaseKit.DevType getDevType(int handle) {
        BaseKit.DevType type = BaseKit.DevType.DEV_UNKNOWN;

        BaseWifiDev dev = KitShareData.userManager.findWifiDev(handle);
        if(dev!=null){
            ClibCommonDevInfo commonInfo = dev.getDevInfo().commonInfo;
            // Only sub type 30 is mapped, by way of its ext type. For example, sub 30 with ext 2
            // gives DEV_RFGW and sub 30 with ext 50 gives DEV_UNKNOWN. A handle with no Wi-Fi
            // device also gives DEV_UNKNOWN.
            switch (commonInfo.sub_type) {
                case 30:
                    type = rfTypeMap(commonInfo.ext_type);
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    @Override
    public long getSn(int handle) {
        long sn = super.getSn(handle);
        // A zero serial from the base kit counts as absent, so any device the user manager finds
        // by handle can still supply one.
        if (sn==0) {
            BaseDev dev = KitShareData.userManager.findBaseDev(handle);
            if (dev!=null) {
                sn = dev.getSn();
            }
        }
        return sn;
    }

    @Override
    public int getLastErr(int handle) {
        BaseDev dev = KitShareData.userManager.findBaseDev(handle);

        // RF slaves report 0. Every other handle, including an unknown one, defers to the base
        // kit.
        return dev instanceof BaseRfDev ? 0 : super.getLastErr(handle);
    }

    @Override
    public ArrayList<Integer> getAllDevHandles() {
        return KitShareData.userManager.getAllDevHandle();
    }

    @Override
    public ClibModuleVersion getVersionInfo(int handle){

        BaseDev baseDev = KitShareData.userManager.findBaseDev(handle);
        return baseDev==null ? null : baseDev.getVersionInfo();
    }

    @Override
    public int versionCheck(int handle, int language){

        BaseDev baseDev = KitShareData.userManager.findBaseDev(handle);
        // -5 matches the not-found code used by getRfgwDev.
        return baseDev==null ? -5 : baseDev.versionCheck(language);
    }

    @Override
    public int update(int handle, String imgPath){

        BaseDev baseDev = KitShareData.userManager.findBaseDev(handle);
        // Also returns -5 for an unknown handle; otherwise the path is passed to the device as
        // given.
        return baseDev==null ? -5 : baseDev.update(imgPath);
    }

    @Override
    public ClibRfGwInfo rfgwGetInfo(int rfgwHandle) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? null : rfgwDev.rfgwGetInfo();
    }

    @Override
    public ClibRfDevCommInfo rfgwGetSlaveCommInfo(int rfgwHandle, int slaveHandle) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? null : rfgwDev.rfgwGetSlaveCommInfo(slaveHandle);
    }

    @Override
    public int rfgwQueryUpgrade(int rfgwHandle) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        // On lookup failure the code from getRfgwDev (-5 or -2) is returned in place of a device
        // result. The command methods below follow the same pattern.
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwQueryUpgrade();
    }

    @Override
    public int rfgwChangeSlaveName(int rfgwHandle, int slaveHandle, String newName) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwChangeSlaveName(slaveHandle, newName);
    }

    @Override
    public int rfgwBindSlave(int rfgwHandle, long slaveSn) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwBindSlave(slaveSn);
    }

    @Override
    public int rfgwUnbindSlave(int rfgwHandle, int[] slaveHandles) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwUnbindSlave(slaveHandles);
    }

    @Override
    public int rfgwUnbindSlaveAll(int rfgwHandle) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwUnbindSlaveAll();
    }

    @Override
    public int rfgwQuerySlaveList(int rfgwHandle) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwQuerySlaveList();
    }

    @Override
    public int rfgwQuerySlaveStat(int rfgwHandle, int[] slaveHandles) {

        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        return rfgwDev==null ? ret.getValue() : rfgwDev.rfgwQuerySlaveStat(slaveHandles);
    }

    public boolean isSlave(int handle) {
        // True for any known RF slave, whatever its kind or gateway.
        return KitShareData.userManager.findRfSlave(handle)!=null;
    }

    public ArrayList<Integer> getAllSlaves(int rfgwHandle) {
        IntParam ret = IntParam.valueOf(0);

        RfgwDev rfgwDev = getRfgwDev(rfgwHandle, ret);
        // Returns null, not an empty list, when the gateway handle does not resolve.
        return rfgwDev==null ? null : rfgwDev.getSlaveHandles();
    }

    public int rfGetMasterHandle(int slaveHandle) {
        BaseRfDev rfDev = KitShareData.userManager.findRfSlave(slaveHandle);
        // Returns -5 when no RF slave has this handle, otherwise the slave's getMasterHandle().
        return rfDev==null ? -5 : rfDev.getMasterHandle();
    }
}
