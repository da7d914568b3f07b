/*
 * Kit-level control surface for these devices: each method takes a device instance reference as
 * its first argument. Each returns an int result, except the status getter, which returns the
 * status structure.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.wukit.clibinterface.ClibXYWkq;
import com.selrator.wukit.clibinterface.ClibXYWkqAdjust;
import com.selrator.wukit.clibinterface.ClibXYWkqSmartMode;

public interface KitXinYuanApi
{

	

	public ClibXYWkq XinYuanGetInfo( int xyDev_inst );


	public int xyCtrlPower( int xyDev_inst, byte onoff );


	public int xyCtrlTemp( int xyDev_inst, byte temp );


	public int xyCtrlTimer( int xyDev_inst, short time );


	public int xyCtrlLockOnoff( int xyDev_inst, byte onoff );


	public int xyCtrlMode( int xyDev_inst, byte mode );

	public int xyConfigSmartMode( int xyDev_inst, ClibXYWkqSmartMode pst_info );

	public int xyCtrlAdjust( int dev_inst, ClibXYWkqAdjust padjust );

	public int xyCtrlSmarthomeMode( int xyDev_inst, byte mode );

}
