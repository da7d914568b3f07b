package com.welbedex.shinephone.bean.eventbus;

/**
 * The device to move to another room.
 */
public class HomeRoomTransBean {
    private String devId;
    private String devType;
    /**
     * roomId is the room the device moves to, and it reads 0 until set. devId and devType together
     * name the device.
     */
    private int roomId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
