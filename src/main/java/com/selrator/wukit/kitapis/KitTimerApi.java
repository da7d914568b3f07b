package com.selrator.wukit.kitapis;

import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibTimerInfo;

/**
 * 电力定时设备接口
 *
 */
public interface KitTimerApi {

    /**
     * 定时刷新
     * @param handle 设备handle
     * @return 命令发送结果
     */
    int timerRefresh(int handle) ;

    /**
     * 获取定时信息
     * @param handle 设备handle
     * @return 定时信息
     */
    ClibTimerInfo timerGetInfo(int handle);

    /**
     * 设置定时信息
     * @param handle 设备handle
     * @param pTimer  定时信息参数
     * @return 命令发送结果
     */
    int timerSet(int handle, ClibBaseTimer pTimer);
    /**
     * 删除定时器
     * @param handle 设备handle
     * @param inId   定时器id
     * @return 命令发送结果
     */
    int timerDelete(int handle, byte inId);

}
