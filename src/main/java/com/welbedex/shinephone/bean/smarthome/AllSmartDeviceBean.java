package com.welbedex.shinephone.bean.smarthome;

/**
 * Holder of the device type of the all-devices list.
 */
public class AllSmartDeviceBean {
    /**
     * Only this nested class carries fields; the outer class has none.
     */
    public static class DataBean {
        private String devId;
        private String devType;
        private String name;
        /**
         * road is an int, 0 when not set.
         */
        private int road;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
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

        public int getRoad() {
            return road;
        }

        public void setRoad(int road) {
            this.road = road;
        }
    }
}
