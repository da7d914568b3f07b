/*
 * Base type helper that registers the RF gateway type (sub type 30, ext types 1 to 3). Callers use
 * it to find the RF slave type matching a sub and ext type, either to build the slave device or to
 * read its info.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseDevType;
import com.selrator.wukit.support_devs.KitBaseRfDevType;
import com.selrator.wukit.support_devs.KitDevTypeHelper;

public abstract class KitRfgwTypeHelper extends KitDevTypeHelper {

    protected KitRfgwTypeHelper() {
        int[] subtypes = new int[] {30};
        int[][] exttypes = new int[][] {{1, 2, 3}};
        KitRfgwDevType rfgwDevType = new KitRfgwDevType(subtypes,exttypes);
        supportDevType.add(rfgwDevType);
    }

    public BaseRfDev generateRfDev(int masterHandle, int slaveHandle, byte subType, byte extType) {

        for (KitBaseDevType devType : supportDevType) {

            // The first matching entry that is a KitBaseRfDevType decides the result. Matching
            // entries of other kinds, such as the gateway type registered here, are passed over,
            // and null comes back when none fit.
            if (devType.isMyType(subType,extType)) {

                if (devType instanceof KitBaseRfDevType) {
                    KitBaseRfDevType rfDevType = (KitBaseRfDevType) devType;
                    return rfDevType.generateRfSlave(masterHandle, slaveHandle);
                }
            }
        }

        return null;
    }

    public BaseRfDevinfo getRfDevInfo(int masterHandle, int slaveHandle, byte subType, byte extType) {

        for (KitBaseDevType devType : supportDevType) {

            if (devType.isMyType(subType,extType)) {

                if (devType instanceof KitBaseRfDevType) {
                    KitBaseRfDevType rfDevType = (KitBaseRfDevType) devType;
                    return rfDevType.getRfSlaveInfo(masterHandle, slaveHandle);
                }
            }
        }

        return null;
    }

}
