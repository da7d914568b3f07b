package com.welbedex.shinephone.bean;

/**
 * Details of a storage device: model, versions, battery and power values.
 */
public class StorageParamsBean {
    /**
     * This class has no setters, so every field keeps null or 0 until it is filled. Power values
     * are strings and need parsing before arithmetic.
     */
    private String activePower;
    private String apparentPower;
    /**
     * Either nested part can be null, so check it before reading versions or battery values.
     */
    private StorageBean storageBean;
    private StorageDetailBean storageDetailBean;
    private String storageType;

    public String getActivePower() {
        return activePower;
    }

    public String getApparentPower() {
        return apparentPower;
    }

    public StorageBean getStorageBean() {
        return storageBean;
    }

    public StorageDetailBean getStorageDetailBean() {
        return storageDetailBean;
    }

    public String getStorageType() {
        return storageType;
    }

    public static class StorageBean {
        private String fwVersion;
        private String innerVersion;
        private String modelText;

        public String getFwVersion() {
            return fwVersion;
        }

        public String getInnerVersion() {
            return innerVersion;
        }

        public String getModelText() {
            return modelText;
        }
    }

    public static class StorageDetailBean {
        private String alias;
        /**
         * capacity is an int here, while OssJkDeviceStorageDeticalBean keeps capacity as a string.
         */
        private int capacity;
        private String normalPower;
        /**
         * ppv, vac and vBat stay strings, while the energy and power values below are doubles.
         * Parse the strings before comparing them with the doubles.
         */
        private String ppv;
        private String serialNum;
        private String vac;
        /**
         * These doubles read 0.0 when the value never arrived, which looks the same as a real
         * zero.
         */
        private double eDischargeToday;
        private double eDischargeTotal;
        private double pCharge;
        private double pDischarge;
        private String vBat;

        public String getAlias() {
            return alias;
        }

        public int getCapacity() {
            return capacity;
        }

        public String getNormalPower() {
            return normalPower;
        }

        public String getPpv() {
            return ppv;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getVac() {
            return vac;
        }

        /**
         * The lowercase letter after "get" mirrors field names that start with a single lowercase
         * letter. Callers use these exact names.
         */
        public double geteDischargeToday() {
            return eDischargeToday;
        }

        public double geteDischargeTotal() {
            return eDischargeTotal;
        }

        public double getpCharge() {
            return pCharge;
        }

        public double getpDischarge() {
            return pDischarge;
        }

        public String getvBat() {
            return vBat;
        }
    }
}
