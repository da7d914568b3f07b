/*
 * Extends BaseDeviceBean with current, power, electricity and voltage as long values and an int
 * online flag, each with a plain accessor pair.
 */
package com.welbedex.shinephone.bean.smarthome;

public class ShineBoostBean extends BaseDeviceBean {
    /**
     * The readings are whole numbers here, so a fractional reading needs converting before a
     * setter accepts it; onLine defaults to 0.
     */
    private long current;
    private long power;
    private int onLine;
    private long ele;
    private long voltage;

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public long getEle() {
        return ele;
    }

    public void setEle(long ele) {
        this.ele = ele;
    }

    public long getVoltage() {
        return voltage;
    }

    public void setVoltage(long voltage) {
        this.voltage = voltage;
    }
}
