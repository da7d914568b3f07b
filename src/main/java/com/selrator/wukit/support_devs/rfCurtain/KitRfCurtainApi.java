/*
 * Handle-keyed counterpart of RfCurtainApi for curtain motors. Each method names the target slave
 * by an int handle and otherwise mirrors the per-device calls for state, location, binding, type,
 * direction, limit, timers, info and bindable peers. Two capability checks for limit and direction
 * support are added.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.clib.CommTimer;
import com.selrator.wukit.support_devs.RfSlaveDigest;

import java.util.ArrayList;

public interface KitRfCurtainApi {


    public int rfcurtainSetStatus(int handle, byte status);

    public int rfcurtainSetLocation(int handle, byte location);

    public int rfcurtainQueryLocation(int handle);

    public int rfcurtainBind(int handle, int magic, byte index, byte type);

    public int rfcurtainTypeSet(int handle, byte type, byte index);

    public int rfcurtainDirSet(int handle, byte dir);

    public int rfcurtainLimitSet(int handle, byte action, byte type);

    public int rfcurtainTimerSet(int handle, CommTimer timer);

    public int rfcurtainTimerRefresh(int handle);

    public int rfcurtainTimerDel(int handle, byte del);

    public RfCurtainInfo rfcurtainGetInfo(int handle);

    // 可以绑定列表
    public ArrayList<RfSlaveDigest> rfcurtainBindables(int handle,int sub_type);

    //是否支持limit
    public boolean isSupportLimit(int handle);

    public boolean isSupportDir(int handle);
}
