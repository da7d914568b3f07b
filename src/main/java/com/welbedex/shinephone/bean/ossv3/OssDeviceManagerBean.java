package com.welbedex.shinephone.bean.ossv3;

import java.util.List;

/**
 * Devices found on each OSS server, one Pager per server with its status counts.
 */
public class OssDeviceManagerBean {
    /**
     * pagers is null, not empty, when nothing filled it, so check it before iterating.
     */
    private List<Pager> pagers;

    public List<Pager> getPagers() {
        return pagers;
    }

    /**
     * One page per server. serverId has a setter, unlike datas and nums, so it can be assigned
     * after the page is built.
     */
    public static class Pager {
        private List<Data> datas;
        private Nums nums;
        private int serverId;

        public List<Data> getDatas() {
            return datas;
        }

        public Nums getNums() {
            return nums;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        /**
         * Every reading here (charge, discharge, etoday, etotal, pac, nominal_power) is a String.
         * Arithmetic has to parse it and cope with null or non-numeric text.
         */
        public static class Data {
            private String accountName;
            private String alias;
            private String charge;
            private String cityText;
            private String datalog_sn;
            private String deviceSn;
            private String deviceType;
            private String discharge;
            private String etoday;
            private String etotal;
            private String nominal_power;
            private String pac;
            private String plantName;
            private String status;
            private String time;
            private String type;
            private String iCode;
            /**
             * serverDataId is an int with a setter, so it reads 0 until a caller assigns it.
             */
            private int serverDataId;

            public String getAccountName() {
                return accountName;
            }

            public String getAlias() {
                return alias;
            }

            public String getCharge() {
                return charge;
            }

            public String getCityText() {
                return cityText;
            }

            public String getDatalog_sn() {
                return datalog_sn;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            /**
             * deviceSn, deviceType, plantName and iCode have setters, so the caller can overwrite
             * them after loading. Other fields keep what was read.
             */
            public void setDeviceSn(String deviceSn) {
                this.deviceSn = deviceSn;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getDischarge() {
                return discharge;
            }

            public String getEtoday() {
                return etoday;
            }

            public String getEtotal() {
                return etotal;
            }

            public String getNominal_power() {
                return nominal_power;
            }

            public String getPac() {
                return pac;
            }

            public String getPlantName() {
                return plantName;
            }

            public void setPlantName(String plantName) {
                this.plantName = plantName;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getiCode() {
                return iCode;
            }

            public void setiCode(String iCode) {
                this.iCode = iCode;
            }

            public int getServerDataId() {
                return serverDataId;
            }

            public void setServerDataId(int serverDataId) {
                this.serverDataId = serverDataId;
            }
        }

        /**
         * Status counts for the page. Each is an int, so a count missing from the reply reads 0.
         * totalNum is stored as given and is not computed from the others here.
         */
        public static class Nums {
            private int chargeNum;
            private int dischargeNum;
            private int faultNum;
            private int lostNum;
            private int nullNum;
            private int offlineNum;
            private int onlineNum;
            /**
             * selfCheck has no setter and no Num suffix, so code that copies counts through the
             * setters leaves it out.
             */
            private int selfCheck;
            private int totalNum;
            private int waitNum;

            public int getChargeNum() {
                return chargeNum;
            }

            public void setChargeNum(int chargeNum) {
                this.chargeNum = chargeNum;
            }

            public int getDischargeNum() {
                return dischargeNum;
            }

            public void setDischargeNum(int dischargeNum) {
                this.dischargeNum = dischargeNum;
            }

            public int getFaultNum() {
                return faultNum;
            }

            public void setFaultNum(int faultNum) {
                this.faultNum = faultNum;
            }

            public int getLostNum() {
                return lostNum;
            }

            public void setLostNum(int lostNum) {
                this.lostNum = lostNum;
            }

            public int getNullNum() {
                return nullNum;
            }

            public void setNullNum(int nullNum) {
                this.nullNum = nullNum;
            }

            public int getOfflineNum() {
                return offlineNum;
            }

            public void setOfflineNum(int offlineNum) {
                this.offlineNum = offlineNum;
            }

            public int getOnlineNum() {
                return onlineNum;
            }

            public void setOnlineNum(int onlineNum) {
                this.onlineNum = onlineNum;
            }

            public int getSelfCheck() {
                return selfCheck;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getWaitNum() {
                return waitNum;
            }

            public void setWaitNum(int waitNum) {
                this.waitNum = waitNum;
            }
        }
    }
}
