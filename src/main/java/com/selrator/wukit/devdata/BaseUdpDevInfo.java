/*
 * Adds a UDP-specific common info record on top of the Wi-Fi device info.
 */
package com.selrator.wukit.devdata;

import com.selrator.wukit.clibinterface.ClibUdpComm;

/**
 * udp物理接入设备通用的devinfo
 *
 */
public class BaseUdpDevInfo extends BaseWifiDevInfo {
    public ClibUdpComm commUdpInfo;     // 通用信息
}
