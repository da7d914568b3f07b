/*
 * Device-type entry for a set of sub types and extended types. It narrows the info that the base
 * class stores for a reference to XinYuanInfo, and wraps that info in a new XinYuanDev.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.KitBaseUdpDevType;

public class KitXinYuanDevType extends KitBaseUdpDevType
{

	protected KitXinYuanDevType( int[] devTypes , int[][] devExtTypes )
	{
		super( devTypes , devExtTypes );
	}

	@Override
	public String getInfoClassName()
	{
		return "xinyuan/XinYuanInfo";
	}

	@Override
	public XinYuanInfo getDevInfo( int ref )
	{
		// Stays null both when no info exists for ref and when the stored info is of another
		// class, so callers cannot tell those cases apart.
		XinYuanInfo XinYuanInfo = null;
		BaseUdpDevInfo ret = super.getDevInfo( ref );
		if ( ret != null )
		{
			if ( ret instanceof XinYuanInfo )
			{
				XinYuanInfo = (XinYuanInfo) ret;
			}
		}
		return XinYuanInfo;
	}

	@Override
	public XinYuanDev generateDev( int devRef )
	{
		XinYuanDev newXinYuanDev = null;

		XinYuanInfo XinYuanInfo = getDevInfo( devRef );
		// generateDev yields null exactly when getDevInfo does, so no device object is made
		// without typed info.
		if ( XinYuanInfo != null )
		{
			newXinYuanDev = new XinYuanDev( XinYuanInfo );
		}

		return newXinYuanDev;
	}
}
