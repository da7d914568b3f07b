/*
 * Extends the air-plug device with configuration of the unit's panel keys. It keeps its own
 * WukongInfo reference alongside the superclass info, and setDevInfo changes both only when given
 * a WukongInfo, so the two stay in step. Each key operation returns -2 when the cached panel type
 * is the cloud one. Otherwise it calls the native library with the handle from the shared info and
 * maps the native result through KitRs.clibRsMap.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibAirconNcKeyInfo;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class WukongDev extends AirplugDev implements NcAirplugApi {
    
    protected WukongInfo wukongDevInfo = null;
    
    public WukongDev(WukongInfo info) {
        super(info);
        
        wukongDevInfo = info;
    }
    
    @Override
    public WukongInfo getDevInfo() {
        return wukongDevInfo;
    }
    
    /**
     * Info that is not a WukongInfo, including null, is ignored entirely, leaving both references
     * on their previous value.
     */
    @Override
    public void setDevInfo(BaseWifiDevInfo info) {
        
        if (info instanceof WukongInfo) {
            super.setDevInfo(info);
        
            wukongDevInfo = (WukongInfo)info;
        }
    }
    
    /**
     * Returns the key info of the last accepted WukongInfo directly, so it is null whenever that
     * public field was never filled.
     */
    @Override
    public ClibAirconNcKeyInfo ncGetInfo() {
        return wukongDevInfo.key_info;
    }

    @Override
    public int ncSetPanelType(byte panType) {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcSetPanelType(devInfo.commonInfo.handle, panType);
            return KitRs.clibRsMap(ret);
        }
    }

    @Override
    public int ncRefreshKeyInfo() {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcRefreshKeyInfo(devInfo.commonInfo.handle);
            return KitRs.clibRsMap(ret);
        }
    }

    @Override
    public int ncSetKeyName(byte keyId, String keyName) {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcSetKeyInfo(devInfo.commonInfo.handle, keyId, keyName);
            return KitRs.clibRsMap(ret);
        }
    }

    @Override
    public int ncDelKey(byte keyId) {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcDeleteKey(devInfo.commonInfo.handle, keyId);
            return KitRs.clibRsMap(ret);
        }
    }

    @Override
    public int ncStartLearnKey(byte keyId) {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcStartLearnKey(devInfo.commonInfo.handle, keyId);
            return KitRs.clibRsMap(ret);
        }
    }

    @Override
    public int ncStopLearnKey(byte keyId) {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcStopLearnKey(devInfo.commonInfo.handle, keyId);
            return KitRs.clibRsMap(ret);
        }
    }

    @Override
    public int ncCtrlKey(byte keyId) {
        
        if (isCloudPanel()) {
            return -2;
        } else {
            int ret = CLib.ClAcCtrKey(devInfo.commonInfo.handle, keyId);
            return KitRs.clibRsMap(ret);
        }
    }

    // panel type 0 is the cloud panel
    private boolean isCloudPanel() {
        // Reads the panel type from the cached info, so the check reflects the last info given to
        // the constructor or setDevInfo.
        return (wukongDevInfo.airPlugInfo.current_pan_type == 0);
    }
}
