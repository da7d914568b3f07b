package com.welbedex.shinephone.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province with its cities, shown in the city picker by name.
 */
public class ProvinceCityBean implements IPickerViewData {
    /**
     * The province's cities stay null until setCity is called, so check the list before building
     * the city column.
     */
    private List<CityBean> city;
    private String name;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows only the province name here. CityBean does not implement IPickerViewData,
     * so its label comes from elsewhere.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        /**
         * City coordinates are strings. Parse them before use and expect null when unset.
         */
        private String lat;
        private String lng;
        private String name;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
