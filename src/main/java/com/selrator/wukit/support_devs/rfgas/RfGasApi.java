/*
 * Per-device gas detector operations that RfGasDev runs against its own handle.
 */
package com.selrator.wukit.support_devs.rfgas;

public interface RfGasApi {
    RfGasInfo rfGasGetInfo();

    int rfGasPauseAlarm(int time);

    int rfGasHistory(int lastTime);

    int rfGasNewHistory(int lastTime);
}
