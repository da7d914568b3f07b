/*
 * Gateway operations matching KitRfgwApi minus the gateway handle. BaseRfKit calls methods of
 * these names on the RfgwDev it looks up.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.clibinterface.ClibRfGwInfo;

public interface RfgwApi {

    ClibRfGwInfo rfgwGetInfo();

    ClibRfDevCommInfo rfgwGetSlaveCommInfo(int slaveHandle);

    int rfgwQueryUpgrade();

    int rfgwChangeSlaveName(int slaveHandle, String newName);

    int rfgwBindSlave(long slaveSn);

    int rfgwUnbindSlave(int[] slaveHandels);

    int rfgwUnbindSlaveAll();

    int rfgwQuerySlaveList();

    int rfgwQuerySlaveStat(int[] slaveHandels);
}
