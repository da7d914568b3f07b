/*
 * Extends the base Wi-Fi device info with air-plug, smart, electricity, LED and timer sections.
 * AirplugDev reads these for its getters and capability checks, and uses the timer flags to choose
 * its timer calls.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibLedInfo;
import com.selrator.wukit.clibinterface.ClibSmartInfo;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

public class AirplugInfo extends BaseWifiDevInfo {
    public ClibAirPlugInfo airPlugInfo;
    public ClibSmartInfo smart_info;
    public ClibElecInfo elec_info;
    public ClibLedInfo led_info;
    public ClibTimerInfo timer_info;
}
