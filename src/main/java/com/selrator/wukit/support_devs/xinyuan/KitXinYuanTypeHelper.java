/*
 * Lazily created singleton whose constructor registers one device-type entry, built from parallel
 * sub-type and extended-type arrays, in the inherited supportDevType list.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

public class KitXinYuanTypeHelper extends KitDevTypeHelper
{

	private static KitXinYuanTypeHelper _instance = null;


	public static KitXinYuanTypeHelper getInstance()
	{
		if ( _instance == null )
		{
			_instance = new KitXinYuanTypeHelper();
		}
		return _instance;
	}


	private KitXinYuanTypeHelper()
	{
		// device sub types and their matching extended types
		int[] subtype = {84, 96};

		// Row i belongs to subtype[i]: sub type 84 takes extended type 6 and sub type 96 takes 3,
		// so both arrays must keep the same length.
		int[][] exttype = {
				{
					6
				},
				{
					3
				}};

		KitXinYuanDevType XinYuanType = new KitXinYuanDevType( subtype , exttype );
		supportDevType.add( XinYuanType );

	}



}
