package com.welbedex.shinephone.bean.mix;

/**
 * A mix device's model data and details, passed on to its parameter page.
 */
public class MixParamsBean {
    /**
     * Apparent power is kept as text exactly as received; no unit or parsing is applied here.
     */
    private String apparentPower;
    private MixBean mixBean;
    private MixDetailBean mixDetailBean;

    public String getApparentPower() {
        return apparentPower;
    }

    public MixBean getMixBean() {
        return mixBean;
    }

    public MixDetailBean getMixDetailBean() {
        return mixDetailBean;
    }
}
