package com.welbedex.shinephone.bean;

/**
 * One row of the OSS device detail page; type picks the row layout.
 */
public class OssDeviceDeticalBean {
    private String name1;
    /**
     * name1 and value1 are the two texts a row shows; type defaults to 0.
     */
    private int type;
    private String value1;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }
}
