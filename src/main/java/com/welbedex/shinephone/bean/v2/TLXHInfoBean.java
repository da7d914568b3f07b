/*
 * Holds one status record: two numbered slots, bdc1 and bdc2, each with a Status int and a Soc
 * float; edischarge values for today and in total; revenue amounts with their label texts; and a
 * lost flag. All members are plain fields behind getters and setters, with no derived values and
 * no checks. Numbers left unset read 0, strings read null, and lost reads false.
 */
package com.welbedex.shinephone.bean.v2;

public class TLXHInfoBean {
    /**
     * status : 255
     * bdc1Status : 3
     * lost : false
     * todayRevenuetext : PLANT_PUBLISH_ENERGY_DEVICE_TODAY：
     * edischargeToday : 0
     * todayRevenue : +0$
     * bdc2Soc : 97.7
     * bdc2Status : 3
     * bdc1Soc : 97.4
     * totalRevenue : +2473959$
     * edischargeTotal : 22073695.0
     * totalRevenuetext : PLANT_PUBLISH_ENERGY_DEVICE_TOTAL：
     */

    private int status;
    private int bdc1Status;
    /**
     * Defaults to false, so an instance that was never filled reads as not lost.
     */
    private boolean lost;
    /**
     * The text fields keep whatever label string is set. The sample shows a key-like value ending
     * in a full-width colon, stored unchanged.
     */
    private String todayRevenuetext;
    private double edischargeToday;
    /**
     * Revenue amounts are Strings, not numbers: the sample's +0$ and +2473959$ carry a sign and a
     * symbol. Any arithmetic on them needs parsing, which this class does not do.
     */
    private String todayRevenue;
    /**
     * The Soc fields are float while the edischarge fields are double. A sample value like 97.7
     * fits in either, but a float keeps only about seven significant digits.
     */
    private float bdc2Soc;
    private int bdc2Status;
    private float bdc1Soc;
    private String totalRevenue;
    private double edischargeTotal;
    private String totalRevenuetext;

    public int getBdc1Status() {
        return bdc1Status;
    }

    public void setBdc1Status(int bdc1Status) {
        this.bdc1Status = bdc1Status;
    }

    public int getBdc2Status() {
        return bdc2Status;
    }

    public void setBdc2Status(int bdc2Status) {
        this.bdc2Status = bdc2Status;
    }

    public float getBdc1Soc() {
        return bdc1Soc;
    }

    public void setBdc1Soc(float bdc1Soc) {
        this.bdc1Soc = bdc1Soc;
    }

    public String getTotalRevenuetext() {
        return totalRevenuetext;
    }

    public void setTotalRevenuetext(String totalRevenuetext) {
        this.totalRevenuetext = totalRevenuetext;
    }

    public double getEdischargeTotal() {
        return edischargeTotal;
    }

    public void setEdischargeTotal(double edischargeTotal) {
        this.edischargeTotal = edischargeTotal;
    }

    public String getTodayRevenue() {
        return todayRevenue;
    }

    public void setTodayRevenue(String todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public String getTodayRevenuetext() {
        return todayRevenuetext;
    }

    public void setTodayRevenuetext(String todayRevenuetext) {
        this.todayRevenuetext = todayRevenuetext;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public float getBdc2Soc() {
        return bdc2Soc;
    }

    public void setBdc2Soc(float bdc2Soc) {
        this.bdc2Soc = bdc2Soc;
    }

    public double getEdischargeToday() {
        return edischargeToday;
    }

    public void setEdischargeToday(double edischargeToday) {
        this.edischargeToday = edischargeToday;
    }

    public boolean isLost() {
        return lost;
    }

    public void setLost(boolean lost) {
        this.lost = lost;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
