package com.welbedex.shinephone.bean.mix;

/**
 * Battery state and discharge totals of a mix or SPA device.
 */
public class MixDetailBean {
    private double edischarge1Today;
    private double edischarge1Total;
    /**
     * serialNum is the only settable field. The discharge totals read 0.0 until filled.
     */
    private String serialNum;
    /**
     * soc is a float here, while MixInfoBean keeps soc as a string.
     */
    private float soc;

    public double getEdischarge1Today() {
        return edischarge1Today;
    }

    public double getEdischarge1Total() {
        return edischarge1Total;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public float getSoc() {
        return soc;
    }
}
