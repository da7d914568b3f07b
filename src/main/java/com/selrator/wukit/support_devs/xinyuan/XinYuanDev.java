/*
 * Represents one connected device. It keeps the typed info it was built or updated with, and
 * forwards each control call to the native library using the handle from the base class. Each
 * control method passes its argument unchanged to a CLib function, then maps the native return
 * value through KitRs.clibRsMap, so callers get the kit's result codes. The status getter reads
 * device_info from the cached info rather than querying the device.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibXYWkq;
import com.selrator.wukit.clibinterface.ClibXYWkqAdjust;
import com.selrator.wukit.clibinterface.ClibXYWkqSmartMode;
import com.selrator.wukit.dev.BaseUdpDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class XinYuanDev extends BaseUdpDev implements XinYuanApi
{
	/**
	 * Same object as the base class info, kept typed so getters need no cast; setDevInfo keeps the
	 * two in step.
	 */
	protected XinYuanInfo thermInfo = null;

	public XinYuanDev( XinYuanInfo info )
	{
		super( info );
		thermInfo = info;
	}

	@Override
	public XinYuanInfo getDevInfo()
	{
		return thermInfo;
	}

	@Override
	public void setDevInfo( BaseWifiDevInfo info )
	{
		// Info of any other class is ignored, leaving both the base info and the typed info
		// unchanged.
		if ( info instanceof XinYuanInfo )
		{
			super.setDevInfo( info );
			thermInfo = (XinYuanInfo) info;
		}
	}

	@Override
	public ClibXYWkq XinYuanGetInfo()
	{
		// Returns the cached structure itself, which is null until someone sets it, so caller
		// changes alter the cache.
		return thermInfo.device_info;
	}

	@Override
	public int xyCtrlPower( byte onoff )
	{
		int ret = CLib.ClXyCtrlOnoff( getHandle() , onoff );
		return KitRs.clibRsMap( ret );

	}

	@Override
	public int xyCtrlTemp( byte temp )
	{
		int ret = CLib.ClXyCtrlTemp( getHandle() , temp );
		return KitRs.clibRsMap( ret );
	}

	@Override
	public int xyCtrlTimer( short time )
	{
		int ret = CLib.ClXyCtrlTime( getHandle() , time );
		return KitRs.clibRsMap( ret );

	}

	@Override
	public int xyCtrlLockOnoff( byte onoff )
	{
		int ret = CLib.ClXyCtrlLockOnoff( getHandle() , onoff );
		return KitRs.clibRsMap( ret );
	}

	@Override
	public int xyCtrlMode( byte mode )
	{
		int ret = CLib.ClXyCtrlMode( getHandle() , mode );
		return KitRs.clibRsMap( ret );
	}

	@Override
	public int xyConfigSmartMode( ClibXYWkqSmartMode pst_info )
	{
		int ret = CLib.ClXyConfigSmartModeV2( getHandle() , pst_info );
		return KitRs.clibRsMap( ret );
	}

	@Override
	public int xyCtrlAdjust( ClibXYWkqAdjust padjust )
	{
		int ret = CLib.ClXyCtrlAdjustV2( getHandle() , padjust );
		return KitRs.clibRsMap( ret );
	}

	@Override
	public int xyCtrlSmarthomeMode( byte mode )
	{
		int ret = CLib.ClXyCtrlSmarthomeMode( getHandle() , mode );
		return KitRs.clibRsMap( ret );
	}
}
