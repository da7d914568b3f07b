/*
 * Describes the Htl slave type: which info bits to request, which class name the native side
 * receives, and how to wrap the result. generateRfSlave calls getRfSlaveInfo, which takes
 * getSlaveInfoClassName and getInfoFlag and passes both to CLib.ClSdkGetRfSlaveInfo.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.clib.CLib;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseRfDevType;

import java.util.BitSet;

public class KitHtlDevType extends KitBaseRfDevType {

    public KitHtlDevType(int[] dev_types, int[][] ext_types) {
        super(dev_types, ext_types);
    }

    @Override
    public BitSet getInfoFlag(){
        // Starts from the base flags and adds the alarm and history bits.
        BitSet rfSlaveFlag = super.getInfoFlag();
        rfSlaveFlag.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_ALARM.ordinal());
        rfSlaveFlag.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_HISTORY.ordinal());
        return rfSlaveFlag;
    }

    @Override
    public String getSlaveInfoClassName(){
        // Slash-separated class name, as the native side expects, e.g.
        // com/selrator/wukit/support_devs/rfhtl/RfHtlInfo.
        return RfHtlInfo.class.getName().replace('.', '/');
    }
    @Override
    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDev slaDev = null;
        BaseRfDevinfo slaInfo = getRfSlaveInfo(masterHandle, slaveHandle);
        // Null or any other info type yields null and no device.
        if (slaInfo != null && (slaInfo instanceof RfHtlInfo)) {
            slaDev = new RfHtlDev((RfHtlInfo)slaInfo);
        }
        return slaDev;
    }

    @Override
    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        BaseRfDevinfo devInfo = null;
        String infoClass = getSlaveInfoClassName();
        // With no class name the native call is skipped and null is returned.
        if (infoClass == null || infoClass.length() == 0 )
            return devInfo;

        BitSet slaveFlag = getInfoFlag();
        devInfo = CLib.ClSdkGetRfSlaveInfo(masterHandle, slaveHandle, infoClass, slaveFlag);

        return devInfo;
    }
}
