/*
 * Singleton type helper. Its table holds the gateway type added by the superclass constructor,
 * followed by the gas slave type for sub type 30 and ext type 50.
 */
package com.selrator.wukit.support_devs.rfgas;

import com.selrator.wukit.support_devs.rfgw.KitRfgwTypeHelper;

public class KitRfGasTypeHelper extends KitRfgwTypeHelper {

    private static KitRfGasTypeHelper _instance=null;
    public static KitRfGasTypeHelper getInstance() {
        if (_instance==null)
            _instance=new KitRfGasTypeHelper();

        return _instance;
    }


    protected KitRfGasTypeHelper() {
        int[] subtypes = new int[] {30};
        int[][] exttypes = new int[][] {{50}};
        KitRfGasDevType RFDoorMagnetDev = new KitRfGasDevType(subtypes,exttypes);
        supportDevType.add(RFDoorMagnetDev);
    }

}
