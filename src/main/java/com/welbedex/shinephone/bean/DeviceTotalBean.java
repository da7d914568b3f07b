package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.v2.Fragment1ListBean;

import java.util.List;

/**
 * Reply of the plant device list.
 */
public class DeviceTotalBean {
    private List<Fragment1ListBean> deviceList;

    /**
     * This returns null, not an empty list, while the list is unset.
     */
    public List<Fragment1ListBean> getDeviceList() {
        return deviceList;
    }
}
