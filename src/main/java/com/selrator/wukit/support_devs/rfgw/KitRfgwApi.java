/*
 * Gateway operations keyed by a gateway handle: reading gateway and slave info, renaming, binding
 * and unbinding slaves, and querying upgrades, slave lists and slave status. BaseRfKit implements
 * each one by looking up the RfgwDev first.
 */
package com.selrator.wukit.support_devs.rfgw;

import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.clibinterface.ClibRfGwInfo;

public interface KitRfgwApi {

    ClibRfGwInfo rfgwGetInfo(int rfgwHandle);

    ClibRfDevCommInfo rfgwGetSlaveCommInfo(int rfgwHandle, int slaveHandle);

    int rfgwQueryUpgrade(int rfgwHandle);

    int rfgwChangeSlaveName(int rfgwHandle, int slaveHandle, String newName);

    int rfgwBindSlave(int rfgwHandle, long slaveSn);

    int rfgwUnbindSlave(int rfgwHandle, int[] slaveHandles);

    int rfgwUnbindSlaveAll(int rfgwHandle);

    int rfgwQuerySlaveList(int rfgwHandle);

    int rfgwQuerySlaveStat(int rfgwHandle, int[] slaveHandles);
}
