/*
 * Extends BaseDeviceBean with a thermostat's state: a mode string, lock and on/off values as ints,
 * room, set and floor temperatures and total electricity as doubles, and power as an int. No
 * accessor converts or checks its value.
 */
package com.welbedex.shinephone.bean.smarthome;

public class ThermostatBean extends BaseDeviceBean {
    private String mode;
    /**
     * isLock and onOff are ints rather than booleans and default to 0; setIsLock pairs with
     * getIsLock, not with an is-prefixed getter.
     */
    private int isLock;
    private double roomTemp;
    private double setTemp;
    /**
     * power is an int, unlike the double temperatures, so a fractional power value cannot be
     * stored without a cast.
     */
    private int power;
    private double floorTemp;
    private int onOff;
    private double totalEle;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public double getRoomTemp() {
        return roomTemp;
    }

    public void setRoomTemp(double roomTemp) {
        this.roomTemp = roomTemp;
    }

    public double getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(double setTemp) {
        this.setTemp = setTemp;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public double getFloorTemp() {
        return floorTemp;
    }

    public void setFloorTemp(double floorTemp) {
        this.floorTemp = floorTemp;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public double getTotalEle() {
        return totalEle;
    }

    public void setTotalEle(double totalEle) {
        this.totalEle = totalEle;
    }
}
