/*
 * Holds a paramId and an address range from startAddr to endAddr, along with three identifier
 * strings (serialNum, devictTypeStr, dataLogSn), all read and written through plain accessors.
 */
package com.welbedex.shinephone.bean.v2;

public class NewSetReadBean {


    /**
     * startAddr : 32
     * paramId : C0
     * endAddr : 34
     */
    
    private String serialNum;
    

    private String paramId;
    /**
     * -1 marks an address that has not been set yet, which keeps it distinct from a real address
     * such as 0. The sample sets 32 and 34.
     */
    private int startAddr = -1;
    private int endAddr = -1;
    private String devictTypeStr;
    /**
     * Starts as an empty string rather than null, so getDataLogSn returns non-null unless
     * setDataLogSn is given null. serialNum, paramId and devictTypeStr start null.
     */
    private String dataLogSn = "";

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public int getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(int startAddr) {
        this.startAddr = startAddr;
    }

    public int getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(int endAddr) {
        this.endAddr = endAddr;
    }

    public String getDevictTypeStr() {
        return devictTypeStr;
    }

    public void setDevictTypeStr(String devictTypeStr) {
        this.devictTypeStr = devictTypeStr;
    }

    public String getDataLogSn() {
        return dataLogSn;
    }

    public void setDataLogSn(String dataLogSn) {
        this.dataLogSn = dataLogSn;
    }
}
