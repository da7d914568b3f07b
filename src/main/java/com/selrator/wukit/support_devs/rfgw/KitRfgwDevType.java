/*
 * Device type for RF gateways. It names RfgwInfo as the info class and requests slave-type info on
 * top of the base UDP flags. It builds an RfgwDev and returns the result of its updateRfSlave
 * call.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.KitBaseDevType;
import com.selrator.wukit.support_devs.KitBaseUdpDevType;

import java.util.BitSet;

public class KitRfgwDevType extends KitBaseUdpDevType {

    public KitRfgwDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }


    @Override
    public String getInfoClassName(){
        return "rfgw/RfgwInfo";
    }

    @Override
    public BitSet getInfoFlag(){
        BitSet flag = super.getInfoFlag();

        flag.set(KitBaseDevType.INFO_BIT.INFO_BIT_SLAVES_TYPE.ordinal());

        return flag;
    }

    @Override
    public RfgwInfo getDevInfo(int handle) {
        BaseUdpDevInfo baseUdpInfo = super.getDevInfo(handle);
        // Any other info type, or no info at all, becomes null, so generateDev then creates no
        // device.
        if (baseUdpInfo instanceof RfgwInfo) {
            baseUdpInfo = (RfgwInfo) baseUdpInfo;
        } else {
            baseUdpInfo = null;
        }
        return (RfgwInfo) baseUdpInfo;
    }

    @Override
    public BaseWifiDev generateDev(int handle) {
        RfgwInfo info = getDevInfo(handle);
        return info != null ? new RfgwDev(info).updateRfSlave() : null;
    }
}
