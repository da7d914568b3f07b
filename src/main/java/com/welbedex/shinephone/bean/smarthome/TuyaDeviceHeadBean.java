package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * The devices of one type, shown in a device strip.
 */
public class TuyaDeviceHeadBean {
    private List<HeadDevice> data;

    public List<HeadDevice> getData() {
        return data;
    }

    public void setData(List<HeadDevice> data) {
        this.data = data;
    }

    public static class HeadDevice {
        private String customName;
        private String devId;
        private String devType;
        private String name;
        /**
         * checked is false for every device until setChecked is called.
         */
        private boolean checked;

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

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

        /**
         * name has no setter, so only customName can be changed on a loaded device.
         */
        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
