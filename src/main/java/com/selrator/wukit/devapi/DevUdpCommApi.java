/*
 * Capability and validity flags reported by a UDP-connected device.
 */
package com.selrator.wukit.devapi;

public interface DevUdpCommApi {
    boolean isDataValid();
    boolean isSysVersionValid();
    boolean isSupprotStmUpdate();
    boolean isSupportReset();
    boolean isSupportWifiSet();
}
