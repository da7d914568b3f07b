package com.selrator.wukit.devapi;

import com.selrator.wukit.clibinterface.ClibElecInfo;

//电量接口
public interface DevElecApi {
   // 电量获取数据
   ClibElecInfo elecGetInfo();
   //电量清空
   int elecClear();
   //电量校准
   int elecJustify(short d);
   //电量刷新
   int elecRefresh();
   //峰价设置
   int elecSetPeakPrice(int price);
   //峰时段设置
   int elecSetPeakTime(short start_time, short end_time);
   //谷价设置
   int elecSetValleyPrice(int price);
   //谷时段设置
   int elecSetValleyTime(short start_time, short end_time);
}
