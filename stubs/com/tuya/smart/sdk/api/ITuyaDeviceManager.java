// Stand-in for the Tuya cloud SDK's device manager (com.tuya.smart.sdk.api): the signed-in user's devices.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ITuyaDeviceManager {
    List<DeviceBean> getDevList();

    DeviceBean getDev(String devId);

    Object getDp(String devId, String dpId);

    void registerTuyaListChangedListener(ITuyaListChangedListener listener);

    void unRegisterTuyaListChangedListener(ITuyaListChangedListener listener);

    void onDestroy();
}
