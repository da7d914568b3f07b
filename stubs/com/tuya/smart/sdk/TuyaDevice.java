// Stand-in for the Tuya cloud SDK's TuyaDevice (com.tuya.smart.sdk): controls one of the signed-in user's devices in the in-memory cloud.
package com.tuya.smart.sdk;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.api.IDevListener;

public class TuyaDevice {
    private final String devId;
    private IDevListener listener;

    public TuyaDevice(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }

    public void registerDevListener(IDevListener listener) {
        unRegisterDevListener();
        this.listener = listener;
        TuyaCloud.registerDevListener(devId, listener);
    }

    public void unRegisterDevListener() {
        if (listener != null) {
            TuyaCloud.unRegisterDevListener(devId, listener);
            listener = null;
        }
    }

    // Stores the data points; the callback is answered first, then every listener of the device gets onDpUpdate.
    public void publishDps(String dps, IControlCallback callback) {
        TuyaCloud.publishDps(devId, dps, callback);
    }

    public void renameDevice(String name, IControlCallback callback) {
        TuyaCloud.rename(devId, name, callback);
    }

    public void removeDevice(IControlCallback callback) {
        TuyaCloud.remove(devId, callback);
    }

    public void onDestroy() {
        unRegisterDevListener();
    }
}
