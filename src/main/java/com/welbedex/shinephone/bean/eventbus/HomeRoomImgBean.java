package com.welbedex.shinephone.bean.eventbus;

/**
 * Carries the picture chosen for a room.
 */
public class HomeRoomImgBean {
    /**
     * roomId and type read 0 until set. Set both before posting, since 0 may be taken as a real
     * value.
     */
    private int roomId;
    /**
     * roomImgPath stays null until a picture is chosen.
     */
    private String roomImgPath;
    private int type;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomImgPath() {
        return roomImgPath;
    }

    public void setRoomImgPath(String roomImgPath) {
        this.roomImgPath = roomImgPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
