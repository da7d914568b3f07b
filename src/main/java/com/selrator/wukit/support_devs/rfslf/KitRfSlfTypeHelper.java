/*
 * Lazily created singleton type helper that adds one KitSlfDevType entry after the types the RF
 * gateway helper registers.
 */
package com.selrator.wukit.support_devs.rfslf;

import com.selrator.wukit.support_devs.rfgw.KitRfgwTypeHelper;

public class KitRfSlfTypeHelper extends KitRfgwTypeHelper {
	private static KitRfSlfTypeHelper _instance= null;
    
    public static KitRfSlfTypeHelper getInstance() {
    	if (_instance == null) {
    		_instance = new KitRfSlfTypeHelper();
    	}
    	return _instance;
    }
    
    protected KitRfSlfTypeHelper() {
    	super();
    	
    	// types and exttypes are parallel arrays, with one row of extended types for each main
    	// type.
    	int types[] = {30};
    	int exttypes[][] = {{0x25, 0x66, 0x4C}};
    	KitSlfDevType rfgwDevType = new KitSlfDevType(types, exttypes);
    	supportDevType.add(rfgwDevType);
    }

}
