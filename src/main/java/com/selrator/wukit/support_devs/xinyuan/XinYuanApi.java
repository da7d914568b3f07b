/*
 * Per-device form of the control surface. It offers the same operations as the kit-level interface
 * but without the instance argument, since the implementing object already stands for one device.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.wukit.clibinterface.ClibXYWkq;
import com.selrator.wukit.clibinterface.ClibXYWkqAdjust;
import com.selrator.wukit.clibinterface.ClibXYWkqSmartMode;

public interface XinYuanApi
{
	public ClibXYWkq XinYuanGetInfo();


	public int xyCtrlPower( byte onoff );


	public int xyCtrlTemp( byte temp );


	public int xyCtrlTimer( short time );


	public int xyCtrlLockOnoff( byte onoff );


	public int xyCtrlMode( byte mode );

	public int xyConfigSmartMode( ClibXYWkqSmartMode pst_info );

	public int xyCtrlAdjust( ClibXYWkqAdjust padjust );

	public int xyCtrlSmarthomeMode( byte mode );
}
