package com.welbedex.shinephone.bean.smarthome;

/**
 * One option of the air-conditioner settings (mode, wind, ...).
 */
public class AirconditionCwbean {
    private String name;
    /**
     * res is an int resource id, 0 when unset.
     */
    private int res;
    /**
     * selectBean is false by default, so no option is chosen until one is set.
     */
    private boolean selectBean;
    private int paramId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isSelectBean() {
        return selectBean;
    }

    public void setSelectBean(boolean selectBean) {
        this.selectBean = selectBean;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }
}
