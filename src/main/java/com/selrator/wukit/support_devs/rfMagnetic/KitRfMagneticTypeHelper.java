/*
 * Lazily created singleton whose constructor registers one door-magnet device type, subtype 30
 * with extended types 36 and 43, in the inherited supportDevType list.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.wukit.support_devs.rfgw.KitRfgwTypeHelper;

public class KitRfMagneticTypeHelper extends KitRfgwTypeHelper{

	private static KitRfMagneticTypeHelper _instance = null;
	
	static public KitRfMagneticTypeHelper getInstance(){
		
		if(_instance ==null){
			_instance = new KitRfMagneticTypeHelper();
		}
		
		return _instance;
		
	}

	protected KitRfMagneticTypeHelper(){
		
		int[] subtypes={30};
		int[][] exttypes={{36,43}};
		KitMagneticDevType RFDoorMagnetDev = new KitMagneticDevType(subtypes,exttypes);
		supportDevType.add(RFDoorMagnetDev);
		
		
	}
	
}
