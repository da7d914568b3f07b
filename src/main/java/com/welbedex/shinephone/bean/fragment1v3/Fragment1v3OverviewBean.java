/*
 * Mutable holder for a set of summary figures: most readings are kept as String pairs, a ...Value
 * field beside a ...Str field, alongside a few int counters and flags, a PlantInfoBean, a list of
 * event entries, and two nested beans for optimiser and weather data. Every member is a private
 * field behind a plain get/set pair, and no method computes, validates or converts anything, so a
 * read returns exactly what was last set. Unset String and object fields read as null and int
 * fields as 0, so code reading a partly filled instance has to handle both.
 */
package com.welbedex.shinephone.bean.fragment1v3;

import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;

import java.util.List;

public class Fragment1v3OverviewBean {

    /**
     * The yearStr/yearValue pairing recurs for today, month, total, tree, nominal power, CO2 and
     * coal; nothing here keeps the two halves of a pair consistent.
     */
    private String yearStr;
    private String yearValue;
    /**
     * The field is spelled formulaCo2Vlue and its accessors follow that spelling, unlike the
     * ...Value spelling used by the other pairs.
     */
    private String formulaCo2Vlue;
    private String formulaCo2Str;
    private String formulaCoalValue;
    private String todayValue;
    private String totalValue;
    private String powerValue;
    /**
     * An int rather than a boolean: nothing here limits it to 0 or 1, and it reads 0 until set.
     */
    private int isHaveTigo;
    /**
     * The two nested beans are null until set, so callers of getOptimezerMap() and getWeatherMap()
     * must check for null before reading their fields.
     */
    private OptimezerMapBean optimezerMap;
    private WeatherMapBean weatherMap;
    /**
     * Reads 0 until set, which is indistinguishable from a real count of zero.
     */
    private int plantNumber;

    public WeatherMapBean getWeatherMap() {
        return weatherMap;
    }

    public void setWeatherMap(WeatherMapBean weatherMap) {
        this.weatherMap = weatherMap;
    }

    public int getPlantNumber() {
        return plantNumber;
    }

    public void setPlantNumber(int plantNumber) {
        this.plantNumber = plantNumber;
    }

    public String getTreeValue() {
        return treeValue;
    }

    public void setTreeValue(String treeValue) {
        this.treeValue = treeValue;
    }

    public String getTreeStr() {
        return treeStr;
    }

    public void setTreeStr(String treeStr) {
        this.treeStr = treeStr;
    }

    /**
     * These fields are declared after their accessors; where a field sits in the class has no
     * effect on behaviour.
     */
    private String treeValue;
    private String treeStr;

    public String getNominalPowerStr() {
        return nominalPowerStr;
    }

    public void setNominalPowerStr(String nominalPowerStr) {
        this.nominalPowerStr = nominalPowerStr;
    }

    private String nominalPowerValue;
    private String nominalPowerStr;

    public String getYearValue() {
        return yearValue;
    }

    public void setYearValue(String yearValue) {
        this.yearValue = yearValue;
    }

    public String getFormulaCo2Vlue() {
        return formulaCo2Vlue;
    }

    public void setFormulaCo2Vlue(String formulaCo2Vlue) {
        this.formulaCo2Vlue = formulaCo2Vlue;
    }

    public String getFormulaCo2Str() {
        return formulaCo2Str;
    }

    public void setFormulaCo2Str(String formulaCo2Str) {
        this.formulaCo2Str = formulaCo2Str;
    }

    public String getTodayValue() {
        return todayValue;
    }

    public void setTodayValue(String todayValue) {
        this.todayValue = todayValue;
    }

    public OptimezerMapBean getOptimezerMap() {
        return optimezerMap;
    }

    public void setOptimezerMap(OptimezerMapBean optimezerMap) {
        this.optimezerMap = optimezerMap;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public void setTotalStr(String totalStr) {
        this.totalStr = totalStr;
    }

    /**
     * Pairs with totalValue, following the same Str/Value split as the other figures.
     */
    private String totalStr;

    //    功率
    public String getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(String powerValue) {
        this.powerValue = powerValue;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getNominalPowerValue() {
        return nominalPowerValue;
    }

    public void setNominalPowerValue(String nominalPowerValue) {
        this.nominalPowerValue = nominalPowerValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    private String monthValue;

    public PlantInfoBean getPlantBean() {
        return plantBean;
    }

    public void setPlantBean(PlantInfoBean plantBean) {
        this.plantBean = plantBean;
    }

    /**
     * Holds the PlantInfoBean by reference; getPlantBean() hands back that same object, so changes
     * made through it are visible here too.
     */
    private PlantInfoBean plantBean;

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

    private String todayStr;
    private String monthStr;
    private String formulaCoalStr;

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
     * Separate from the alarmValue inside PlantInfoBean; nothing copies between the two, so each
     * must be set on its own.
     */
    private int alarmValue;

    public String getYearStr() {
        return yearStr;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

    public int getIsHaveTigo() {
        return isHaveTigo;
    }

    public void setIsHaveTigo(int isHaveTigo) {
        this.isHaveTigo = isHaveTigo;
    }

    public String getFormulaCoalValue() {
        return formulaCoalValue;
    }

    public void setFormulaCoalValue(String formulaCoalValue) {
        this.formulaCoalValue = formulaCoalValue;
    }


    /**
     * The setter stores the caller's list and the getter returns that same list, so an edit made
     * through either side is shared. It is null until set.
     */
    private List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList;

    public List<OVUserCenterDataBean.EventMessBeanListBean> getEventMessBeanList() {
        return eventMessBeanList;
    }

    public void setEventMessBeanList(List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList) {
        this.eventMessBeanList = eventMessBeanList;
    }

    /**
     * Holds three ints stored as given: isHaveOptimezer is an int flag that nothing here checks,
     * and no relation between optimezerPower and optimezerNum is enforced.
     */
    public static class OptimezerMapBean {

        private int isHaveOptimezer;
        private int optimezerPower;
        private int optimezerNum;

        public int getIsHaveOptimezer() {
            return isHaveOptimezer;
        }

        public void setIsHaveOptimezer(int isHaveOptimezer) {
            this.isHaveOptimezer = isHaveOptimezer;
        }

        public int getOptimezerPower() {
            return optimezerPower;
        }

        public void setOptimezerPower(int optimezerPower) {
            this.optimezerPower = optimezerPower;
        }

        public int getOptimezerNum() {
            return optimezerNum;
        }

        public void setOptimezerNum(int optimezerNum) {
            this.optimezerNum = optimezerNum;
        }
    }

    /**
     * cond_txt, cond_code, tmp and msg are all Strings, so a temperature has to be parsed by the
     * caller before any arithmetic.
     */
    public static class WeatherMapBean {
        private String cond_txt;//当地 天气 状况
        private String cond_code;
        private String tmp;//当地 气温 实况 温度
        private String msg;
        /**
         * Reads false until set, so an instance that was never filled in looks like a failed
         * result.
         */
        private boolean success;

        public String getCond_txt() {
            return cond_txt;
        }

        public void setCond_txt(String cond_txt) {
            this.cond_txt = cond_txt;
        }

        public String getCond_code() {
            return cond_code;
        }

        public void setCond_code(String cond_code) {
            this.cond_code = cond_code;
        }

        public String getTmp() {
            return tmp;
        }

        public void setTmp(String tmp) {
            this.tmp = tmp;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
