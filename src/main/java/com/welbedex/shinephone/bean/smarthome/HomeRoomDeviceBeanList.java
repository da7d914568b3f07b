package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * A room's climate and its devices.
 */
public class HomeRoomDeviceBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * humidity and temp are ints, so any fraction in the reply is not kept.
         */
        private int humidity;
        private int online;
        private int temp;
        /**
         * dList is null when absent, and its getter keeps the lower-case d (getdList).
         */
        private List<HomeRoomDeviceBean> dList;

        public int getHumidity() {
            return humidity;
        }

        public int getOnline() {
            return online;
        }

        public int getTemp() {
            return temp;
        }

        public List<HomeRoomDeviceBean> getdList() {
            return dList;
        }
    }
}
