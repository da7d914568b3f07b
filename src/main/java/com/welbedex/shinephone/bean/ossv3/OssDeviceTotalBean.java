/*
 * Holds one device record as plain text: plantId, uId, deviceSn, datalog_sn and cityId, values
 * such as alias, modelText, accountName, status, type and time, and values named pac, etotal,
 * etoday and nominal_power. Every field is a String, including those that look numeric, so callers
 * parse them before any arithmetic and must allow for null. There is no validation; each getter
 * returns what its setter last stored.
 */
package com.welbedex.shinephone.bean.ossv3;

public class OssDeviceTotalBean {

    private String plantId;
    /**
     * Its accessors are getuId and setuId, keeping the lower-case u after get and set.
     */
    private String uId;
    private String deviceSn;
    private String alias;
    private String modelText;
    private String accountName;
    private String status;
    private String type;
    /**
     * Kept as text in whatever form it was set; no parsing or time zone handling happens here.
     */
    private String time;
    private String cityId;
    /**
     * Underscore names such as datalog_sn and nominal_power carry into their accessors, e.g.
     * getDatalog_sn, so renaming the field means renaming the accessor pair too.
     */
    private String datalog_sn;
    private String plantName;
    /**
     * A String like etotal and etoday; a null or non-numeric value has to be handled by the code
     * that parses it.
     */
    private String pac;
    private String etotal;
    private String etoday;
    private String nominal_power;


    public String getPac() {
        return pac;
    }

    public void setPac(String pac) {
        this.pac = pac;
    }

    public String getModelText() {
        return modelText;
    }

    public void setModelText(String modelText) {
        this.modelText = modelText;
    }

    public String getEtotal() {
        return etotal;
    }

    public void setEtotal(String etotal) {
        this.etotal = etotal;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getEtoday() {
        return etoday;
    }

    public void setEtoday(String etoday) {
        this.etoday = etoday;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNominal_power() {
        return nominal_power;
    }

    public void setNominal_power(String nominal_power) {
        this.nominal_power = nominal_power;
    }

    public String getDatalog_sn() {
        return datalog_sn;
    }

    public void setDatalog_sn(String datalog_sn) {
        this.datalog_sn = datalog_sn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }
}
