package com.welbedex.shinephone.bean;

/**
 * One row of an energy detail table: a time and two values.
 */
public class EnergyDetialBean {
    private String time;
    /**
     * Both values are kept as unparsed text; what they mean depends on the table the row belongs
     * to.
     */
    private String value1;
    private String value2;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }
}
