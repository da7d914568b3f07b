/*
 * Aggregates household totals, namely daily and monthly cost and electricity as doubles, plus a
 * flag and a list of per-device entries of the inner HomeDevice type. All numeric fields start at
 * zero and the flag at false, so an instance that has not been filled reads as zero usage.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

public class HomeBean {

    private double costDay = 0;
    private double costMon = 0;
    private double eleDay = 0;
    private double eleMon = 0;
    private boolean isTuya = false;

    public double getCostDay() {
        return costDay;
    }

    public void setCostDay(double costDay) {
        this.costDay = costDay;
    }

    public double getCostMon() {
        return costMon;
    }

    public void setCostMon(double costMon) {
        this.costMon = costMon;
    }

    public double getEleDay() {
        return eleDay;
    }

    public void setEleDay(double eleDay) {
        this.eleDay = eleDay;
    }

    public double getEleMon() {
        return eleMon;
    }

    public void setEleMon(double eleMon) {
        this.eleMon = eleMon;
    }

    public boolean isTuya() {
        return isTuya;
    }

    public void setTuya(boolean tuya) {
        isTuya = tuya;
    }

    /**
     * dData starts null, not empty, so callers must check for null before iterating.
     */
    private List<HomeDevice> dData;

    public List<HomeDevice> getdData() {
        return dData;
    }

    public void setdData(List<HomeDevice> dData) {
        this.dData = dData;
    }

    /**
     * HomeDevice is a non-static inner class, so creating one outside HomeBean needs an enclosing
     * instance, as in home.new HomeDevice().
     */
    public class HomeDevice {

        private String devType;
        private double ele = 0;
        private boolean status;

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public double getEle() {
            return ele;
        }

        public void setEle(double ele) {
            this.ele = ele;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
