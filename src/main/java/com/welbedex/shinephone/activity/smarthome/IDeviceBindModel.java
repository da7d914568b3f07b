/*
 * Declares the steps of a device network-setup flow: start, cancel, send AP or EC settings, and
 * report failure.
 */
package com.welbedex.shinephone.activity.smarthome;

public interface IDeviceBindModel {
    //开始连接的动作
    void start();
    //取消
    void cancel();
    //发送AP套餐
    void setAP(String apName, String apPwd, String deviceId);
    //发送EC套餐
    void setEC(String apName, String apPwd, String deviceId);
    //配网失败
    void configFailure();
}
