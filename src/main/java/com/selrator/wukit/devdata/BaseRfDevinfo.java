/*
 * Holds the shared RF device info record in one public field, commonInfo.
 */
package com.selrator.wukit.devdata;

import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;

/**
 * rf设备通用的devinfo
 *
 */
public class BaseRfDevinfo {
    public ClibRfDevCommInfo commonInfo;     // 通用信息
}
