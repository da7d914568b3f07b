/*
 * Singleton that registers the device types this module handles: subtype 0x10 with extended type 1
 * as a plain KitWukongDevType, and the same subtype with extended type 7 as KitEhWukongDevType,
 * which builds EhAirplugDev objects.
 */
package com.selrator.wukit.support_devs.eh_wk;

import com.selrator.wukit.support_devs.KitDevTypeHelper;
import com.selrator.wukit.support_devs.airctrl.KitWukongDevType;

/**
 * 空调插座的类型帮助类
 * 
 */
public class KitEhAirplugTypeHelper extends KitDevTypeHelper {
	private static KitEhAirplugTypeHelper _instance = null;

	public static KitEhAirplugTypeHelper getInstance() {
		if (_instance == null) {
			_instance = new KitEhAirplugTypeHelper();
		}

		return _instance;
	}

	private KitEhAirplugTypeHelper() {
		// Both registrations share this subtype and differ only in the extended type.
		int devSubType = 0x10;

		// 空调插座
		int[] subtypes = { devSubType };
		int[][] exttypes = { { 1 } };
		KitWukongDevType wukongDevType = new KitWukongDevType(subtypes,
				exttypes);
		supportDevType.add(wukongDevType);

		// 增强空调插座
		int[] subtypes11 = { devSubType };
		int[][] exttypes11 = { { 7 } };
		KitEhWukongDevType ehWukongDevType = new KitEhWukongDevType(subtypes11,
				exttypes11);
		supportDevType.add(ehWukongDevType);
	}

}
