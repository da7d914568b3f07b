/*
 * Plain data holder for a thermostat's power flag, set and room temperatures in Celsius, fan gear,
 * work mode, current scene and per-scene settings. Each group of constants ends with a _MAX value
 * one past its last code. For example, gears run 0 to 3 and YL_TS_GEAR_MAX is 4.
 */
package com.selrator.clib;

/**
 * 温控信息
 */
public class TmcYLInfo {
  public final static int YL_TEMP_MAX = 30; //最高的设置温度
  /**
   * Set temperatures run from 10 to 30; LOW, MID and DEFAULT all lie inside that range.
   */
  public final static int YL_TEMP_MIN = 10; //最低的设置温度
  public final static int YL_TEMP_LOW = 17; //低的设置温度
  public final static int YL_TEMP_MID = 24; //中的设置温度
  public final static int YL_TEMP_DEFAULT = 23; //默认的设置温度

  //风速模式
  public final static int YL_TS_GEAR_AUTO = 0;
  public final static int YL_TS_GEAR_LOW = 1;
  public final static int YL_TS_GEAR_MIDDLE = 2;
  public final static int YL_TS_GEAR_HIGH = 3;
  public final static int YL_TS_GEAR_MAX = 4;

  //功能模式
  public final static int YL_TS_FUNC_MODE_HAND = 0;

  public final static int YL_TS_FUNC_MODE_PROG = 1;

  public final static int YL_TS_FUNC_MODE_COMF = 2;
  public final static int YL_TS_FUNC_MODE_SAVE = 3;
  public final static int YL_TS_FUNC_MODE_LEAVE = 4;

  public final static int YL_TS_FUNC_MODE_SMART = 5;
  public final static int YL_TS_FUNC_MODE_MAX = 6;

  //工作模式
  public final static int YL_TS_MODE_FAN = 0;
  public final static int YL_TS_MODE_COOL = 1;
  public final static int YL_TS_MODE_HEAT = 2;
  public final static int YL_TS_MODE_MAX = 3;

  public boolean  onoff;          //开关， false表示关闭，true表示开启
  public int  temp;            //温控的实际设置温度, 摄氏度为单位
  public int  room_temp;       //当前环境温度, 摄氏度为单位
  public int  gear;            //风速模式, 四档
  public int  work_mode;       //工作模式
  public int  cur_scene;       //当前场景， 0 手动(即测试场景)，1 生活场景，2 舒适场景,3 节能场景,4 离家场景,5 智能场景

  /**
   * Per-scene temperature and gear settings, each held as a TmcSetScene.
   */
  public TmcSetScene[] scene;
}
