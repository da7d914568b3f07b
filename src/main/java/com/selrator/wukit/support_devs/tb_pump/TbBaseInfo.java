/*
 * Shared info record for tb_pump devices. TbDev reads timer_info from it to decide whether period
 * timers are supported.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class TbBaseInfo extends BaseUdpDevInfo {
	public static final int TB_TYPE_HOUSE = 0;
	public static final int TB_TYPE_POOL = 1;
	public static final int TB_TYPE_COMMERCIAL = 2;
	
	public ClibTimerInfo timer_info;
}
