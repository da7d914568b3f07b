// Stand-in for the Tuya cloud SDK's IControlCallback (com.tuya.smart.android.hardware.model): result of a device command.
package com.tuya.smart.android.hardware.model;

public interface IControlCallback {
    void onError(String code, String error);

    void onSuccess();
}
