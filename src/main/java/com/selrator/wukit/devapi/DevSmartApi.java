package com.selrator.wukit.devapi;

import com.selrator.wukit.clibinterface.ClibAirconSmartOffParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartOnParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibSmartInfo;

//智能能力集
public interface DevSmartApi {
    //智能信息读取
    ClibSmartInfo smartGetInfo();

    //定时开机使能选择
    int smartSetPowerOnEnable(boolean enable);
    //定时开机参数设置
    int smartSetPowerOnParam(ClibAirconSmartOnParam param);

    //定时关机使能选择
    int smartSetPowerOffEnable(boolean enable);
    //定时关机参数设置
    int smartSetPowerOffParam(ClibAirconSmartOffParam param);

    //睡眠使能选择
    int smartSetSleepEnable(boolean enable);
    //睡眠参数设置
    int smartSetSleepParam(ClibAirconSmartSleepParam param);

}
