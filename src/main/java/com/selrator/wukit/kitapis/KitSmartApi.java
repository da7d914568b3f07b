package com.selrator.wukit.kitapis;

import com.selrator.wukit.clibinterface.ClibAirconSmartOffParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartOnParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibSmartInfo;

/**
 * 智能定时设备接口
 *
 */
public interface KitSmartApi {

    /**
     * 获取智能信息
     * @param handle 设备handle
     * @return 智能信息结构体
     */
    ClibSmartInfo smartGetInfo(int handle);
    /**
     * 关机控制
     * @param handle 设备handle
     * @param enable 控制开关
     * @return 发送命令结果
     */
    int smartSetPowerOffEnable(int handle, boolean enable);

    /**
     * 开机控制开关
     * @param handle 设备handle
     * @param enable 控制开关
     * @return 发送命令结果
     */
    int smartSetPowerOnEnable(int handle, boolean enable);

    /**
     * 睡眠控制
     * @param handle 设备handle
     * @param enable 睡眠控制
     * @return 发送命令结果
     */
    int smartSetSleepEnable(int handle, boolean enable);

    /**
     * 睡眠参数设置
     * @param handle 设备handle
     * @param sleepParam 睡眠参数信息
     * @return 发送命令结果
     */
    int smartSetSleepParam(int handle, ClibAirconSmartSleepParam sleepParam);

    /**
     * 关机参数设置
     * @param handle 设备handle
     * @param offParam 关机参数信息
     * @return 发送命令结果
     */
    int smartSetPowerOffParam(int handle, ClibAirconSmartOffParam offParam);

    /**
     * 开机参数设置
     * @param handle 设备handle
     * @param onParam 开机参数信息
     * @return 发送命令结果
     */
    int smartSetPowerOnParam(int handle, ClibAirconSmartOnParam onParam);

}
