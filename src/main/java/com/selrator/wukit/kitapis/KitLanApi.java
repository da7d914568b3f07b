package com.selrator.wukit.kitapis;

import com.selrator.wukit.user.KitLanDev;

import java.util.ArrayList;

/**
 * 定义了局域网特性的api
 *
 */
public interface KitLanApi {

    /**
     * 开始探测设备
     */
    void startProbe();
    /**
     * 停止探测设备
     */
    void stopProbe();
    /**
     * 获取局域网所有设备信息
     */
    ArrayList<KitLanDev> getLanDevInfo();
}
