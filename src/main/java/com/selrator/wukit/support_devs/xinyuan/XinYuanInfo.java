/*
 * UDP device info that adds the device's status structure as a public field, null until set.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.wukit.clibinterface.ClibXYWkq;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class XinYuanInfo extends BaseUdpDevInfo
{
	public ClibXYWkq device_info;


	public XinYuanInfo()
	{
		super();
	}

}
