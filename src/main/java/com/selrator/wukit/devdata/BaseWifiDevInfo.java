/*
 * Base device info holding one common-info record; BaseUdpDevInfo extends it.
 */
package com.selrator.wukit.devdata;

import com.selrator.wukit.clibinterface.ClibCommonDevInfo;

/**
 * wifi接入设备通用的devinfo
 */
public class BaseWifiDevInfo {
    public ClibCommonDevInfo commonInfo;     // 通用信息
}
