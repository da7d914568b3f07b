package com.welbedex.shinephone.bean;

/**
 * A plant's settings as the plant form reads and edits them.
 */
public class Powerdata {
    private String city;
    private String country;
    private String createData;
    private String designCompany;
    private String formulaCo2;
    /**
     * The formula values are strings, so parse them before any arithmetic. Null or non-numeric
     * text must be handled by the caller.
     */
    private String formulaCoal;
    private String formulaMoney;
    /**
     * formulaMoneyStr has only a getter. setFormulaMoney does not touch it, so the two can hold
     * different values.
     */
    private String formulaMoneyStr;
    private String formulaMoneyUnit;
    private String formulaSo2;
    private String normalPower;
    private String plantAddress;
    /**
     * plantImgName has only a getter, while image1 has both a getter and a setter. Setting image1
     * leaves plantImgName unchanged.
     */
    private String plantImgName;
    private String plantName;
    /**
     * plantType is the only int among the settings and reads 0 when never set.
     */
    private int plantType;
    /**
     * Coordinates are kept as text, as in the other plant beans. Parse them before numeric use.
     */
    private String plant_lat;
    private String plant_lng;
    /**
     * timezone and timeZone are two separate fields. Only timeZone has a setter, so setTimeZone
     * leaves getTimezone and getTimezoneText as they were.
     */
    private String timezone;
    private String timezoneText;
    private String accountName;
    private String image1;
    private String timeZone;
    private String userPassword;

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

    public String getDesignCompany() {
        return designCompany;
    }

    public void setDesignCompany(String designCompany) {
        this.designCompany = designCompany;
    }

    public String getFormulaCo2() {
        return formulaCo2;
    }

    public void setFormulaCo2(String formulaCo2) {
        this.formulaCo2 = formulaCo2;
    }

    public String getFormulaCoal() {
        return formulaCoal;
    }

    public void setFormulaCoal(String formulaCoal) {
        this.formulaCoal = formulaCoal;
    }

    public String getFormulaMoney() {
        return formulaMoney;
    }

    public void setFormulaMoney(String formulaMoney) {
        this.formulaMoney = formulaMoney;
    }

    public String getFormulaMoneyStr() {
        return formulaMoneyStr;
    }

    public String getFormulaMoneyUnit() {
        return formulaMoneyUnit;
    }

    public void setFormulaMoneyUnit(String formulaMoneyUnit) {
        this.formulaMoneyUnit = formulaMoneyUnit;
    }

    public String getFormulaSo2() {
        return formulaSo2;
    }

    public void setFormulaSo2(String formulaSo2) {
        this.formulaSo2 = formulaSo2;
    }

    public String getNormalPower() {
        return normalPower;
    }

    public void setNormalPower(String normalPower) {
        this.normalPower = normalPower;
    }

    public String getPlantAddress() {
        return plantAddress;
    }

    public void setPlantAddress(String plantAddress) {
        this.plantAddress = plantAddress;
    }

    public String getPlantImgName() {
        return plantImgName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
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

    public String getTimezone() {
        return timezone;
    }

    public String getTimezoneText() {
        return timezoneText;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
