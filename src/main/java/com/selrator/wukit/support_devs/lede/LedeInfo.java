/*
 * UDP device info for a lede device that adds one field, ledeInfo, for the native lede data; it is
 * null after construction.
 */
package com.selrator.wukit.support_devs.lede;

import com.selrator.wukit.clibinterface.ClibLedeInfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class LedeInfo extends BaseUdpDevInfo {

    public ClibLedeInfo ledeInfo;

    public LedeInfo(){
        super();
    }

}
