/*
 * Gas detector operations addressed by a handle, which RfGasKit forwards to the matching RfGasDev.
 */
package com.selrator.wukit.support_devs.rfgas;

public interface KitRfGasApi {
    RfGasInfo rfGasGetInfo(int handle);

    int rfGasPauseAlarm(int handle, int time);

    int rfGasHistory(int handle, int lastTime);

    int rfGasNewHistory(int handle, int lastTime);
}
