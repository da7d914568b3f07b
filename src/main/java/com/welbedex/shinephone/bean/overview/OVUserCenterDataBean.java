/*
 * Carries figures for a user's overview summary: numeric values for today, month, year and total,
 * plus nominal power, power, tree, CO2 and coal. Most of these are paired with a String field, and
 * the class also holds profit Strings, a plant count, an int alarmValue and a list of event
 * records. Every member is a plain getter or setter over a field that starts at its Java default,
 * and nothing formats, computes or validates. A Value field and its Str partner therefore agree
 * only when the caller sets both. Event records use the static nested class, which needs no outer
 * instance, so a reflection-based mapper can build and fill each record on its own.
 */
package com.welbedex.shinephone.bean.overview;

import java.util.List;

public class OVUserCenterDataBean {

    /**
     * treeValue and treeStr are written separately, and neither setter touches the other. A screen
     * that displays the String but sorts or compares by the double can disagree with itself if
     * only one of them was set.
     */
    private double treeValue;
    private String treeStr;
    /**
     * plantNumber defaults to 0, so a response that omits it reads the same as one that reports
     * zero plants.
     */
    private int plantNumber;

    private String nominalPowerStr;
    private double nominalPowerValue;

    private double yearValue;
    private String yearStr;



    /**
     * formulaCo2Vlue is the numeric partner of formulaCo2Str. Its accessors use the same spelling
     * (getFormulaCo2Vlue, setFormulaCo2Vlue), so any lookup by name has to match it exactly.
     */
    private double formulaCo2Vlue;
    private String formulaCo2Str;


    private double formulaCoalValue;
    private String formulaCoalStr;

    /**
     * The profit figures exist only as Strings, with no numeric field behind them. Arithmetic on
     * them means parsing text in the caller, and null means the value was never set.
     */
    private String todayProfitStr;
    private String totalProfitStr;

    private double todayValue;
    private String todayStr;

    private double monthValue;
    private String monthStr;

    private double totalValue;
    private String totalStr;

    /**
     * powerValue is the only double here without a String partner. Anything that displays it has
     * to format it itself.
     */
    private double powerValue;

    public String getTodayProfitStr() {
        return todayProfitStr;
    }

    public void setTodayProfitStr(String todayProfitStr) {
        this.todayProfitStr = todayProfitStr;
    }

    public String getMonthProfitStr() {
        return monthProfitStr;
    }

    public void setMonthProfitStr(String monthProfitStr) {
        this.monthProfitStr = monthProfitStr;
    }

    public String getTotalProfitStr() {
        return totalProfitStr;
    }

    public void setTotalProfitStr(String totalProfitStr) {
        this.totalProfitStr = totalProfitStr;
    }

    /**
     * monthProfitStr is declared after its accessors, which is valid Java. It defaults to null
     * like the other profit Strings.
     */
    private String monthProfitStr;
    public String getTreeStr() {
        return treeStr;
    }

    public void setTreeStr(String treeStr) {
        this.treeStr = treeStr;
    }

    public int getPlantNumber() {
        return plantNumber;
    }

    public void setPlantNumber(int plantNumber) {
        this.plantNumber = plantNumber;
    }

    public double getTreeValue() {
        return treeValue;
    }

    public void setTreeValue(double treeValue) {
        this.treeValue = treeValue;
    }


    public String getNominalPowerStr() {
        return nominalPowerStr;
    }

    public void setNominalPowerStr(String nominalPowerStr) {
        this.nominalPowerStr = nominalPowerStr;
    }

    public double getYearValue() {
        return yearValue;
    }

    public void setYearValue(double yearValue) {
        this.yearValue = yearValue;
    }

    public double getFormulaCo2Vlue() {
        return formulaCo2Vlue;
    }

    public void setFormulaCo2Vlue(double formulaCo2Vlue) {
        this.formulaCo2Vlue = formulaCo2Vlue;
    }

    public String getFormulaCo2Str() {
        return formulaCo2Str;
    }

    public void setFormulaCo2Str(String formulaCo2Str) {
        this.formulaCo2Str = formulaCo2Str;
    }

    public double getTodayValue() {
        return todayValue;
    }

