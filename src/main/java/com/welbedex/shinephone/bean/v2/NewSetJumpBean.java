package com.welbedex.shinephone.bean.v2;

/**
 * Sticky event that tells a settings editor which setting of which device to edit.
 */
public class NewSetJumpBean {
    /**
     * As a sticky event, the last posted instance is delivered to every later subscriber until it
     * is removed.
     */
    private String defaultJson;
    private String deviceSn;
    private int deviceType;
    private String id;
    private int itemPos;
    private String[][] items;
    private String range;
    private String[] ranges;
    private int serverType;
    private String title;
    private String[] titles;
    private String unit;
    private String[] units;
    private int position;

    public String getDefaultJson() {
        return defaultJson;
    }

    public void setDefaultJson(String defaultJson) {
        this.defaultJson = defaultJson;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemPos() {
        return itemPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    /**
     * This returns the stored array itself, not a copy, so a receiver editing it changes the
     * event's data.
     */
    public String[][] getItems() {
        return items;
    }

    public void setItems(String[][] items) {
        this.items = items;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * ranges, titles, units and serverType have getters only. Code that builds this event leaves
     * them null or 0.
     */
    public String[] getRanges() {
        return ranges;
    }

    public int getServerType() {
        return serverType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getTitles() {
        return titles;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String[] getUnits() {
        return units;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
