package com.welbedex.shinephone.bean.smarthome;

/**
 * Posted after a room was renamed.
 */
public class HomeRoomEvent {
    private String name;
    /**
     * roomId names the room that changed; name carries its new name.
     */
    private int roomId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
