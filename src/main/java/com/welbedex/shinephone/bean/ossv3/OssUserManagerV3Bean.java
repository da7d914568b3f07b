/*
 * Same shape as OssPlantManagerV3Bean, but its data object is an OssUserManagerBean.Pager.Data
 * from the ossv2 package, kept with a device type, a column title, count and number, and an array
 * of title strings. Each getter returns what its setter last stored.
 */
package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;

public class OssUserManagerV3Bean {

    private OssUserManagerBean.Pager.Data mTotalBean;
    private int deviceType;
    private String colTitle;
    private int colCount;
    /**
     * Kept by reference; getTotalTitle returns this array itself, so edits by a caller show up
     * here.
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

    public OssUserManagerBean.Pager.Data getTotalBean() {
        return mTotalBean;
    }

    public void setTotalBean(OssUserManagerBean.Pager.Data totalBean) {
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
