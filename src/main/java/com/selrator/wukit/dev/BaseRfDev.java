/*
 * Models an RF sub-device that depends on a Wi-Fi master, holding a replaceable info snapshot
 * whose common part carries the handle, serial, name, type codes and the master's handle. Online
 * state and connection type come from the master, looked up in KitShareData.userManager by that
 * handle, while renaming and version queries go to CLib with the device's own handle. updateData
 * swaps in a fresh snapshot from the shared type helper. Operations this class does not carry out
 * return -2 without calling the library, and password matching always gives false.
 */
package com.selrator.wukit.dev;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.hi_sets.KitHiSetsTypeHelper;
import com.selrator.wukit.utils.KitShareData;

public abstract class BaseRfDev extends BaseDev {
    protected BaseRfDevinfo baseRfDevInfo;

    public BaseRfDev(BaseRfDevinfo baseRfDevInfo) {
        this.baseRfDevInfo = baseRfDevInfo;
    }
    public BaseRfDevinfo getRfDevInfo(){
        return baseRfDevInfo;
    }
    public ClibRfDevCommInfo getRfCommInfo(){
        return baseRfDevInfo.commonInfo;
    }
    public void setRfDevInfo(BaseRfDevinfo baseRfDevInfo){
        this.baseRfDevInfo = baseRfDevInfo;
    }

    public int getMasterHandle(){
        return baseRfDevInfo.commonInfo.master_handle;
    }
    public BaseWifiDev getMaster(){
        return KitShareData.userManager.findWifiDev(getMasterHandle());
    }

    /**
     * Returns -2 when the shared helper is not a KitHiSetsTypeHelper, -1 when it finds no info for
     * this master handle, handle and type codes, and 0 after replacing the snapshot. The type
     * codes are read from the current snapshot before it is replaced.
     */
    public int updateData(){
        if(!(KitShareData.devTypeHelper instanceof KitHiSetsTypeHelper)){
            return -2;
        }
        KitHiSetsTypeHelper helper = (KitHiSetsTypeHelper)KitShareData.devTypeHelper;

        BaseRfDevinfo dev = helper.getRfDevInfo(getMasterHandle(),getHandle(),getRfCommInfo().sub_type,getRfCommInfo().ext_type);
        if(null == dev){
            return -1;
        }
        setRfDevInfo(dev);
        return 0;
    }
    @Override
    public int getHandle() {
        // Falls back to 0 when no snapshot or common info is set, so isMyHandle(0) then matches.
        int handle = 0;
        if((null != baseRfDevInfo) && (null != baseRfDevInfo.commonInfo)){
            handle = baseRfDevInfo.commonInfo.handle;
        }
        return handle;
    }

    @Override
    public boolean isMyHandle(int handle) {
        return this.getHandle() == handle;
    }

    @Override
    public int rename(String newName) {
        int handle = this.getHandle();
        int clibRs =  CLib.ClRFChangeSlaveName(handle,newName);
        return clibRs;
    }

    @Override
    public long getSn() {
        return baseRfDevInfo.commonInfo.sn;
    }

    @Override
    public String getNickName() {
        return baseRfDevInfo.commonInfo.name;
    }

    @Override
    public byte connectType() {
        // Like isOnline, a master missing from the user manager gives the default 0.
        BaseWifiDev dev = getMaster();
        return (null == dev) ? 0 : dev.connectType();
    }

    @Override
    public int logout() {
        return -2;
    }

    @Override
    public boolean isOnline() {
        BaseWifiDev dev = getMaster();
        return (null == dev)? false :dev.isOnline();
    }

    @Override
    public boolean isSamePasswd(String pwd) {
        return false;
    }

    @Override
    public int modPasswd(String newPasswd) {
        return -2;
    }

    @Override
    public int reboot() {
        return -2;
    }

    @Override
    public ClibModuleVersion getVersionInfo() {
        int handle = baseRfDevInfo.commonInfo.handle;
        ClibModuleVersion version = CLib.ClGetDevStateInfoV2(handle);
        return version;
    }

    @Override
    public int versionCheck(int type) {
        return -2;
    }

    @Override
    public int update(String imgPath) {
        return -2;
    }
}
