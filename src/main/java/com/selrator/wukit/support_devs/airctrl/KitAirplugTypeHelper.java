/*
 * Declares which device types the air-plug kit supports. A single lazily created helper adds one
 * KitWukongDevType, covering subtype 16 with no extended types, to the inherited supportDevType
 * list.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitAirplugTypeHelper extends KitDevTypeHelper {

    private static KitAirplugTypeHelper _instance = null;
    
    public static KitAirplugTypeHelper getInstance() {
        if (_instance == null) {
            _instance = new KitAirplugTypeHelper();
        }
        return _instance;
    }
    
    private KitAirplugTypeHelper() {
        
        int[] subtypes = {16};
        KitWukongDevType wukongDevType = new KitWukongDevType(subtypes, null);
        supportDevType.add(wukongDevType);
    }
    
}
