/*
 * Data holder for a gateway: RfgwDev returns rfgwInfo from rfgwGetInfo and rebuilds its slaves
 * from slaveDigests, treating null as no slaves.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.wukit.clibinterface.ClibRfGwInfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.RfSlaveDigest;

public class RfgwInfo extends BaseUdpDevInfo {

    public ClibRfGwInfo rfgwInfo;            /* 无线网关设备基本信息 */
    public RfSlaveDigest slaveDigests[];   // 从设备信息
}
