/*
 * Wraps a list of HomeRoomBean under data; the list stays null until setData runs.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

public class HomeRoomBeanList {

    private List<HomeRoomBean> data;

    public List<HomeRoomBean> getData() {
        return data;
    }

    public void setData(List<HomeRoomBean> data) {
        this.data = data;
    }

}
