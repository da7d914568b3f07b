/*
 * Air-plug info extended with the unit's panel key information.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirconNcKeyInfo;

public class WukongInfo extends AirplugInfo {
    public ClibAirconNcKeyInfo key_info;
}
