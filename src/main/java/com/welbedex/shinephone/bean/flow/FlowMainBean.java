package com.welbedex.shinephone.bean.flow;

/**
 * A datalogger whose data plan can be renewed, with its fee.
 */
public class FlowMainBean {
    private String datalogSn;
    /**
     * The fee is a whole number as an int. A sum over many loggers can be added without parsing.
     */
    private int simRenewFee;
    /**
     * check is local selection state. It starts false and is changed only through setCheck.
     */
    private boolean check;

    public String getDatalogSn() {
        return datalogSn;
    }

    public int getSimRenewFee() {
        return simRenewFee;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
