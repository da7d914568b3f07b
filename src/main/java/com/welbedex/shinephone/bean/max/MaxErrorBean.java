package com.welbedex.shinephone.bean.max;

/**
 * One entry of a MAX inverter's error history: the code and when it happened.
 */
public class MaxErrorBean {
    private int errCode;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * The time parts are stored exactly as given, with no range check and no shift of month or
     * day. The class has no setters, so an entry does not change after it is built.
     */
    public MaxErrorBean(int errCode, int year, int month, int day, int hour, int minute, int second) {
        this.errCode = errCode;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
