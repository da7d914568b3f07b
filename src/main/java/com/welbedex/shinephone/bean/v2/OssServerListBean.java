package com.welbedex.shinephone.bean.v2;

/**
 * An OSS server with its names and url.
 */
public class OssServerListBean {
    /**
     * With no setters these keep their defaults (null, and 0 for id) unless filled from outside
     * this class.
     */
    private String cnName;
    private String enName;
    private int id;
    private String url;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
