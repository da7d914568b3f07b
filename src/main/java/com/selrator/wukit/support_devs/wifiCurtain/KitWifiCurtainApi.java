package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.clib.CommTimer;
import com.selrator.wukit.dev.BaseWifiDev;

import java.util.ArrayList;

/**
 * 窗帘设备api
 */

public interface KitWifiCurtainApi {
    /**
     * 获取窗帘设备信息
     *
     * @param handle 窗帘设备句柄
     * @return 窗帘设备信息
     */
    WifiCurtainInfo curtainGetInfo(int handle);

    /**
     * 窗帘停止/开/关
     *
     * @param handle 窗帘设备句柄
     * @param status 窗帘状态
     * @return zhclRs
     */
    int curstainSetStatus(int handle, byte status);

    /**
     * 设置百分比
     *
     * @param handle   窗帘设备句柄
     * @param location 百分比
     * @return zhclRs
     */
    int curtainSetLocation(int handle, byte location);


    /**
     * 遥控器绑定电机
     *
     * @param handle 窗帘设备句柄
     * @param magic  电机的magic
     * @param index  遥控器索引
     * @param opt    绑定类型
     * @return zhclRs
     */
    int curtainBind(int handle, int magic, byte index, byte opt);

    /**
     * 设置类型
     *
     * @param handle 窗帘设备句柄
     * @param type   类型
     * @param index  遥控器索引
     * @return zhclRs
     */
    int curtainTypeSet(int handle, byte type, byte index);

    /**
     * 校准方向
     *
     * @param handle 窗帘设备句柄
     * @param dir    方向
     * @return zhclRs
     */
    int curtainSetDir(int handle, byte dir);

    /**
     * 设置定时器
     *
     * @param handle   窗帘设备句柄
     * @param cur_info 定时器信息
     * @return zhclRs
     */
    int curtainTimerSet(int handle, CommTimer cur_info);

    /**
     * 刷新定时器
     *
     * @param handle 窗帘设备句柄
     * @return zhclRs
     */
    int curtainTimerRefresh(int handle);

    /**
     * 删除定时器
     *
     * @param handle 窗帘设备句柄
     * @param id     定时器id
     * @return zhclRs
     */
    int curtainTimerDel(int handle, byte id);

    /**
     * 可供绑定的窗帘设备
     *
     * @param handle 窗帘设备句柄
     * @param magic  电机的magic
     * @return 可绑定的设备列表
     */
    ArrayList<BaseWifiDev> curtainBindables(int handle, int magic);
}
