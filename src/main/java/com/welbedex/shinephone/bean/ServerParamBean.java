package com.welbedex.shinephone.bean;

/**
 * A column that the plant list can show; select marks a shown one.
 */
public class ServerParamBean {
    /**
     * number stays 0 until it is set.
     */
    private int number;
    private String title;
    /**
     * select is false by default, so a new column starts out not shown.
     */
    private boolean select;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
