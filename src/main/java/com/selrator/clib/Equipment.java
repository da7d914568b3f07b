/*
 * Describes one device attached to an area, extending Obj. It holds plain int type codes, RF and
 * custom-IR flag values, and per-device state: handles, group number, keys, alarm info and
 * repeater flags. The class has no methods and checks nothing, so any int can sit in dev_type or
 * the flags. Keep the codes apart when adding one, since the groups share a single number space
 * from 1 to 255.
 */
package com.selrator.clib;

public class Equipment extends Obj
{
    /**
     * Plain detector codes run 1 to 7; each matching CL_RT_DB_ code below is 20 higher, for
     * example smoke 1 becomes 21 and emergency button 7 becomes 27.
     */
    public final static int CL_RT_SMOKE_DETECTOR              = 1;
    public final static int CL_RT_GAS_LEAK_DETECTOR           = 2;
    public final static int CL_RT_INFRARED_DETECTOR           = 3;
    public final static int CL_RT_DOOR_SENSOR                 = 4;
    public final static int CL_RT_WINDOW_SENSOR               = 5;
    public final static int CL_RT_INTELLIGENT_LOCK            = 6;
    public final static int CL_RT_EMERGENCY_BUTTON            = 7;
    public final static int CL_RT_LAMP                        = 102;
    public final static int CL_RT_PLUG                        = 101;
    public final static int CL_RT_CURTAIN                     = 100;
    public final static int CL_RT_SOUNDLIGHT                  = 120;
    public final static int CL_RT_SCENE_CONTROLLER            = 121;
    /**
     * 0xfe is 254, one below CL_RT_OTHER at 255, so both sit at the top of the one-byte range.
     */
    public final static int CL_RT_DIY                         = 0xfe;
    
    public final static int CL_RT_RF_CUSTOM                   = 103;
    public final static int CL_RT_RF_CUSTOM_TV                = 104;
    public final static int CL_RT_RF_CUSTOM_TVBOX             = 105;
    public final static int CL_RT_RF_CUSTOM_AIRCONDITION      = 106;
    public final static int CL_RT_RF_CUSTOM_INFR_CUSTOM       = 107;
                                                              
    public final static int CL_RT_DB_SMOKE_DETECTOR           = 21;  // 电吧烟感
    public final static int CL_RT_DB_GAS_LEAK_DETECTOR        = 22;  // 电吧气敏
    public final static int CL_RT_DB_INFRARED_DETECTOR        = 23;  // 电吧红外
    public final static int CL_RT_DB_DOOR_SENSOR              = 24;  // 电吧门磁
    public final static int CL_RT_DB_WINDOW_SENSOR            = 25;  // 电吧窗磁
    public final static int CL_RT_DB_INTELLIGENT_LOCK         = 26;  // 电吧智能锁
    public final static int CL_RT_DB_EMERGENCY_BUTTON         = 27;  // 电吧求救按钮
                                                              
    /**
     * CL_RT_DB_RF_ codes take 150 to 155, apart from the custom RF codes at 103 to 107 and the
     * base codes at 100 to 102.
     */
    public final static int CL_RT_DB_RF_LAMP                  = 150;
    public final static int CL_RT_DB_RF_PLUG                  = 151;
    public final static int CL_RT_DB_RF_CURTAIN               = 152;
    public final static int CL_RT_DB_RF_SOUND_LIGHT           = 155;
    public final static int CL_RT_DB_RF_DIMMING_LAMP          = 154;
    
    /**
     * CL_RT_W_ codes take 50 to 53, between the detector groups and the 100 and up range.
     */
    public final static int CL_RT_W_TV                        = 50;
    public final static int CL_RT_W_TVBOX                     = 51;
    public final static int CL_RT_W_AIRCONDITION              = 52;
    public final static int CL_RT_W_OTHER					  = 53;
                                                              
    public final static int CL_RT_OTHER                       = 255;
                                                              
    /**
     * Flag values 1 and 0 for an RF device; they are ints, not booleans.
     */
    public final static int IS_RF_EQ                          = 1;
    public final static int NOT_RF_EQ                         = 0;
    
    /**
     * Flag values 1 and 0 for a custom IR device, on the same 1 and 0 scheme as the RF pair.
     */
    public final static int IS_CUSTOM_IR_EQ                   = 1;
    public final static int NOT_CUSTOM_IR_EQ                  = 0;
    
    public final static int CONTROL_VIBRATOR_MITIME			  = 100;
    
    public int area_handle;
    public int local_id;
    public int dev_type;
    public int group_num;
    public boolean is_more_ctrl; // 是否多控设备
    public Key[] key;
    public AlarmInfo alarm_info;
    public int key_count;       // 0表示是报警设备，1是非多控开关，2是双控开关
    /**
     * One bit per group, as the existing comment says; a bit test such as (group_state >> n) & 1
     * reads group n.
     */
    public int group_state;     // 二进制位标识
    public int infr_slave_handle;
    public boolean is_rf_repeater;
    public boolean rf_repeater_on;
}
