/*
 * Holds per-day electricity readings, with a day count, the time of the newest day, and a validity
 * flag.
 */
package com.selrator.clib;

public class ElecDaysStatInfo
{          

   public int days_count; // 天数
   public int nearest_data_time; // 最新一天数据的时间
   public short[] elec_data; // 为0表示非法，大于0表示前面相应星期的电量，如前N天的在前面  
   public boolean is_info_valid;
}
