// Stand-in for the Tuya cloud SDK's ActivatorBuilder (com.tuya.smart.sdk.builder): the settings of a pairing run.
package com.tuya.smart.sdk.builder;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

public class ActivatorBuilder {
    private String ssid;
    private String password;
    private String token;
    private long timeOut = 100;
    private ITuyaSmartActivatorListener listener;

    public ActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public ActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    // Seconds.
    public ActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
