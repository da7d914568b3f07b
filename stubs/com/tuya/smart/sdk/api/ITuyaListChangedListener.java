// Stand-in for the Tuya cloud SDK's ITuyaListChangedListener (com.tuya.smart.sdk.api): told when the device list changes.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TuyaListBean;

public interface ITuyaListChangedListener {
    void onDeviceChanged(TuyaListBean tuyaListBean);
}
