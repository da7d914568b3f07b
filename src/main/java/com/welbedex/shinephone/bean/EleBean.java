package com.welbedex.shinephone.bean;

/**
 * A value with its unit.
 */
public class EleBean {
    private String unit;
    /**
     * The value is kept as text, so it is shown as given and not formatted here.
     */
    private String value;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
