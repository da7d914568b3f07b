package com.selrator.wukit.kitapis;

import com.selrator.wukit.clibinterface.ClibElecInfo;

/**
 * 智能插座设备接口
 *

 */
public interface KitElecApi {

    /**
     * 刷新电表数据
     * @return 错误码
     */
    int elecRefresh(int handle) ;

    /**
     * 获取电表信息
     * @return 电表信息
     */
    ClibElecInfo elecGetInfo(int handle);

    /**
     * 设置当前电量
     * @param handle 设备handle
     * @param amoutKWs  当前电量
     * @return 错误码
     */
    int elecJustify(int handle, short amoutKWs) ;

    /**
     * 设置峰时电价时间
     * @param handle 设备handle
     * @param hours  设置的小时
     * @param minutes 设置的分钟
     * @return 错误码
     */
    int elecSetPeakTime(int handle, short hours, short minutes);

    /**
     * 设置谷时电价时间
     * @param handle 设备handle
     * @param hours  设置的小时
     * @param minutes 设置的分钟
     * @return 错误码
     */
    int elecSetValleyTime(int handle, short hours, short minutes);

    /**
     * 设置峰值电价
     * @param handle 设备handle
     * @param price 电价
     * @return 错误码
     */
    int elecSetPeakPrice(int handle, int price);

    /**
     * 设置谷值电价
     * @param handle 设备handle
     * @param price 电价
     * @return 错误码
     */
    int elecSetValleyPrice(int handle, int price);

    /**
     * 清除电力数据
     * @param handle 设备handle
     * @return 错误码
     */
    int elecClear(int handle);

}
