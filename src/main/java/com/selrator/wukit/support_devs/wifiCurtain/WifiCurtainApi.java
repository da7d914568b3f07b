package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.clib.CommTimer;
import com.selrator.wukit.dev.BaseWifiDev;

import java.util.ArrayList;

/**
 * 窗帘电机类api
 */

public interface WifiCurtainApi {
    /**
     * 获取窗帘设备信息
     *
     * @return 窗帘设备信息
     */
    WifiCurtainInfo curtainGetInfo();

    /**
     * 窗帘停止/开/关
     *
     * @param status 窗帘状态
     * @return zhclRs
     */
    int curstainSetStatus(byte status);

    /**
     * 设置百分比
     *
     * @param location 百分比
     * @return zhclRs
     */
    int curtainSetLocation(byte location);

    /**
     * 遥控器绑定电机
     *
     * @param magic 电机的magic
     * @param index 遥控器索引
     * @param opt   绑定类型
     * @return zhclRs
     */
    int curtainBind(int magic, byte index, byte opt);

    /**
     * 设置类型
     *
     * @param type  类型
     * @param index 遥控器索引
     * @return zhclRs
     */
    int curtainTypeSet(byte type, byte index);

    /**
     * 校准方向
     *
     * @param dir 方向
     * @return zhclRs
     */
    int curtainSetDir(byte dir);

    /**
     * 设置定时器
     *
     * @param cur_info 定时器信息
     * @return zhclRs
     */
    int curtainTimerSet(CommTimer cur_info);

    /**
     * 刷新定时器
     *
     * @return zhclRs
     */
    int curtainTimerRefresh();

    /**
     * 删除定时器
     *
     * @param id 定时器id
     * @return zhclRs
     */
    int curtainTimerDel(byte id);

    /**
     * 可供绑定的窗帘设备
     *
     * @param magic 电机的magic
     * @return 可绑定的设备列表
     */
    ArrayList<BaseWifiDev> curtainBindables(int magic);
}
