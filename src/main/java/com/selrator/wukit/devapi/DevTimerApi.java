package com.selrator.wukit.devapi;

import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibTimerInfo;

//定时器能力集
public interface DevTimerApi {
   //定时器信息读取
    ClibTimerInfo timerGetInfo();
   //定时器刷新
    int timerRefresh();
   //定时器设置
    int timerSet(ClibBaseTimer baseTimer);
   //定时器删除
    int timerDelete(byte index);
}
