package com.welbedex.shinephone.bean.max;

/**
 * Sticky event for the TLX-H local tool pages: the BDC, battery and off-grid values that the TLX
 * tool read from the device, already scaled to their units.
 */
public class MaxDataBean {
    /**
     * Values arrive already scaled to their units, so scaling them again here would be wrong.
     */
    private double bdcVolt;
    private double bdcCurr;
    private double bdcPower;
    /**
     * The status fields hold raw codes, and this class does not map them to text.
     */
    private int bdcStatus;
    /**
     * soc is an int and is not range-checked here, so any value set is kept.
     */
    private int soc;
    private double batVolt;
    private double batCurr;
    private double batTemp;
    /**
     * The eps fields are the off-grid output values and read 0.0 when never set.
     */
    private double epsVolt;
    private double epsFreq;
    private double epsPower;
    private int epsStatus;

    /**
     * As a sticky event, the last posted bean stays available to pages opened later until it is
     * removed. Each setter therefore replaces what those pages will read.
     */
    public double getBdcVolt() {
        return bdcVolt;
    }

    public void setBdcVolt(double bdcVolt) {
        this.bdcVolt = bdcVolt;
    }

    public double getBdcCurr() {
        return bdcCurr;
    }

    public void setBdcCurr(double bdcCurr) {
        this.bdcCurr = bdcCurr;
    }

    public double getBdcPower() {
        return bdcPower;
    }

    public void setBdcPower(double bdcPower) {
        this.bdcPower = bdcPower;
    }

    public int getBdcStatus() {
        return bdcStatus;
    }

    public void setBdcStatus(int bdcStatus) {
        this.bdcStatus = bdcStatus;
    }

    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public double getBatVolt() {
        return batVolt;
    }

    public void setBatVolt(double batVolt) {
        this.batVolt = batVolt;
    }

    public double getBatCurr() {
        return batCurr;
    }

    public void setBatCurr(double batCurr) {
        this.batCurr = batCurr;
    }

    public double getBatTemp() {
        return batTemp;
    }

    public void setBatTemp(double batTemp) {
        this.batTemp = batTemp;
    }

    public double getEpsVolt() {
        return epsVolt;
    }

    public void setEpsVolt(double epsVolt) {
        this.epsVolt = epsVolt;
    }

    public double getEpsFreq() {
        return epsFreq;
    }

    public void setEpsFreq(double epsFreq) {
        this.epsFreq = epsFreq;
    }

    public double getEpsPower() {
        return epsPower;
    }

    public void setEpsPower(double epsPower) {
        this.epsPower = epsPower;
    }

    public int getEpsStatus() {
        return epsStatus;
    }

    public void setEpsStatus(int epsStatus) {
        this.epsStatus = epsStatus;
    }
}
