package com.selrator.wukit.kitapis;

/**
 * udp接入方法设备支持的UDP API

 */
public interface KitCommUdpApi {

    /**
     * 获取数据是否有效
     * @param handle 设备handle
     * @return true 数据有效，false 无效
     */
    boolean isDataValid(int handle);

    /**
     * 判断system信息是否有效
     * @param handle 设备handle
     */
    boolean isSysVersionValid(int handle);
    /**
     * 判断是否支持stm升级
     * @param handle 设备handle
     */
    boolean isSupprotStmUpdate(int handle);

    /**
     * 判断是否支持设备复位
     * @param handle 设备handle
     */
    boolean isSupportReset(int handle);

    /**
     * 判断是否支持Wifi设置
     * @param handle 设备handle
     */
    boolean isSupportWifiSet(int handle);
}
