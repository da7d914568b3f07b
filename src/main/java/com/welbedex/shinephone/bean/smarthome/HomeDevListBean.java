/*
 * Plain holder for one row of a home device list: name, type, icon id, daily electricity and an
 * existence flag, each stored and returned unchanged by its accessor pair.
 */
package com.welbedex.shinephone.bean.smarthome;

public class HomeDevListBean {

    private String devName;
    private String devType;
    private int iconId;
    private double eleDay;
    /**
     * exist defaults to false and eleDay to 0.0 until their setters run.
     */
    private boolean exist;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;

    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public double getEleDay() {
        return eleDay;
    }

    public void setEleDay(double eleDay) {
        this.eleDay = eleDay;
    }

}
