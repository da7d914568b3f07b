/*
 * Info record for a wire-controller device, adding only its drive control data.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.wukit.clibinterface.ClibKxmWireDrive;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class KxmWireInfo extends BaseUdpDevInfo 
{
    public ClibKxmWireDrive wireInfo;    ///< 设备控制信息
}
