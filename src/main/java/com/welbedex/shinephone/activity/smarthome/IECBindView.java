package com.welbedex.shinephone.activity.smarthome;

/**
 * View side of network configuration. Pages are shown and hidden only through these calls, and
 * progress arrives with a count of steps that succeeded.
 */
public interface IECBindView {
    //显示配网成功的界面父布局
    void showSuccessPage(String deviceId);
    //显示配网失败的界面父布局
    void showFailurePage();
    //显示连接设备的父布局
    void showConnectPage();
    //隐藏配网的主布局
    void hideMainPage();
    //显示配网成功的提示信息
    void showConfigSuccessTip();
    //显示配网失败的提示信息
    void showNetWorkFailurePage();
    //显示配网失败显示子布局
    void showSubPage();
    //隐藏配网失败子布局
    void hideSubPage();
    //显示配网的主布局
    void showMainPage();
    //显示配网的进度
    void setConnectProgress(float progress, int connectStepSuccCount);
    //显示配网成功的最终提示
    void showBindDeviceSuccessFinalTip();
    //绑定设备成功调用 提示开始查找设备
    void showDeviceFindTip(String deviceId);
    //修改配网界面的设备名称
    void setAddDeviceName(String name);
    //显示绑定成功的信息界面
    void showBindDeviceSuccessTip();
}
