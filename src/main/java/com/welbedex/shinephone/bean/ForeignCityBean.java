package com.welbedex.shinephone.bean;

/**
 * A city outside China with its coordinates.
 */
public class ForeignCityBean {
    private String city;
    /**
     * Latitude and longitude are strings and must be parsed before use.
     */
    private String lat;
    private String lon;
    private String cnty;
    private String id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * cnty has a setter but no getter in this class.
     */
    public void setCnty(String cnty) {
        this.cnty = cnty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
