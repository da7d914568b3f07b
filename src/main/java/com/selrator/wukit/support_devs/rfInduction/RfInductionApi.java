package com.selrator.wukit.support_devs.rfInduction;

/**
 * RF红外
 *
 */
public interface RfInductionApi {

    /**
     * 获取红外信息（如报警信息，电池信息等）
     *
     * @return 红外具体信息
     */
    RfInducationInfo rfInductionGetInfo();

    /**
     * 开关布防功能
     *
     * @param action true开启，false关闭
     * @return 错误码
     */
    int armInduction(boolean action);

    /**
     * 修改预热时间
     *
     * @param warmtime 预热时间（秒）
     * @return 错误码
     */
    int rfInductionWarmTime(int warmtime);

    /**
     * 查询历史
     *
     * @param lastTimeStamp 最近一次查询的结果的，如果是首次查询，则传0
     * @return 错误码
     */
    int rfinducationHistory(int lastTimeStamp);

    /**
     * 查询历史（新）
     *
     * @param index 查询的索引
     * @return 错误码
     */
    int rfInductionNewHistory(int index);
}
