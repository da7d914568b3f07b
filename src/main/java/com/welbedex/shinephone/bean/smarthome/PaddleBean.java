/*
 * Extends BaseDeviceBean with electrical readings and an on/off state for one device: current,
 * power, voltage, present, total and monthly electricity as doubles, and onoff as an int. The
 * accessors store and return values unchanged and apply no units or ranges.
 */
package com.welbedex.shinephone.bean.smarthome;

public class PaddleBean extends BaseDeviceBean{
    private double current;
    private double power;
    private double totalEle;
    private double voltage;
    private double ele;
    /**
     * onoff is an int, not a boolean, and defaults to 0; no method limits it to particular values.
     */
    private int onoff;
    private double monthEle;

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public double getTotalEle() {
        return totalEle;
    }

    public void setTotalEle(double totalEle) {
        this.totalEle = totalEle;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getEle() {
        return ele;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public double getMonthEle() {
        return monthEle;
    }

    public void setMonthEle(double monthEle) {
        this.monthEle = monthEle;
    }
}
