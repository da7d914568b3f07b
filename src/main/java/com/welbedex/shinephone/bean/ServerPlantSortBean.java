package com.welbedex.shinephone.bean;

/**
 * A sort key of the plant list: column, order and its label.
 */
public class ServerPlantSortBean {
    /**
     * colNum, order and type are plain ints with no range check, and each value is kept as set.
     * All three read 0 when never set.
     */
    private int colNum;
    private int order;
    private String text;
    private int type;

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
