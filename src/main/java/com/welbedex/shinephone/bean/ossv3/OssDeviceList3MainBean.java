/*
 * Bundles an OssDeviceManagerBean.Pager.Data object with a device type, a column title, a column
 * count, a column number and an array of title strings. It holds no logic: each getter returns
 * what its setter last stored, and fields never set read as 0 or null.
 */
package com.welbedex.shinephone.bean.ossv3;

public class OssDeviceList3MainBean {
    private OssDeviceManagerBean.Pager.Data mTotalBean;
    private int deviceType;
    private String colTitle;
    private int colCount;
    /**
     * Stored and returned by reference, so edits made to the array after setTotalTitle show up in
     * getTotalTitle.
     */
    private String[] mTotalTitle;
    private int colNum;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String[] getTotalTitle() {
        return mTotalTitle;
    }

    public void setTotalTitle(String[] totalTitle) {
        mTotalTitle = totalTitle;
    }

    public OssDeviceManagerBean.Pager.Data getTotalBean() {
        return mTotalBean;
    }

    public void setTotalBean(OssDeviceManagerBean.Pager.Data totalBean) {
        mTotalBean = totalBean;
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
