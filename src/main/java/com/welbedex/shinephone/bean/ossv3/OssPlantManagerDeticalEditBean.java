/*
 * Holds plant fields: name, country, city, design company, plant_lat and plant_lng, timezone,
 * nominal power, plant type, creation date in two fields, and float values named formulaCoal,
 * formulaSo2, formulaCo2 and formulaMoney with a money unit id. Types are mixed: coordinates are
 * Strings, the formula values floats, and timezone, nominalPower and plantType ints, so an unset
 * number reads as 0 and can't be told apart from a real zero.
 */
package com.welbedex.shinephone.bean.ossv3;

public class OssPlantManagerDeticalEditBean {

    private String country;
    private String plantName;
    private String designCompany;
    private int timezone;
    /**
     * Floats hold decimals only approximately; 0.1f, for example, is stored as the nearest binary
     * value, not exactly 0.1.
     */
    private float formulaCoal;
    /**
     * An int here, while OssDeviceTotalBean keeps nominal_power as a String, so values moving
     * between the two need conversion.
     */
    private int nominalPower;
    /**
     * createData and createDateText are separate fields; setting one leaves the other as it was.
     */
    private String createData;
    private String createDateText;
    private float formulaSo2;
    private float formulaCo2;
    /**
     * plant_lng and plant_lat are Strings; parse them before using them as numbers and expect null
     * if never set.
     */
    private String plant_lng;
    private float formulaMoney;
    /**
     * Stored apart from formulaMoney, so the amount and this unit id have to be read together.
     */
    private String formulaMoneyUnitId;
    private String plant_lat;
    private String city;
    private int plantType;

    public String getCreateDateText() {
        return createDateText;
    }

    public void setCreateDateText(String createDateText) {
        this.createDateText = createDateText;
    }

    public String getPlant_lat() {
        return plant_lat;
    }

    public void setPlant_lat(String plant_lat) {
        this.plant_lat = plant_lat;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getDesignCompany() {
        return designCompany;
    }

    public void setDesignCompany(String designCompany) {
        this.designCompany = designCompany;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public float getFormulaSo2() {
        return formulaSo2;
    }

    public void setFormulaSo2(float formulaSo2) {
        this.formulaSo2 = formulaSo2;
    }

    public float getFormulaCo2() {
        return formulaCo2;
    }

    public void setFormulaCo2(float formulaCo2) {
        this.formulaCo2 = formulaCo2;
    }

    public float getFormulaCoal() {
        return formulaCoal;
    }

    public void setFormulaCoal(float formulaCoal) {
        this.formulaCoal = formulaCoal;
    }

    public int getNominalPower() {
        return nominalPower;
    }

    public void setNominalPower(int nominalPower) {
        this.nominalPower = nominalPower;
    }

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

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getPlant_lng() {
        return plant_lng;
    }

    public void setPlant_lng(String plant_lng) {
        this.plant_lng = plant_lng;
    }

    public float getFormulaMoney() {
        return formulaMoney;
    }

    public void setFormulaMoney(float formulaMoney) {
        this.formulaMoney = formulaMoney;
    }

    public String getFormulaMoneyUnitId() {
        return formulaMoneyUnitId;
    }

    public void setFormulaMoneyUnitId(String formulaMoneyUnitId) {
        this.formulaMoneyUnitId = formulaMoneyUnitId;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }
}
