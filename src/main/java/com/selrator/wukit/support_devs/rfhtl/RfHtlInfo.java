/*
 * Info holder for one Htl slave; KitHtlDevType passes this class's slash-separated name to
 * ClSdkGetRfSlaveInfo and wraps the returned instance in an RfHtlDev.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.wukit.clibinterface.ClibRfSlaveAlarm;
import com.selrator.wukit.clibinterface.ClibRfSlaveHistory;
import com.selrator.wukit.clibinterface.ClibRfSlaveHtl;
import com.selrator.wukit.devdata.BaseRfDevinfo;

public class RfHtlInfo extends BaseRfDevinfo {
    public RfHtlInfo() {}
    public ClibRfSlaveHtl rfSlaveDevInfo;
    public ClibRfSlaveAlarm alarm;
    public ClibRfSlaveHistory history;
}
