/*
 * Mutable record of one plant's details and readings: identity and ownership (id, names, accounts,
 * parentID, a UserBean), location in several string forms, tariff prices, energy totals,
 * environmental readings, and storage figures and flags. Each member is a private field with a
 * plain get/set pair; no method derives, validates or converts anything, so values come back
 * exactly as set. Fields with initialisers (the storage doubles, hasStorage, the formula Floats
 * and plantAddress) start at those values. Every other field starts at the Java default: null for
 * objects and wrappers, 0 or false for primitives.
 */
package com.welbedex.shinephone.bean.fragment1v3;

import com.welbedex.shinephone.bean.UserBean;

public class PlantInfoBean {
    private String companyName;

    public int getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(int alarmValue) {
        this.alarmValue = alarmValue;
    }

    /**
     * Independent of the alarmValue held by Fragment1v3OverviewBean; setting one does not change
     * the other.
     */
    private int alarmValue;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Kept apart from plantName; nothing here derives one name from the other.
     */
    private String alias;


    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    /**
     * Stored as given, with no check against negative values, and reads 0 until set.
     */
    private int deviceCount;

    public float getEtodayMoney() {
        return etodayMoney;
    }

    public void setEtodayMoney(float etodayMoney) {
        this.etodayMoney = etodayMoney;
    }

    public float getEtotalMoney() {
        return etotalMoney;
    }

    public void setEtotalMoney(float etotalMoney) {
        this.etotalMoney = etotalMoney;
    }

    /**
     * Stored as float, which keeps about seven significant digits. For example,
     * setEtotalMoney(16777217f) stores 16777216, because float cannot represent every integer
     * above 2^24.
     */
    private float etotalMoney;
    private float etodayMoney;
    public String getFormulaMoneyUnitId() {
        return formulaMoneyUnitId;
    }

    public void setFormulaMoneyUnitId(String formulaMoneyUnitId) {
        this.formulaMoneyUnitId = formulaMoneyUnitId;
    }

    /**
     * A separate String; no method here uses it to format etodayMoney or etotalMoney.
     */
    private String formulaMoneyUnitId;
    /**
     * Each storage_ double is given an explicit 0, the same as the default, so an unset reading
     * and a real zero look identical to any reader.
     */
    private double storage_TotalToUser = 0;//储能 总放电
    private double storage_TotalToGrid = 0;//储能 总馈网

    public double getStorage_TodayToUser() {
        return storage_TodayToUser;
    }

    public void setStorage_TodayToUser(double storage_TodayToUser) {
        this.storage_TodayToUser = storage_TodayToUser;
    }

    private double storage_TodayToUser = 0;//储能 当日放电
    private double storage_TodayToGrid = 0;//储能 当日馈网
    private double storage_eChargeToday = 0;//储能 当前回充,代表充电
    private double storage_eDisChargeToday = 0;//储能 当前放电，代表放电
    /**
     * Stored without range checking; for example, setStorage_BattoryPercentage(150) keeps 150.
     */
    private int storage_BattoryPercentage = 0;//储能 当前电池点电量百分比
    /**
     * An int flag that reads 0 until set; nothing here limits it to 0 or 1.
     */
    private int hasDeviceOnLine;

    public int getHasStorage() {
        return hasStorage;
    }

    public void setHasStorage(int hasStorage) {
        this.hasStorage = hasStorage;
    }

    private int hasStorage = 0;//是否有储能设备 1为有 否则为没
    private String createDateText;//当前日期或者告警时间

    /**
     * The field is named isShare, but its accessors are isShare() and setShare(boolean), the
     * JavaBeans pattern for a boolean property called share. It reads false until set.
     */
    private boolean isShare;//分享的

    public double getStorage_TotalToUser() {
        return storage_TotalToUser;
    }

    public void setStorage_TotalToUser(double storage_TotalToUser) {
        this.storage_TotalToUser = storage_TotalToUser;
    }

    public double getStorage_TotalToGrid() {
        return storage_TotalToGrid;
    }

    public void setStorage_TotalToGrid(double storage_TotalToGrid) {
        this.storage_TotalToGrid = storage_TotalToGrid;
    }

    public double getStorage_eChargeToday() {
        return storage_eChargeToday;
    }

    public void setStorage_eChargeToday(double storage_eChargeToday) {
        this.storage_eChargeToday = storage_eChargeToday;
    }

    public double getStorage_eDisChargeToday() {
        return storage_eDisChargeToday;
    }

    public void setStorage_eDisChargeToday(double storage_eDisChargeToday) {
        this.storage_eDisChargeToday = storage_eDisChargeToday;
    }

    public int getStorage_BattoryPercentage() {
        return storage_BattoryPercentage;
    }

    public void setStorage_BattoryPercentage(int storage_BattoryPercentage) {
        this.storage_BattoryPercentage = storage_BattoryPercentage;
    }

    public double getStorage_TodayToGrid() {
        return storage_TodayToGrid;
    }

