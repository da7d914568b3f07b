package com.welbedex.shinephone.bean.max;

/**
 * One entry of a MAX inverter's error history.
 */
public class MaxErrorBean {
    private int errCode;

    public int getErrCode() {
        return errCode;
    }
}
