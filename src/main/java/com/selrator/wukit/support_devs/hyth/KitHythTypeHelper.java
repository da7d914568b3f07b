/*
 * Lazily created singleton that registers one thermostat device type, subtype 0x70 with ext types
 * 10 and 11, in the inherited supportDevType list.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitHythTypeHelper extends KitDevTypeHelper {
    private static KitHythTypeHelper _instance = null;
    public static KitHythTypeHelper getInstance(){
        if(_instance==null){
            _instance = new KitHythTypeHelper();
        }
        return _instance;
    }
    private KitHythTypeHelper(){
        KitHythDevType hyDevType;
        int[] subtypes = new int[]{0x70};
        int[][] exttypes = new int[][] {
                {10, 11},
        };
        hyDevType = new KitHythDevType(subtypes, exttypes);

        // Only supportDevType is filled here; this helper keeps no separate subtype or ext lists.
        supportDevType.add(hyDevType);
    }
}
