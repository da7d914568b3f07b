/*
 * A device type whose info request asks for common, timer, electricity and plug sections.
 * getDevInfo passes those flags to CLib to fetch an ElecEplugInfo for a handle. generateDev wraps
 * that info in an EplugDev, or returns null when CLib returned none.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.clib.CLib;
import com.selrator.wukit.support_devs.KitBaseDevType;

import java.util.BitSet;

public class KitWunengDevType extends KitBaseDevType
{
	public KitWunengDevType(int[] subTypes, int[][] extTypes)
	{
		super(subTypes, extTypes);
	}
	
	public BitSet getInfoFlag()
	{
		// A new BitSet is built on each call, so a caller that changes the returned flags does not
		// affect later requests.
		BitSet flag = new BitSet();
		
		flag.set( INFO_BIT.INFO_BIT_COMMON.ordinal() );
		flag.set( INFO_BIT.INFO_BIT_TIMER.ordinal() );
		flag.set( INFO_BIT.INFO_BIT_ELEC.ordinal() );
		
		// add eplug flag
		flag.set(INFO_BIT.INFO_BIT_EPLUG.ordinal());
		
		return flag;
	}
	
	
	@Override
	public ElecEplugInfo getDevInfo(int dev_handle)
	{
		return CLib.ClSdkGetDevElecEplug(dev_handle, this.getInfoFlag());
	}
	
	public EplugDev generateDev(int dev_handle)
	{
		EplugDev eplugDev = null;
		ElecEplugInfo eplugInfo = this.getDevInfo( dev_handle );
		
		// A null from CLib yields no device object, and generateDev returns null in that case.
		if ( eplugInfo != null )
		{
			eplugDev = new EplugDev( eplugInfo );
		}
		
		return eplugDev;
	}
}
