/*
 * Singleton created on first use. Its constructor registers one KitCameraDevType covering sub
 * types 55 and 3, together with the ext types listed in exttypes.
 */
package com.selrator.wukit.support_devs.camera;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitCameraTypeHelper extends KitDevTypeHelper {
	
	private static KitCameraTypeHelper _instance = null;
	
	public static KitCameraTypeHelper getInstance() {
		if (_instance == null) {
			_instance = new KitCameraTypeHelper();
		}
		return _instance;
	}
	
	private KitCameraTypeHelper() {

		
		int[] subtypes = 
				{
				55,
				3
				};

		// Two rows, one for each entry in subtypes, with identical contents.
		int[][] exttypes = new int[2][];
		exttypes[0] = new int[]
				{
				0,
				1,
				2,
				3,
				255
				};
		exttypes[1] = new int[]
				{
				0,
				1,
				2,
				3,
				255
				};
		KitCameraDevType wunengDevType = new KitCameraDevType(subtypes, exttypes);
		supportDevType.add(wunengDevType);
	}
}
