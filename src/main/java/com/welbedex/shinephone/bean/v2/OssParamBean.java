package com.welbedex.shinephone.bean.v2;

/**
 * A column that an OSS list can show; select marks a shown one.
 */
public class OssParamBean {
    private int number;
    /**
     * Defaults to false, so a new column stays hidden until setSelect(true) is called.
     */
    private boolean select;
    private String title;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
