package com.welbedex.shinephone.bean.smarthome;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The devices a user marked as often used.
 */
public class UsedDeviceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The multi-type list adapter reads getItemType to pick the row layout.
     */
    public static class DataBean implements MultiItemEntity {
        private String devId;
        private String devType;
        /**
         * itemType defaults to 0, so a row never given a type uses the layout registered for 0.
         */
        private int itemType;
        private String name;
        private int online;
        private int onoff;
        private int road;
        private int roomId;
        private String roomName;
        private String setTemp;
        private String totalEle;

        public String getDevId() {
            return devId;
        }

        /**
         * equals and hashCode depend on devId. Changing it while the row sits in a hash set or map
         * makes the row unreachable there.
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

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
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

        public String getSetTemp() {
            return setTemp;
        }

        public String getTotalEle() {
            return totalEle;
        }

        /** Rows are the same device when their ids match (the lists look devices up by id alone). */
        @Override
        public boolean equals(Object o) {
            return o instanceof DataBean && java.util.Objects.equals(devId, ((DataBean) o).devId);
        }

        /**
         * This hashes devId alone to stay consistent with equals. Two rows with null devId are
         * equal and both hash to 0.
         */
        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(devId);
        }
    }
}
