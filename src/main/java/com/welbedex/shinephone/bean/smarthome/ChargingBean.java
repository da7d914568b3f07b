package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * The user's chargers as the charger list answers them.
 */
public class ChargingBean {
    /**
     * data is null when the reply has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String chargeId;
        /**
         * connectors is a count; it is 0 when the reply leaves it out.
         */
        private int connectors;
        private String model;
        private String name;
        /**
         * status is text, so compare it as a string.
         */
        private String status;

        public String getChargeId() {
            return chargeId;
        }

        public int getConnectors() {
            return connectors;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
