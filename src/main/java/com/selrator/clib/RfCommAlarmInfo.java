/*
 * Holds one alarm's type, value and record time, plus int alarm codes grouped by device family;
 * the codes run from 8 to 14 and from 20 to 30, and 29 and 30 are declared before 20.
 */
package com.selrator.clib;

public class RfCommAlarmInfo {
    //与自动化绑定
    public static final int COM_ALARM_OPEN_DOOR = 11;//开门
    public static final int COM_ALARM_CLOSE_DOOR = 12;//关门
    //TX1报警
    public static final int COM_ALERM_UNEXPECT_VIBRATE = 8;//异常震动
    public static final int COM_ALERM_FORCE_OPEN_LOCK = 9;//强制开锁
    public static final int COM_ALERM_LOWER_BATTERY = 10;//电量低
    public static final int LOCK_ALARM_UNLOCK_TIMEOUT = 13;//开锁超时
    public static final int SOS_ALARM_PUSH = 14;//一键SOS
    
    public static final int CH2O_ALARM_EXCEED = 29;//甲醛浓度超标
    public static final int CH2O_ALARM_SAFE= 30;//甲醛浓度安全
    
    //TL报警
    public static final int HTL_ALARM_OPENDOOR = 20;//TL1，开门
    public static final int HTL_ALARM_CLOSEDOOR = 21;//TL1，关门
    public static final int HTL_ALARM_NOT_LOCK = 22;//TL1，未落锁
    public static final int HTL_ALARM_ERROR_PWD = 23;//输入错误密码
    public static final int HTL_ALARM_ROB = 24;//TL1，劫持报警
    public static final int HTL_ALARM_MECH_LOCK = 25;//TL1，机械锁开门报警
    public static final int HTL_ALARM_ERROR_FINGER = 26;//输入错误指纹
    public static final int HTL_ALARM_ERROR_CARD = 27;//输入错误卡(ID卡)
    
    //电梯门铃报警
    public static final int YT_ALARM_DOORBELL  = 28;//YT_TYPE_DOORBELL，门铃
    
    /**
     * A short; each int code above lies between 8 and 30, so any of them fits here without loss.
     */
    public short type;
    public int value;
    public int record_time;
}
