package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * A user's device operation history.
 */
public class DeviceOpeBean {
    /**
     * data is null when the reply has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String action;
        /**
         * ctime is a long, so values past the int range are kept intact.
         */
        private long ctime;
        private String devType;
        private String name;
        /**
         * onoff is an int defaulting to 0, so a row that lacks it reads the same as 0.
         */
        private int onoff;

        public String getAction() {
            return action;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOnoff() {
            return onoff;
        }

        public void setOnoff(int onoff) {
            this.onoff = onoff;
        }
    }
}
