/*
 * Models a wireless gateway reached over UDP and the RF slaves behind it. setDevInfo() stores a
 * new RfgwInfo and calls updateRfSlave(), which rebuilds rfSlaves from the info's slave digests
 * through the shared type helper. Lookups by handle search that list, and the rfgw* commands pass
 * the gateway or slave handle to CLib, returning the result mapped by KitRs.clibRsMap.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.clibinterface.ClibRfGwInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.support_devs.RfSlaveDigest;
import com.selrator.wukit.support_devs.hi_sets.HiSetBaseTypeHelper;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

public class RfgwDev extends BaseUdpDev implements RfgwApi{

    /**
     *
     * @param devInfo 设备信息
     */
    public RfgwDev(RfgwInfo devInfo) {
        super(devInfo);
        rfgwDevInfo = devInfo;
    }

    /**
     * @return  设备从设备句柄列表
     */
    public ArrayList<Integer> getSlaveHandles(){
        // Builds a new list on each call, so callers may change it freely; null entries in
        // rfSlaves are skipped.
        ArrayList<Integer> slaveHandles = new ArrayList<Integer>();
        for (BaseRfDev slaSDev : rfSlaves) {
            if (slaSDev == null)
                continue;
            slaveHandles.add(slaSDev.getHandle());
        }
        return slaveHandles;
    }

    /**
     * @return  设备从设备列表
     */
    public ArrayList<BaseRfDev> getAllSlaves(){
        // Returns the live internal list, not a copy; updateRfSlave() clears and refills this same
        // object in place.
        return rfSlaves;
    }

    /**
     *  更新从设备信息
     * @return 找不到从设备时返回 -5
     */
    public int updateRfSlave(int handle) {
        // Goes through findSlave, so only slaves built by the last updateRfSlave() rebuild can be
        // refreshed.
        BaseRfDev slaDev = findSlave(handle);
        if ( slaDev == null )
            return -5;
        return slaDev.updateData();
    }

    /**
     * 更新从设备信息
     *
     * @return 被更新的网关
     */
    public RfgwDev updateRfSlave() {
        // Cleared first, so stale slaves vanish even when the new info has no digests.
        rfSlaves.clear();
        if (rfgwDevInfo.slaveDigests == null)
            return this;

        // Slaves are built only when the shared helper is a HiSetBaseTypeHelper; with any other
        // helper the list stays empty.
        if ( KitShareData.devTypeHelper instanceof HiSetBaseTypeHelper ) {
            HiSetBaseTypeHelper rfTypeHelper = (HiSetBaseTypeHelper) KitShareData.devTypeHelper;
            for (RfSlaveDigest slaveDigest : rfgwDevInfo.slaveDigests) {
                // A digest is kept when its type is unknown or supported, and skipped only when
                // known but unsupported; an unknown type makes the first test false, so it is
                // built.
                if (!KitShareData.devTypeHelper.isUnkownType(slaveDigest.dev_type,slaveDigest.ext_type) &&
                        !KitShareData.devTypeHelper.isSupportType(slaveDigest.dev_type,slaveDigest.ext_type))
                    continue;

                // The gateway's own handle is the master handle; a null result is dropped.
                BaseRfDev slaSDev = rfTypeHelper.generateRfDev(getHandle(),
                        slaveDigest.handle, slaveDigest.dev_type, slaveDigest.ext_type);
                if (slaSDev != null) {
                    rfSlaves.add(slaSDev);
                }
            }
        }
        return this;
    }

    /**
     * 查找从设备列表
     * @param slaveHandle 从设备句柄
     * @return 从设备
     */
    public BaseRfDev findSlave(int slaveHandle){
        BaseRfDev slaDev = null;

        // Linear scan returning the first slave with a matching handle, or null when none matches.
        for (BaseRfDev dev : rfSlaves) {
            if (dev.getHandle() == slaveHandle) {
                slaDev = dev;
                break;
            }
        }
        return slaDev;
    }

    @Override
    public RfgwInfo getDevInfo(){
        return rfgwDevInfo;
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo devinfo){
        // Info of any other type is ignored, leaving the base class and the slave list untouched.
        if (!(devinfo instanceof RfgwInfo) )
            return;
        // The base and rfgwDevInfo are updated before the rebuild, since updateRfSlave() reads the
        // digests from rfgwDevInfo.
        super.setDevInfo(devinfo);
        rfgwDevInfo = (RfgwInfo)devinfo;
        updateRfSlave();
    }

    // 无线网关API
    @Override
    public ClibRfGwInfo rfgwGetInfo( ){
        return rfgwDevInfo.rfgwInfo;
    }
    @Override
    public int rfgwQueryUpgrade( ){
        int rs =  CLib.ClRFGWUpQuery(getHandle());
        return KitRs.clibRsMap(rs);
    }
    @Override
    public int rfgwChangeSlaveName(int slaveHandle, String slaveName){
        // Passes the slave handle to CLib rather than the gateway handle.
        int rs = CLib.ClRFChangeSlaveName(slaveHandle, slaveName);
        return KitRs.clibRsMap(rs);
    }
    @Override
    public int rfgwBindSlave(long zigbeeSN){
        int rs = CLib.ClRFGWJionAction(getHandle(), zigbeeSN);
        return KitRs.clibRsMap(rs);
    }
    @Override
    public int rfgwUnbindSlave(int[] slaveHandles){
        int rs = CLib.ClRFGWDevDel(getHandle(), slaveHandles);
        return KitRs.clibRsMap(rs);
    }
    @Override
    public int rfgwUnbindSlaveAll( ){
        int rs = CLib.ClRFGWDevDelAll(getHandle());
        return KitRs.clibRsMap(rs);
    }
    @Override
    public int rfgwQuerySlaveList(){
        int rs = CLib.ClRFGWQueryList(getHandle());
        return KitRs.clibRsMap(rs);
    }
    @Override
    public int rfgwQuerySlaveStat( int[] slaveHandles ){
        int rs = CLib.ClRFGWDevWorkQuery(getHandle(), slaveHandles);
        return KitRs.clibRsMap(rs);
    }
    @Override
    public ClibRfDevCommInfo rfgwGetSlaveCommInfo(int slaveHandle){
        BaseRfDev slaDev = findSlave(slaveHandle);
        // Null when the handle is not among this gateway's slaves.
        return slaDev == null ? null : slaDev.getRfCommInfo();
    }

    /**
     * Typed reference to the same info given to the base class; assigned in the constructor and in
     * setDevInfo().
     */
    protected RfgwInfo rfgwDevInfo;
    private ArrayList<BaseRfDev> rfSlaves = new ArrayList<BaseRfDev>();

}
