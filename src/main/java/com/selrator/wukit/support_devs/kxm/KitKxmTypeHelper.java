/*
 * Lazily created singleton that registers two device types in supportDevType under the same
 * subtype 0x60, told apart only by ext type: 1 and 6 for the wire type, and 2 for the thermostat
 * type. The hi-sets helper registers the thermostat class under 96, which equals 0x60, with ext
 * type 8.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitKxmTypeHelper extends KitDevTypeHelper {
    private static KitKxmTypeHelper _instance = null;
    public static KitKxmTypeHelper getInstance(){
        if(_instance==null){
            _instance = new KitKxmTypeHelper();
        }
        return _instance;
    }
    private KitKxmTypeHelper(){
        KitKxmWireDevType kxmWireType;
    	int[] subtypes = new int[]{0x60};
        int[][] exttypes = new int[][] {
                {1, 6},
        };
        kxmWireType = new KitKxmWireDevType(subtypes, exttypes);
        
        supportDevType.add(kxmWireType);

        KitKxmThermDevType kxmThermType;
        int[] subtypes1 = new int[]{0x60};
        int[][] exttypes1 = new int[][] {
                {2},
        };
        kxmThermType = new KitKxmThermDevType(subtypes1, exttypes1);

        supportDevType.add(kxmThermType);
    }
}
