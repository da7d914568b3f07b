/*
 * Per-device thermostat contract: read status and send power/temperature commands.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.wukit.clibinterface.ClibHyThermostatInfo;

public interface HyThermostApi {

    ClibHyThermostatInfo hythGetInfo();

    int hythCtrl(byte on_off, int temp);
}
