/*
 * Lazily created single type helper that adds the Htl slave type to the gateway helper's supported
 * types.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.wukit.support_devs.rfgw.KitRfgwTypeHelper;

public class KitRfHtlTypeHelper extends KitRfgwTypeHelper {
    private static KitRfHtlTypeHelper _instance = null;
    public static KitRfHtlTypeHelper getInstance(){
        if (_instance == null) {
            _instance = new KitRfHtlTypeHelper();
        }
        return _instance;
    }

    protected KitRfHtlTypeHelper() {
        int[] rfgw_dev_types = {30};
        int[][] rfgw_ext_types = {{49}};

        // Registers one KitHtlDevType for device type 30 with ext type 49, appended to the
        // inherited supportDevType.
        KitHtlDevType rfgwDevType = new KitHtlDevType(rfgw_dev_types, rfgw_ext_types);
        supportDevType.add(rfgwDevType);
    }
}
