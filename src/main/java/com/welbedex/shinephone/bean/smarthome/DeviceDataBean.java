/*
 * Describes one displayed data item for a device: its type, icon id, value, item name, text color
 * and unit, each with a plain getter and setter.
 */
package com.welbedex.shinephone.bean.smarthome;

public class DeviceDataBean {

    private String devType;
    private int iconId;
    /**
     * data is an Object defaulting to the boxed Integer 0, so getData returns 0 rather than null
     * until setData runs; callers must check its runtime type before casting.
     */
    private Object data = 0;
    private String itemName;//item的名字
    private int textColor;//字体颜色
    private String unit;//设备数据单位

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
