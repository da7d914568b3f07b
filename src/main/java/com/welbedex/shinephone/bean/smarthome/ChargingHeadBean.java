package com.welbedex.shinephone.bean.smarthome;

/**
 * Holder of the charger type of the charger strip.
 */
public class ChargingHeadBean {
    public static class DataBean {
        private String devType;
        private String name;
        /**
         * checked is false by default, so no item is selected until one is set.
         */
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
