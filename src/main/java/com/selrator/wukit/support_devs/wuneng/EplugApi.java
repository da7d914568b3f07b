/*
 * Per-device plug operations: read plug info, switch power on or off.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.wukit.clibinterface.ClibEplugInfo;

// 电源 api
public interface EplugApi
{
	public ClibEplugInfo epGetInfo();
	
	public int epSetPower(boolean onoff);
	
}
