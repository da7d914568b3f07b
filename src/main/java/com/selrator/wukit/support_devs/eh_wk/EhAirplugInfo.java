/*
 * Device info for the enhanced plug: the base AirplugInfo plus the native enhanced-info record.
 */
package com.selrator.wukit.support_devs.eh_wk;

import com.selrator.wukit.clibinterface.ClibEhAirplugInfo;
import com.selrator.wukit.support_devs.airctrl.AirplugInfo;

/**
 * 增强空调型基本信息
 * 
 */
public class EhAirplugInfo extends AirplugInfo {
	public ClibEhAirplugInfo ehanceInfo;
}
