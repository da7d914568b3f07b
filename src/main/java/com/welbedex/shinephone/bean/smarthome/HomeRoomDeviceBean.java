package com.welbedex.shinephone.bean.smarthome;

/**
 * A device in a room with its state.
 */
public class HomeRoomDeviceBean {
    /**
     * current, voltage, roomTemp and setTemp are floats defaulting to 0.0 when absent.
     */
    private float current;
    private String devType;
    private String name;
    private int onoff;
    private int road;
    private int roomId;
    private String roomName;
    private float roomTemp;
    private float setTemp;
    private String sn;
    private float voltage;

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getRoad() {
        return road;
    }

    public void setRoad(int road) {
        this.road = road;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public float getRoomTemp() {
        return roomTemp;
    }

    public float getSetTemp() {
        return setTemp;
    }

    public String getSn() {
        return sn;
    }

    /**
     * sn decides equals and hashCode. Changing it while the object sits in a HashSet or is a
     * HashMap key makes lookups miss it.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    /** Rows are the same device when their ids match (the lists look devices up by id alone). */
    @Override
    public boolean equals(Object o) {
        // The key is sn, not a field named id. Two devices that both have a null sn count as
        // equal.
        return o instanceof HomeRoomDeviceBean && java.util.Objects.equals(sn, ((HomeRoomDeviceBean) o).sn);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(sn);
    }
}
