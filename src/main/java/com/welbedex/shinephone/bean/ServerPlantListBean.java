/*
 * Carries one page of a plant list together with account-wide totals: paging counters, summed
 * energy, money and power figures, a currency label, and the list of Plant entries. The double
 * figures are stored raw by their setters and passed through Arith.round(value, 1) on every read,
 * in the outer class and in Plant alike, so rounding happens at read time and the stored value is
 * never altered. Plant is a static nested bean, so entries can be built and filled on their own
 * before setPlantList attaches the list.
 */
package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.util.max.Arith;

import java.util.List;

public class ServerPlantListBean {

    /**
     * Both page counters start at 0 and are never checked against each other, so nothing stops
     * currentPageNum from exceeding totalPageNum.
     */
    private int currentPageNum=0;
    private int totalPageNum=0;
    private double usereToday=0;
    private double usereTodayMoney=0;
    private double usereTotal=0;
    private double usereTotalMoney=0;
    private double usercurrentPac=0;
    /**
     * Unlike the other power figure this total is an int, and its getter returns it unrounded.
     */
    private int usernominalPower=0;
    /**
     * Defaults to the "￥" sign for the summary; each Plant has its own moneyUnitText that starts
     * as null, so the two are not linked.
     */
    private String moneyUnitText="￥";
    private int plantNum=0;

    public String getMoneyUnitText() {
        return moneyUnitText;
    }

    public void setMoneyUnitText(String moneyUnitText) {
        this.moneyUnitText = moneyUnitText;
    }

    public int getPlantNum() {
        return plantNum;
    }

    public void setPlantNum(int plantNum) {
        this.plantNum = plantNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public void setUsereToday(double usereToday) {
        this.usereToday = usereToday;
    }

    public void setUsereTodayMoney(double usereTodayMoney) {
        this.usereTodayMoney = usereTodayMoney;
    }

    public void setUsereTotal(double usereTotal) {
        this.usereTotal = usereTotal;
    }

    public void setUsereTotalMoney(double usereTotalMoney) {
        this.usereTotalMoney = usereTotalMoney;
    }

    public void setUsercurrentPac(double usercurrentPac) {
        this.usercurrentPac = usercurrentPac;
    }

    public double getUsereToday() {
        return Arith.round(usereToday,1);
    }

    public double getUsereTodayMoney() {
        return Arith.round(usereTodayMoney,1);
    }

    public double getUsereTotal() {
        return Arith.round(usereTotal,1);
    }

    public double getUsereTotalMoney() {
        return Arith.round(usereTotalMoney,1);
    }

    public double getUsercurrentPac() {
        return Arith.round(usercurrentPac,1);
    }

    public int getUsernominalPower() {
        return usernominalPower;
    }

    public void setUsernominalPower(int usernominalPower) {
        this.usernominalPower = usernominalPower;
    }

    /**
     * The field name starts with a capital letter, unlike the other fields; the setter stores the
     * given list reference as is, so later changes to that list show through getPlantList, and the
     * field is null until set.
     */
    private List<Plant> PlantList;

    public List<Plant> getPlantList() {
        return PlantList;
    }

    public void setPlantList(List<Plant> plantList) {
        PlantList = plantList;
    }

    /**
     * One plant row of the list; its money, energy and power getters round on read the same way as
     * the outer totals.
     */
    public static class Plant {

        private int id ;
        /**
         * Starts as a single space rather than null or empty, while alias and city start as empty
         * strings; these three return non-null text unless a setter is given null.
         */
        private String plantName = " ";
        private int nominalPower ;
        private double currentPac ;
        private double eToday;
        private double eTotal;
        private double etodayMoney ;
        private double etotalMoney;
        private int deviceCount ;
        private String createDateText;
        private String alias = "";
        private String city = "";
        private int timezone;
        private String plantImgName;
        private String locationImgName;
        private String moneyUnitText;
        private int alarmValue;


        /**
         * Borrows the event item type nested in OVUserCenterDataBean, so plant rows and that bean
         * share one item class; null until set.
         */
        private List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList;

        public String getPlantAddress() {
            return plantAddress;
        }

        public void setPlantAddress(String plantAddress) {
            this.plantAddress = plantAddress;
        }

        /**
         * Declared after its accessors, which Java allows; the same holds for plant_lat and
         * plant_lng below.
         */
        private  String plantAddress;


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
         * Coordinates are kept as strings with no parsing, so a caller doing map work must convert
         * them and cope with null or malformed text.
         */
        private String plant_lat;
        private String plant_lng;

        public int getAlarmValue() {
            return alarmValue;
        }

        public void setAlarmValue(int alarmValue) {
            this.alarmValue = alarmValue;
        }

        public List<OVUserCenterDataBean.EventMessBeanListBean> getEventMessBeanList() {
            return eventMessBeanList;
        }

        public void setEventMessBeanList(List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList) {
            this.eventMessBeanList = eventMessBeanList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public int getNominalPower() {
            return nominalPower;
        }

        public void setNominalPower(int nominalPower) {
            this.nominalPower = nominalPower;
        }

        public double getCurrentPac() {
            return Arith.round(currentPac,1);
        }

        /**
         * Getter and setter names keep the field's lower-case "e" prefix (geteToday, seteToday),
         * so code that finds properties by accessor name must use that spelling.
         */
        public double geteToday() {
            return Arith.round(eToday,1);
        }

        public double geteTotal() {
            return Arith.round(eTotal,1);
        }

        public double getEtodayMoney() {
            return Arith.round(etodayMoney,1);
        }

        public double getEtotalMoney() {
            return Arith.round(etotalMoney,1);
        }

        /**
         * Setters for the rounded figures store the raw double; rounding is applied only by the
         * getters above.
         */
        public void setCurrentPac(double currentPac) {
            this.currentPac = currentPac;
        }

        public void seteToday(double eToday) {
            this.eToday = eToday;
        }

        public void seteTotal(double eTotal) {
            this.eTotal = eTotal;
        }

        public void setEtodayMoney(double etodayMoney) {
            this.etodayMoney = etodayMoney;
        }

        public void setEtotalMoney(double etotalMoney) {
            this.etotalMoney = etotalMoney;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public String getCreateDateText() {
            return createDateText;
        }

        public void setCreateDateText(String createDateText) {
            this.createDateText = createDateText;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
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

        public String getMoneyUnitText() {
            return moneyUnitText;
        }

        public void setMoneyUnitText(String moneyUnitText) {
            this.moneyUnitText = moneyUnitText;
        }
    }
}
