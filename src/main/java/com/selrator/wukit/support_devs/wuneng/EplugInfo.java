/*
 * Device data for units with timers and a power plug: it adds timer settings and plug state to the
 * base Wi-Fi device info.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.wukit.clibinterface.ClibEplugInfo;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

/*
 * 带定时以及电源功能的设备
 */
public class EplugInfo extends BaseWifiDevInfo
{
	public ClibTimerInfo timer_info;					// 定时
	public ClibEplugInfo eplugInfo;				// plug 信息
}
