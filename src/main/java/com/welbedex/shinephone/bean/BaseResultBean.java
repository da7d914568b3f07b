package com.welbedex.shinephone.bean;

/**
 * Plain reply with a result code and a message.
 */
public class BaseResultBean {
    private String msg;
    /**
     * There are no setters; both fields keep their defaults, null and 0, until filled.
     */
    private int result;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }
}
