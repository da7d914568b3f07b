/*
 * Implements the common device operations for a Wi-Fi device on top of a replaceable info object
 * whose commonInfo carries the session handle, serial, nickname, network type and online flag.
 * Read-only members answer from that snapshot without calling the library, so they reflect the
 * last info set, while actions pass the handle to the matching CLib call. Action results are
 * translated with KitRs.clibRsMap. The exceptions are isSamePasswd, which returns the library's
 * boolean directly, and getVersionInfo, which returns the library's version object.
 */
package com.selrator.wukit.dev;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

//数据模型类：用于描述Wifi设备 --------------------------------------------------
public class BaseWifiDev extends BaseDev {
    //设备基本数据，属性，状态
    protected BaseWifiDevInfo devInfo;
    public BaseWifiDev(BaseWifiDevInfo devInfo) {
        this.devInfo = devInfo;
    }
    public BaseWifiDevInfo getDevInfo(){
        return devInfo;
    }
    /**
     * BaseUdpDev overrides this to keep its own typed reference in step, so info should be
     * replaced through this method rather than by assigning the field.
     */
    public void setDevInfo(BaseWifiDevInfo devInfo){
        this.devInfo = devInfo;
    }

    @Override
    public boolean isMyHandle(int handle) {
        // Reads commonInfo directly, so a null info or commonInfo throws here. The RF variant
        // falls back to handle 0 instead.
        return devInfo.commonInfo.handle == handle;
    }

    @Override
    public int getHandle() {
        return devInfo.commonInfo.handle;
    }

    @Override
    public int rename(String newName) {
        int handle = devInfo.commonInfo.handle;
        int clibRs =  CLib.ClUserModifyNickname(handle,newName);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public long getSn() {
        return devInfo.commonInfo.sn;
    }

    @Override
    public String getNickName() {
        return devInfo.commonInfo.nickname;
    }

    @Override
    public byte connectType() {
        return devInfo.commonInfo.net_type;
    }

    @Override
    public int logout() {
        int handle = devInfo.commonInfo.handle;
        int clibRs =  CLib.ClUserLogout(handle);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public boolean isOnline() {
        return devInfo.commonInfo.is_online;
    }

    @Override
    public boolean isSamePasswd(String pwd) {
        return CLib.ClUserSamePassword(devInfo.commonInfo.handle,pwd);
    }

    @Override
    public int modPasswd(String newPasswd) {
        int handle = devInfo.commonInfo.handle;
        int clibRs =  CLib.ClUserModifyPassword(handle,newPasswd);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public int reboot() {
        int handle = devInfo.commonInfo.handle;
        int clibRs =  CLib.ClSlaveReboot(handle);
        return KitRs.clibRsMap(clibRs);
    }

    @Override
    public ClibModuleVersion getVersionInfo() {
        int handle = devInfo.commonInfo.handle;
        ClibModuleVersion clibModuleVersion = CLib.ClGetDevStateInfoV2(handle);
        return clibModuleVersion;
    }

    @Override
    public int versionCheck(int type) {
       int handle = devInfo.commonInfo.handle;
       int clibRs =  CLib.ClDevUpgradeCheck(handle,type);
       return KitRs.clibRsMap(clibRs);
    }

    @Override
    public int update(String imgPath) {
        int handle = devInfo.commonInfo.handle;
        int clibRs =  CLib.ClDevUpdateCli(handle,imgPath);
        return KitRs.clibRsMap(clibRs);
    }
}
