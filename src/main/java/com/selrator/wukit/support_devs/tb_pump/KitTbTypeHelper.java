/*
 * Lazily created singleton that registers the three tb_pump device types. All three use main type
 * 0x1C and differ only by extended type.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitTbTypeHelper extends KitDevTypeHelper {
	
    private static KitTbTypeHelper _instance = null;

    public static KitTbTypeHelper getInstance() {
    	if (_instance == null) {
    		_instance = new KitTbTypeHelper();
    	}
    	return _instance;
    }
	
    private KitTbTypeHelper() {
    	// Extended type 0x01 maps to the house type, 0x02 to pool and 0x03 to commercial,
    	// registered in that order.
    	int[] types_house = {0x1C};
    	int exttypes_house[][] = {{0x01}};
    	KitTbHouseDevType tbHouseDevType = new KitTbHouseDevType(types_house, exttypes_house);
    	supportDevType.add(tbHouseDevType);
    	
    	int[] types_pool = {0x1C};
    	int exttypes_pool[][] = {{0x02}};
    	KitTbPoolDevType tbPoolDevType = new KitTbPoolDevType(types_pool, exttypes_pool);
    	supportDevType.add(tbPoolDevType);
    	
    	int[] types_comm = {0x1C};
    	int exttypes_comm[][] = {{0x03}};
    	KitTbCommDevType tbCommDevType = new KitTbCommDevType(types_comm, exttypes_comm);
    	supportDevType.add(tbCommDevType);

	}

}
