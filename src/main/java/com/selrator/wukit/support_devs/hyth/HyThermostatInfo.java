/*
 * UDP device info carrying the native thermostat status record that HyThermostatDev returns.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.wukit.clibinterface.ClibHyThermostatInfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class HyThermostatInfo extends BaseUdpDevInfo{
	public ClibHyThermostatInfo hythInfo;
	
	public HyThermostatInfo(){
	}
}
