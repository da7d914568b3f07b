/*
 * Lists the smart-home room and device commands, each as a key/value pair in which the key is
 * always "cmd" and the value is the command name.
 */
package com.welbedex.shinephone.util.smarthome;

public enum SmartHomeActionEnum {

    DELETEROOM("cmd", "deleteRoom"),//删除房间
    UPDATEROOM("cmd", "updateRoom"),//编辑房间
    ROOMLIST("cmd", "roomList"),//获取房间列表
    ADDDEVICE("cmd", "addDevice"),//添加房间设备
    DELETEDEVICE("cmd", "deleteDevice"),//删除房间设备
    ROOMINFO("cmd", "roomInfo"),//获取房间内设备信息
    DEVLIST("cmd", "devList"),//获取房间内设备列表
    UPDATEDEVICEROOM("cmd", "updateDeviceRoom"),//编辑房间内设备的名称或者房间
    ROOMELE("cmd", "roomEle"),//获取房间内设备用电量
    ACTIONRECORD("cmd", "actionRecord"),//设备近期操作记录
    ADDMMETER("cmd", "addAmmeter"),//添加智能电表设备
    ADDCHARGER("cmd", "addCharger"),//添加充电桩设备
    UPDAEdEVICE("cmd", "updateDevice"),//更新设备
    /**
     * 清空近期操作记录
     */
    EMPTYRECORD("cmd", "emptyRecord")
    ;
    private String key;
    private String value;

    private SmartHomeActionEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
    /**
     * The setters rewrite the single shared instance of a constant, so a change lasts for the
     * whole process and every user of that constant sees it.
     */
    public void setKey(String key) {
        this.key = key;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

}
