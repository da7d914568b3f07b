/*
 * A singleton helper that registers one KitWunengDevType in the inherited supportDevType list. The
 * type is built from two sub types and two extended-type rows with identical contents. The
 * registration happens in the constructor, so it runs once, on the first getInstance call.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitEplugTypeHelper extends KitDevTypeHelper
{
	// singleton
	private static KitEplugTypeHelper _instance = null;
	
	public static KitEplugTypeHelper getInstance()
	{
		if (_instance == null)
			_instance = new KitEplugTypeHelper();
		
		return _instance;
	}
	
	private KitEplugTypeHelper()
	{
		int subtypes[] = 
			{
				0x15, 0x16,
			};
		
		// Has one row per entry in subtypes, and both rows hold the same values.
		int exttypes[][] = new int[][]
		{
				{1, 2, 3, 4, 5, 7,  8,},
				{1, 2, 3, 4, 5, 7,  8,},
		};
		
		KitWunengDevType wunengDevType = new KitWunengDevType(subtypes, exttypes);
		supportDevType.add(wunengDevType);
	}
}
