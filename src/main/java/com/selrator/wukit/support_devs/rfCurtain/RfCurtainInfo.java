/*
 * Curtain slave info filled by KitCurtainDevType.convertCurtain. It holds the slave's own motor
 * data and handle, the bound partner's motor data and handle, and its timers.
 */
package com.selrator.wukit.support_devs.rfCurtain;

import com.selrator.clib.CommTimerInfo;
import com.selrator.clib.ZhMotorInfo;
import com.selrator.wukit.devdata.BaseRfDevinfo;

public class RfCurtainInfo extends BaseRfDevinfo {

    public ZhMotorInfo mCurInfo;
    public ZhMotorInfo mBindInfo;      // 绑定电机信息
    public int mBindHandle;  // 绑定电机句柄
    public CommTimerInfo mTimers;
    /**
     * Set only when the slave was found, and then equal to commonInfo.handle.
     */
    public int mCurHandle;

    public RfCurtainInfo(){
        super();
    }
}
