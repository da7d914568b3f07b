/*
 * Per-device curtain-motor operations in which the device supplies its own handle. They cover
 * state, location set and query, binding to another motor, motor type, direction, limits, timers,
 * cached info, and the motors it may bind to; RfCurtainDev implements them.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.clib.CommTimer;
import com.selrator.wukit.support_devs.RfSlaveDigest;

import java.util.ArrayList;

public interface RfCurtainApi {

    public int rfcurtainSetStatus(byte status);

    public int rfcurtainSetLocation(byte location);

    public int rfcurtainQueryLocation();

    public int rfcurtainBind(int magic,byte index,byte type);

    public int rfcurtainTypeSet(byte type,byte index);

    public int rfcurtainDirSet(byte dir);

    public int rfcurtainLimitSet(byte action,byte type);

    public int rfcurtainTimerSet(CommTimer timer);

    public int rfcurtainTimerRefresh();

    public int rfcurtainTimerDel(byte del);

    public RfCurtainInfo rfcurtainGetInfo();

    // 可以绑定列表
    public ArrayList<RfSlaveDigest> rfcurtainBindables(int sub_type);
}
