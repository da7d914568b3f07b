/*
 * Pairs one Plant from ServerPlantListBean with column data, a title and two integer counters, for
 * a table row or cell; it only stores and returns values, with the int fields defaulting to 0 and
 * the others to null.
 */
package com.welbedex.shinephone.bean;

public class ServerPlantTableListBean {

    private String colTitle;
    private int colCount;
    private int colNum;

    private ServerPlantListBean.Plant plant;

    public ServerPlantListBean.Plant getPlant() {
        return plant;
    }

    public void setPlant(ServerPlantListBean.Plant plant) {
        this.plant = plant;
    }

    public String getColTitle() {
        return colTitle;
    }

    public void setColTitle(String colTitle) {
        this.colTitle = colTitle;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

}
