package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * Timers of a cloud device.
 */
public class TuyaDevTimingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * loopType, loopValue and timeValue are kept exactly as received. Nothing here parses or
     * checks them.
     */
    public static class DataBean {
        private String cValue;
        private int cid;
        private int loopType;
        private String loopValue;
        private String name;
        private String road;
        private int status;
        private String timeValue;
        private String cKey;
        private boolean timing;

        /**
         * Two accessors return the same cValue field, and both stay in use. Keep them in step if
         * the field changes.
         */
        public String getCValue() {
            return cValue;
        }

        public String getcValue() {
            return cValue;
        }

        public int getCid() {
            return cid;
        }

        public int getLoopType() {
            return loopType;
        }

        public String getLoopValue() {
            return loopValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoad() {
            return road;
        }

        public void setRoad(String road) {
            this.road = road;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public String getcKey() {
            return cKey;
        }

        public boolean isTiming() {
            return timing;
        }

        /**
         * timing and status have setters, so a row can change them locally after loading.
         */
        public void setTiming(boolean timing) {
            this.timing = timing;
        }
    }
}
