// Stand-in for the Tuya cloud SDK's TuyaOta (com.tuya.smart.sdk): checks and installs a device's firmware in the in-memory cloud.
package com.tuya.smart.sdk;

import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;

public class TuyaOta {
    private final String devId;
    private IOtaListener listener;

    public TuyaOta(String devId) {
        this.devId = devId;
    }

    public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) {
        TuyaCloud.firmwareInfo(devId, callback);
    }

    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** Installs the waiting firmware; the listener hears the progress, then the end. */
    public void startOta() {
        TuyaCloud.upgrade(devId, listener);
    }

    public void onDestroy() {
        listener = null;
    }
}
