package com.selrator.wukit.devapi;

import com.selrator.wukit.clibinterface.ClibLedInfo;

//指示灯能力集
public interface DevLedApi {
    //指示灯信息读取
    ClibLedInfo ledGetInfo();
    //指示灯亮度设置
    int ledSetPower(int led_power);
    //指示灯颜色设置
    int ledSetColor(int r, int b);
}
