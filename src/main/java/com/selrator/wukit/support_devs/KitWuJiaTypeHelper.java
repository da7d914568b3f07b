/*
 * A lazily created single helper preloaded with three device types. Sub-types 16 and 26 match any
 * extension, while sub-types 21 and 22 match only extensions 1 through 5.
 */
package com.selrator.wukit.support_devs;

import com.selrator.wukit.support_devs.airctrl.KitWukongDevType;
import com.selrator.wukit.support_devs.lede.KitLedeDevType;
import com.selrator.wukit.support_devs.wuneng.KitWunengDevType;

public class KitWuJiaTypeHelper extends KitDevTypeHelper {
//	should be singleton object
	private static KitWuJiaTypeHelper _instance = null;
	
	public static KitWuJiaTypeHelper getInstance(){
		if(_instance == null){
			_instance = new KitWuJiaTypeHelper();
		}
		return _instance;
	}

	private KitWuJiaTypeHelper(){
		int umbrellaSubTypes[] = {16};
		KitWukongDevType umbrellaDevType = new KitWukongDevType(umbrellaSubTypes,null);
		supportDevType.add(umbrellaDevType);

		int ledeSubtypes[] = {26};
		KitLedeDevType ledeDevType = new KitLedeDevType(ledeSubtypes,null);
		supportDevType.add(ledeDevType);
		
		int wunengSubtypes[] = {21, 22};
		// Each inner row lines up with the sub-type at the same index, so row 0 serves 21 and row
		// 1 serves 22.
		int wunengExtypes[][] = {{1, 2, 3, 4, 5}, {1, 2, 3, 4, 5}};
		KitWunengDevType wunengDevType = new KitWunengDevType(wunengSubtypes,wunengExtypes);
		supportDevType.add(wunengDevType);
	}
}
