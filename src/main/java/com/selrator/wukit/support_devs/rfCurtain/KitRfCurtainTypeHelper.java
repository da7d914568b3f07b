/*
 * Lazily created single instance that registers the curtain device type for sub type 0x1E with ext
 * type 0x42 in the inherited supportDevType list.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.wukit.support_devs.rfgw.KitRfgwTypeHelper;

public class KitRfCurtainTypeHelper extends KitRfgwTypeHelper {

    //
    // 这是一定要作为单例
    //
    static private KitRfCurtainTypeHelper _instance = null;

    /**
     * The instance is built on first call and reused afterwards; the protected constructor leaves
     * subclasses as the only other way to create one.
     */
    static public KitRfCurtainTypeHelper getInstance(){
        if(_instance == null){
            _instance = new KitRfCurtainTypeHelper();
        }

        return _instance;
    }

    protected KitRfCurtainTypeHelper(){
        // This 0x1E/0x42 pair is the same one that getRFMotorInfo and rfcurtainBindables test for.
        int[] subTypes = {0x1E};
        int[][] extTypes = {{0x42}};
        KitCurtainDevType RFDoorMagnetDev = new KitCurtainDevType(subTypes, extTypes);
        supportDevType.add(RFDoorMagnetDev);
    }
}
