// Stand-in for the Tuya cloud SDK's ITuyaSmartActivatorListener (com.tuya.smart.sdk.api): progress and result of pairing.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {
    // onStep's steps: the device was found (data: its devId), then bound to the account (data: its DeviceBean).
    String STEP_DEVICE_FIND = "device_find";
    String STEP_DEVICE_BIND_SUCCESS = "device_bind_success";

    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}