    public void setStorage_TodayToGrid(double storage_TodayToGrid) {
        this.storage_TodayToGrid = storage_TodayToGrid;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    private String plantName;

    public boolean isShare() {
        return isShare;
    }

    /**
     * No this. is needed because the parameter is named share and does not shadow the field
     * isShare.
     */
    public void setShare(boolean share) {
        isShare = share;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * A boxed Integer that is null until set, so unboxing it (for example int i = getId()) throws
     * NullPointerException on an unset instance.
     */
    private Integer id;
    /**
     * Image names are plain Strings; nothing here builds a path or checks them.
     */
    private String plantImgName;
    private String locationImgName;
    private String logoImgName;
    private int plantType;
    private boolean defaultPlant;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * getUserBean() returns the same UserBean that was set, so changes made through it are shared.
     */
    private UserBean userBean;
    private String userAccount;
    /**
     * userAccount and pairViewUserAccount are separate Strings with no link kept between them.
     */
    private String pairViewUserAccount;
    /**
     * Held as a String, unlike id, which is an Integer.
     */
    private String parentID;
    /**
     * Boxed like id, so it may be null; unboxing an unset value throws NullPointerException.
     */
    private Integer nominalPower;
    private String designCompany;
    /**
     * With latitude_/longitude_ and mapLat/mapLng, this gives the class three unconnected sets of
     * coordinate strings; setting one set updates none of the others.
     */
    private String plant_lat;
    private String plant_lng;
    /**
     * The flat, valley, peak and fixed prices are independent floats; nothing here picks which one
     * applies.
     */
    private float flatPeriodPrice;
    private float valleyPeriodPrice;
    private float currentPac;

    public int getOnLineEnvCount() {
        return onLineEnvCount;
    }

    public void setOnLineEnvCount(int onLineEnvCount) {
        this.onLineEnvCount = onLineEnvCount;
    }

    private int onLineEnvCount;//环境检测仪的在线状态
    private String country;
    private String city;
    /**
     * An int stored as given, with no range check.
     */
    private int timezone;
    /**
     * The _d, _f and _m suffixed strings are stored separately with no numeric validation or
     * combination.
     */
    private String latitude_d;
    private String latitude_f;
    private String latitude_m;
    private String longitude_d;
    private String longitude_f;
    private String longitude_m;
    /**
     * Starts at 0f, so getFormulaMoney() returns 0.0 rather than null until setFormulaMoney(null)
     * is called; after that, unboxing the result throws.
     */
    private Float formulaMoney = 0f;
    private float fixedPowerPrice;
    private float peakPeriodPrice;

    /**
     * These three Floats also start at 0f and follow the same null rule as formulaMoney.
     */
    private Float formulaCoal = 0f;
    private Float formulaCo2 = 0f;
    private Float formulaSo2 = 0f;
    /**
     * Initialised so getPlantAddress() returns a non-null String unless setPlantAddress(null) is
     * called.
     */
    private String plantAddress = "";
    /**
     * Kept apart from city; neither value is copied into the other.
     */
    private String mapCity;
    private String mapLat;
    private String mapLng;

    /**
     * The energy totals are independent floats; no ordering is enforced between today, month, year
     * and total.
     */
    private float eToday;
    private float eTotal;
    private float energyMonth;
    private float energyYear;
    /**
     * These environmental readings read 0 until set, so a missing reading and a real zero look the
     * same.
     */
    private float irradiance;
    private float envTemp;
    private float panelTemp;
    private float windSpeed;
    private float windAngle;

    public String getCreateDateText() {
        return createDateText;
    }

    public void setCreateDateText(String createDateText) {
        this.createDateText = createDateText;
    }

    public float getCurrentPac() {
        return currentPac;
    }

    public void setCurrentPac(float currentPac) {
        this.currentPac = currentPac;
    }

    public int getHasDeviceOnLine() {
        return hasDeviceOnLine;
    }

    public void setHasDeviceOnLine(int hasDeviceOnLine) {
        this.hasDeviceOnLine = hasDeviceOnLine;
    }
    public String getPairViewUserAccount() {
        return pairViewUserAccount;
    }

    public void setPairViewUserAccount(String pairViewUserAccount) {
        this.pairViewUserAccount = pairViewUserAccount;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public Integer getNominalPower() {
        return nominalPower;
    }

    public void setNominalPower(Integer nominalPower) {
        this.nominalPower = nominalPower;
    }

    public String getDesignCompany() {
        return designCompany;
    }

    public void setDesignCompany(String designCompany) {
        this.designCompany = designCompany;
    }
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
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

    public String getLatitude_d() {
        return latitude_d;
    }

    public void setLatitude_d(String latitude_d) {
        this.latitude_d = latitude_d;
    }

    public String getLatitude_f() {
        return latitude_f;
    }

    public void setLatitude_f(String latitude_f) {
        this.latitude_f = latitude_f;
    }

    public String getLatitude_m() {
        return latitude_m;
    }

    public void setLatitude_m(String latitude_m) {
        this.latitude_m = latitude_m;
    }

    public String getLongitude_d() {
        return longitude_d;
    }

    public void setLongitude_d(String longitude_d) {
        this.longitude_d = longitude_d;
    }

    public String getLongitude_f() {
        return longitude_f;
    }

    public void setLongitude_f(String longitude_f) {
        this.longitude_f = longitude_f;
    }

    public String getLongitude_m() {
        return longitude_m;
    }

    public void setLongitude_m(String longitude_m) {
        this.longitude_m = longitude_m;
    }

    public Float getFormulaMoney() {
        return formulaMoney;
    }

    public void setFormulaMoney(Float formulaMoney) {
        this.formulaMoney = formulaMoney;
    }

    public float getFixedPowerPrice() {
        return fixedPowerPrice;
    }

    public void setFixedPowerPrice(float fixedPowerPrice) {
        this.fixedPowerPrice = fixedPowerPrice;
    }

    public float getPeakPeriodPrice() {
        return peakPeriodPrice;
    }

    public void setPeakPeriodPrice(float peakPeriodPrice) {
        this.peakPeriodPrice = peakPeriodPrice;
    }

    public float getFlatPeriodPrice() {
        return flatPeriodPrice;
    }

    public void setFlatPeriodPrice(float flatPeriodPrice) {
        this.flatPeriodPrice = flatPeriodPrice;
    }

    public float getValleyPeriodPrice() {
        return valleyPeriodPrice;
    }

    public void setValleyPeriodPrice(float valleyPeriodPrice) {
        this.valleyPeriodPrice = valleyPeriodPrice;
    }

    public Float getFormulaCoal() {
        return formulaCoal;
    }

    public void setFormulaCoal(Float formulaCoal) {
        this.formulaCoal = formulaCoal;
    }

    public Float getFormulaCo2() {
        return formulaCo2;
    }

    public void setFormulaCo2(Float formulaCo2) {
        this.formulaCo2 = formulaCo2;
    }

    public Float getFormulaSo2() {
        return formulaSo2;
    }

    public void setFormulaSo2(Float formulaSo2) {
        this.formulaSo2 = formulaSo2;
    }

    public String getPlantImgName() {
        return plantImgName;
    }

    public void setPlantImgName(String plantImgName) {
        this.plantImgName = plantImgName;
    }

    public String getLocationImgName() {
        return locationImgName;
    }

    public void setLocationImgName(String locationImgName) {
        this.locationImgName = locationImgName;
    }

    public String getLogoImgName() {
        return logoImgName;
    }

    public void setLogoImgName(String logoImgName) {
        this.logoImgName = logoImgName;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isDefaultPlant() {
        return defaultPlant;
    }

    public void setDefaultPlant(boolean defaultPlant) {
        this.defaultPlant = defaultPlant;
    }


    public String getPlantAddress() {
        return plantAddress;
    }

    public void setPlantAddress(String plantAddress) {
        this.plantAddress = plantAddress;
    }

    public String getMapCity() {
        return mapCity;
    }

    public void setMapCity(String mapCity) {
        this.mapCity = mapCity;
    }

    public String getMapLat() {
        return mapLat;
    }

    public void setMapLat(String mapLat) {
        this.mapLat = mapLat;
    }

    public String getMapLng() {
        return mapLng;
    }

    public void setMapLng(String mapLng) {
        this.mapLng = mapLng;
    }

    /**
     * The accessor keeps the lowercase e, so under JavaBeans naming the property is eToday;
     * renaming it to getEToday would change the derived property name to EToday.
     */
    public float geteToday() {
        return eToday;
    }

    public void seteToday(float eToday) {
        this.eToday = eToday;
    }

    /**
     * Named like geteToday, so under JavaBeans naming the property is eTotal.
     */
    public float geteTotal() {
        return eTotal;
    }

    public void seteTotal(float eTotal) {
        this.eTotal = eTotal;
    }

    public float getEnergyMonth() {
        return energyMonth;
    }

    public void setEnergyMonth(float energyMonth) {
        this.energyMonth = energyMonth;
    }

    public float getEnergyYear() {
        return energyYear;
    }

    public void setEnergyYear(float energyYear) {
        this.energyYear = energyYear;
    }

    public float getIrradiance() {
        return irradiance;
    }

    public void setIrradiance(float irradiance) {
        this.irradiance = irradiance;
    }

    public float getEnvTemp() {
        return envTemp;
    }

    public void setEnvTemp(float envTemp) {
        this.envTemp = envTemp;
    }

    public float getPanelTemp() {
        return panelTemp;
    }

    public void setPanelTemp(float panelTemp) {
        this.panelTemp = panelTemp;
    }

    public float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public float getWindAngle() {
        return windAngle;
    }

    /**
     * A float stored as given, with no wrapping into any angular range.
     */
    public void setWindAngle(float windAngle) {
        this.windAngle = windAngle;
    }
}
