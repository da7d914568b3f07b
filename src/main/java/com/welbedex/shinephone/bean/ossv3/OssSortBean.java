package com.welbedex.shinephone.bean.ossv3;

/**
 * A sort key of an OSS list: column, direction and its label.
 */
public class OssSortBean {
    /**
     * colNum picks the column and sortType the direction. Both are plain ints defaulting to 0, so
     * an unset sort reads as column 0 with direction 0.
     */
    private int colNum;
    private int sortType;
    private String title;

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
