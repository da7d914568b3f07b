/*
 * Plain data holder for a thermostat: its current mode as one of the JT_MODE codes below
 * JT_MODE_MAX, the room and target temperatures, per-mode temperatures and hold times, holiday day
 * counts and a schedule array. JNB_TEMP_MIN and JNB_TEMP_MAX give a 5 to 30 range.
 */
package com.selrator.clib;

/**
 * 温控
 */
public class TmcJNBInfo {
  //功能模式
  public static final int JT_MODE_OFF = 0;
  public static final int JT_MODE_DEFORST = 1;
  public static final int JT_MODE_HOLD_COMFORTABLE = 2;
  public static final int JT_MODE_HOLD_ECONOMY = 3;
  public static final int JT_MODE_AUTO = 4;
  public static final int JT_MODE_HOLIDAY = 5;
  public static final int JT_MODE_MAX = 6;

  public static final int JNB_TEMP_MAX = 30; //最高温度
  public static final int JNB_TEMP_MIN = 5; //最低温度

  public int temp_temperature;
  public int env_temperature;

  public int work_status;//当前状态   0-关  1-除霜乐 2-舒适  3-经济 4-自动 5-假期

  public int comfort_temperaute;
  public int economic_temperature;
  public int vacation_temperature;

  public int comfort_hold_time;
  public int economic_hold_time;
  public int vacation_days;
  public int vacation_remain_days; //剩余假期天数

  public int[]  scheduler;         //日程表
}
