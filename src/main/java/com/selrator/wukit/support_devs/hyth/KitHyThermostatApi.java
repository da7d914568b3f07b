/*
 * Handle-based thermostat operations; the kit-level counterpart of HyThermostApi.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.wukit.clibinterface.ClibHyThermostatInfo;

public interface KitHyThermostatApi {

	ClibHyThermostatInfo hythGetInfo(int handle);
	int hythCtrl(int handle, byte on_off, int temp);
}