    public void setTodayValue(double todayValue) {
        this.todayValue = todayValue;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public void setTotalStr(String totalStr) {
        this.totalStr = totalStr;
    }

    public double getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(double powerValue) {
        this.powerValue = powerValue;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public double getNominalPowerValue() {
        return nominalPowerValue;
    }

    public void setNominalPowerValue(double nominalPowerValue) {
        this.nominalPowerValue = nominalPowerValue;
    }

    public double getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(double monthValue) {
        this.monthValue = monthValue;
    }

    public String getTodayStr() {
        return todayStr;
    }

    public void setTodayStr(String todayStr) {
        this.todayStr = todayStr;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getFormulaCoalStr() {
        return formulaCoalStr;
    }

    public void setFormulaCoalStr(String formulaCoalStr) {
        this.formulaCoalStr = formulaCoalStr;
    }

    public int getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(int alarmValue) {
        this.alarmValue = alarmValue;
    }

    /**
     * alarmValue is an int that defaults to 0, so a missing alarm figure cannot be told apart from
     * a real zero.
     */
    private int alarmValue;

    public String getYearStr() {
        return yearStr;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

    public double getFormulaCoalValue() {
        return formulaCoalValue;
    }

    public void setFormulaCoalValue(double formulaCoalValue) {
        this.formulaCoalValue = formulaCoalValue;
    }

    /**
     * Returns the stored reference itself, not a copy. It is null until setEventMessBeanList runs,
     * and a change made through the returned list is visible to every other holder of that
     * reference.
     */
    public List<EventMessBeanListBean> getEventMessBeanList() {
        return eventMessBeanList;
    }

    /**
     * Stores the given list as-is, including null or an empty list. No element is checked or
     * copied.
     */
    public void setEventMessBeanList(List<EventMessBeanListBean> eventMessBeanList) {
        this.eventMessBeanList = eventMessBeanList;
    }

    private List<EventMessBeanListBean> eventMessBeanList;



    /**
     * Because the class is static, a record can be created directly as new
     * OVUserCenterDataBean.EventMessBeanListBean() without any summary object. Its fields are
     * independent of the outer class's fields.
     */
    public static class EventMessBeanListBean {

        /**
         * Every field of the record is a String except plantId. Each String stays null until its
         * setter is called.
         */
        private String country;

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

        public String getUserPhoneNum() {
            return userPhoneNum;
        }

        public void setUserPhoneNum(String userPhoneNum) {
            this.userPhoneNum = userPhoneNum;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getPlantAddress() {
            return plantAddress;
        }

        public void setPlantAddress(String plantAddress) {
            this.plantAddress = plantAddress;
        }

        /**
         * plant_lat and plant_lng are stored as Strings, and nothing here parses them into
         * numbers. A malformed or empty value only causes trouble where a caller converts it.
         */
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

        /**
         * userPhoneNum, userEmail and plantAddress are contact and address details. They pass
         * through this class unchanged, with no masking or validation.
         */
        private String city;
        private String userPhoneNum;
        private String userEmail;
        private String plantAddress;
        private String plant_lat;
        private String plant_lng;

        private String occurTime;
        private String plantName;
        private String deviceType;
        /**
         * plantId is the only int in the record and stays 0 when the source leaves it out, while a
         * missing String field stays null.
         */
        private int plantId;
        private String event;
        private String description;
        private String eventCode;
        private String language;
        private String lcdid;
        private String deviceSerialNum;
        private String solution;
        private String deviceAlias;



        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        /**
         * deviceType here belongs to the event record. It shares a name with fields in other
         * classes but is stored only in this record.
         */
        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public int getPlantId() {
            return plantId;
        }

        public void setPlantId(int plantId) {
            this.plantId = plantId;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * eventCode is kept as a String, so codes are compared as text, and a code with leading
         * zeros keeps them.
         */
        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLcdid() {
            return lcdid;
        }

        public void setLcdid(String lcdid) {
            this.lcdid = lcdid;
        }

        public String getDeviceSerialNum() {
            return deviceSerialNum;
        }

        public void setDeviceSerialNum(String deviceSerialNum) {
            this.deviceSerialNum = deviceSerialNum;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public String getDeviceAlias() {
            return deviceAlias;
        }

        public void setDeviceAlias(String deviceAlias) {
            this.deviceAlias = deviceAlias;
        }
    }
}
