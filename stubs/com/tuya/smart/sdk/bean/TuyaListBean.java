// Stand-in for the Tuya cloud SDK's TuyaListBean (com.tuya.smart.sdk.bean): the signed-in user's device list after a change.
package com.tuya.smart.sdk.bean;

import java.util.List;

public class TuyaListBean {
    private final List<DeviceBean> deviceList;

    public TuyaListBean(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }
}
