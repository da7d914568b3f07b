/*
 * Extends the Wi-Fi device model for devices that carry UDP-side status, keeping a second,
 * narrower-typed reference to the same info object given to the parent. The DevUdpCommApi flags
 * are read straight from that info's commUdpInfo block.
 */
package com.selrator.wukit.dev;

import com.selrator.wukit.devapi.DevUdpCommApi;
import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

public class BaseUdpDev extends BaseWifiDev implements DevUdpCommApi {
    protected BaseUdpDevInfo udpDevInfo;
    public BaseUdpDev(BaseUdpDevInfo udpDevInfo) {
        super(udpDevInfo);
        this.udpDevInfo = udpDevInfo;
    }

    @Override
    public BaseUdpDevInfo getDevInfo() {
        return udpDevInfo;
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo devInfo) {
        // Info that is not a BaseUdpDevInfo is ignored entirely, leaving both references on the
        // old object so they stay equal.
        if(devInfo instanceof BaseUdpDevInfo){
            super.setDevInfo(devInfo);
            this.udpDevInfo = (BaseUdpDevInfo)devInfo;
        }
    }

    @Override
    public byte connectType() {
        // is_lan_connect 1 maps to 2 and 2 maps to 1. Any other value gives 0.
        if(udpDevInfo.commUdpInfo.is_lan_connect == 1){
            return 2;
        }else if(udpDevInfo.commUdpInfo.is_lan_connect == 2){
            return 1;
        }
        return 0;
    }
    @Override
    public boolean isDataValid() {
        return udpDevInfo.commUdpInfo.is_stat_info_valid;
    }

    @Override
    public boolean isSysVersionValid() {
        return udpDevInfo.commUdpInfo.is_system_info_valid;
    }

    @Override
    public boolean isSupprotStmUpdate() {
        return udpDevInfo.commUdpInfo.is_support_stm_upgrade;
    }

    @Override
    public boolean isSupportReset() {
        return udpDevInfo.commUdpInfo.is_support_dev_restory_factory;
    }

    @Override
    public boolean isSupportWifiSet() {
        return udpDevInfo.commUdpInfo.is_support_dev_set_wifi_param;
    }
}
