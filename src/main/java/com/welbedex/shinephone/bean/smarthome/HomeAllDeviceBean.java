package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * All smart-home devices of a user with their state.
 */
public class HomeAllDeviceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Numeric readings are floats, but totalEle is a String and has to be parsed before use.
     */
    public static class DataBean {
        private float current;
        private String devId;
        private String devType;
        private String name;
        /**
         * online, onoff and used are ints defaulting to 0, so a missing value reads as 0.
         */
        private int online;
        private int onoff;
        private int road;
        private int roomId;
        private String roomName;
        private float roomTemp;
        private float setTemp;
        private String totalEle;
        private int used;
        private float voltage;

        public float getCurrent() {
            return current;
        }

        public String getDevId() {
            return devId;
        }

        /**
         * devId decides equals and hashCode. Changing it while the row sits in a HashSet or is a
         * HashMap key makes lookups miss it.
         */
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

        public int getOnline() {
            return online;
        }

        public int getOnoff() {
            return onoff;
        }

        public void setOnoff(int onoff) {
            this.onoff = onoff;
        }

        public int getRoad() {
            return road;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public float getRoomTemp() {
            return roomTemp;
        }

        public float getSetTemp() {
            return setTemp;
        }

        public String getTotalEle() {
            return totalEle;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public float getVoltage() {
            return voltage;
        }

        /** Rows are the same device when their ids match (the lists look devices up by id alone). */
        @Override
        public boolean equals(Object o) {
            // Two rows that both have a null devId count as equal.
            return o instanceof DataBean && java.util.Objects.equals(devId, ((DataBean) o).devId);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(devId);
        }
    }
}
