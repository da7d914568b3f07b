/*
 * Holds one set of values for a device screen as a plain mutable bean: two nested beans from the
 * mix package plus several string values, some paired with a companion ending in "text". No method
 * computes, parses or checks anything; each getter returns exactly what the matching setter last
 * stored, and every field is null until set.
 */
package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.mix.MixBean;
import com.welbedex.shinephone.bean.mix.MixDetailBean;

public class SPA3000ParamsBean {

    private String totalRevenuetext;
    /**
     * Reuses MixBean as the type of the main record; the field keeps whatever reference the setter
     * was given, so changes made through that object are seen here too.
     */
    private MixBean spaBean;
    private MixDetailBean spaDetailBean;
    /**
     * Kept as a string like every scalar here, so a caller that needs a number must parse it and
     * handle null or non-numeric text itself.
     */
    private String edischarge1Totaltext;
    private String todayRevenue;
    private String todayRevenuetext;
    private String totalRevenue;
    private String apparentPower;
    private String edischarge1Todaytext;

    public String getTotalRevenuetext() {
        return totalRevenuetext;
    }

    public void setTotalRevenuetext(String totalRevenuetext) {
        this.totalRevenuetext = totalRevenuetext;
    }

    public String getEdischarge1Totaltext() {
        return edischarge1Totaltext;
    }

    public void setEdischarge1Totaltext(String edischarge1Totaltext) {
        this.edischarge1Totaltext = edischarge1Totaltext;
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

    public String getApparentPower() {
        return apparentPower;
    }

    public void setApparentPower(String apparentPower) {
        this.apparentPower = apparentPower;
    }

    public String getEdischarge1Todaytext() {
        return edischarge1Todaytext;
    }

    public void setEdischarge1Todaytext(String edischarge1Todaytext) {
        this.edischarge1Todaytext = edischarge1Todaytext;
    }

    public MixBean getSpaBean() {
        return spaBean;
    }

    public void setSpaBean(MixBean spaBean) {
        this.spaBean = spaBean;
    }

    public MixDetailBean getSpaDetailBean() {
        return spaDetailBean;
    }

    public void setSpaDetailBean(MixDetailBean spaDetailBean) {
        this.spaDetailBean = spaDetailBean;
    }
}
