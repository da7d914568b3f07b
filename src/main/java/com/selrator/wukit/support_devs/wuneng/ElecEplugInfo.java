/*
 * Plug device data extended with an electricity statistics record.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.wukit.clibinterface.ClibElecInfo;

/*
 * 带电量统计功能的电源
 */
public class ElecEplugInfo extends EplugInfo
{
	public ClibElecInfo  elec_info;
}
