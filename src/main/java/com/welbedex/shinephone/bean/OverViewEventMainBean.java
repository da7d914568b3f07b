package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;

import java.util.List;

/**
 * Reply of the plant event list: the plant and its events.
 */
public class OverViewEventMainBean {
    /**
     * obj stays null when the reply carries no object, so check it before reading plant fields.
     */
    private ObjBean obj;
    /**
     * result has no setter and stays 0 until it is filled.
     */
    private int result;

    public ObjBean getObj() {
        return obj;
    }

    public int getResult() {
        return result;
    }

    public static class ObjBean {
        private String city;
        private String country;
        private String deviceType;
        /**
         * Event items reuse the type nested in OVUserCenterDataBean. The list stays null until
         * filled, so check it before iterating.
         */
        private List<OVUserCenterDataBean.EventMessBeanListBean> eventList;
        /**
         * pageSize has only a getter and stays 0 until it is filled.
         */
        private int pageSize;
        private String plantAddress;
        private int plantId;
        private String plantName;
        /**
         * Latitude and longitude are held as strings. Parse them before any numeric or map use,
         * and handle null or non-numeric text.
         */
        private String plant_lat;
        private String plant_lng;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public List<OVUserCenterDataBean.EventMessBeanListBean> getEventList() {
            return eventList;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPlantAddress() {
            return plantAddress;
        }

        public void setPlantAddress(String plantAddress) {
            this.plantAddress = plantAddress;
        }

        public int getPlantId() {
            return plantId;
        }

        public void setPlantId(int plantId) {
            this.plantId = plantId;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getPlant_lat() {
            return plant_lat;
        }

        public void setPlant_lat(String plant_lat) {
            this.plant_lat = plant_lat;
        }

        public String getPlant_lng() {
            return plant_lng;
        }

        public void setPlant_lng(String plant_lng) {
            this.plant_lng = plant_lng;
        }
    }
}
