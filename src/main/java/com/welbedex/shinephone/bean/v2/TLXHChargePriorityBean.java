package com.welbedex.shinephone.bean.v2;

/**
 * One time slot of the TLX-H charge priority.
 */
public class TLXHChargePriorityBean {
    /**
     * isEnableA and isEnableAIndex are separate fields that nothing here keeps in step, so set
     * both together.
     */
    private String isEnableA;
    private int isEnableAIndex;
    /**
     * The same rule holds for isEnableB and isEnableBIndex.
     */
    private String isEnableB;
    private int isEnableBIndex;
    /**
     * timeNum is not derived from timePeriod; each keeps whatever was last set.
     */
    private int timeNum;
    private String timePeriod;

    public String getIsEnableA() {
        return isEnableA;
    }

    public void setIsEnableA(String isEnableA) {
        this.isEnableA = isEnableA;
    }

    public int getIsEnableAIndex() {
        return isEnableAIndex;
    }

    public void setIsEnableAIndex(int isEnableAIndex) {
        this.isEnableAIndex = isEnableAIndex;
    }

    public String getIsEnableB() {
        return isEnableB;
    }

    public void setIsEnableB(String isEnableB) {
        this.isEnableB = isEnableB;
    }

    public int getIsEnableBIndex() {
        return isEnableBIndex;
    }

    public void setIsEnableBIndex(int isEnableBIndex) {
        this.isEnableBIndex = isEnableBIndex;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }
}
