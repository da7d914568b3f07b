package com.selrator.wukit.support_devs.rfInduction;

/**
 * 红外设备（如RF红外门磁）
 *
 */
public interface KitRfInductionApi {

    /**
     * 获取红外信息（如报警信息，电池信息等）
     *
     * @param handle RF设备handle
     * @return 红外具体信息
     */
    RfInducationInfo rfInductionGetInfo(int handle);

    /**
     * 开关布防功能
     *
     * @param handle RF设备handle
     * @param action true开启，false关闭
     * @return 错误码
     */
    int armInduction(int handle, boolean action);

    /**
     * 修改预热时间
     *
     * @param handle RF设备handle
     * @param warmtime 预热时间（秒）
     * @return 错误码
     */
    int rfInductionWarmTime(int handle, int warmtime);

    /**
     * 查询历史
     *
     * @param handle RF设备handle
     * @param lastTimeStamp 最近一次查询的结果的，如果是首次查询，则传0
     * @return 错误码
     */
    int rfinducationHistory(int handle, int lastTimeStamp);

    /**
     * 查询历史（新）
     *
     * @param handle RF设备handle
     * @param index 查询的索引
     * @return 错误码
     */
    int rfInductionNewHistory(int handle, int index);
}
