package com.selrator.wukit.kitapis;

/**
 * 固件升级操作接口
 *
 */
public interface KitStmUpgradeApi {

    /**
     * 询问版本更新

     * @return 设备支持更新，获取更新成功返回 true， 否则 false
     */
    boolean isNewVerionAvailable(int handle);

    /**
     * 开始升级

     * @return 升级命令发送结果
     */
    int stmUpgrade(int handle);
}
