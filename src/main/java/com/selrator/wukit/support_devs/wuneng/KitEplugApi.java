/*
 * Handle-based plug calls the kit exposes for devices with a power switch.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.wukit.clibinterface.ClibEplugInfo;

/*
 * 此类用于代表其它包含电源功能的威能设备
 */
public interface KitEplugApi
{
	public ClibEplugInfo epGetInfo(int handle);
	
	public int epSetPower(int handle, boolean onoff);
	
}
