/*
 * History record that adds type, value and extended type and value bytes to the index, timestamp
 * and valid fields it inherits. Equality and hashing use only index, timestamp and type, so two
 * records that differ only in value or the ex fields count as the same, for instance as keys in a
 * HashSet. toString prints all seven fields.
 */
package com.selrator.clib;

public class RfCommHistoryItem extends CommDevHisItem {
	private static final long serialVersionUID = 1L;
	//设备分支类型
	public final static int DEVICE_TYPE_MAGNET_DOORLOCK = 1;    //磁力锁设备
	public final static int DEVICE_TYPE_SECURITY = 2;    //安防设备
	public final static int DEVICE_TYPE_DETECTED = 3;// 监测器
    public final static int DEVICE_TYPE_CH2O = 4;// TX2甲醛检测仪
	//记录类型
    public final static byte TYPE_DOOR_ONOFF = 0x00;// 开关门
    public final static byte TYPE_FORCE_DOOR = 0x01;// 强制开门
    public final static byte TYPE_FORCE_LOCK = 0x02;// 强制关门
    public final static byte TYPE_LOW_POWER = 0x03;// 低电量
    public final static byte TYPE_LOCK_ONOFF = 0x04;//落锁
    public final static byte TYPE_HTL_LOCK_ONOFF = 0x05;//开关门落锁
    public final static byte TYPE_YT_INBREAK = 0x05;//电梯非法侵入动作
    public final static byte TYPE_YT_DOORBELL = 0x06;//电梯门铃
    public final static byte TYPE_DOOR_UNLOCK = 0x06;//开锁
    public final static byte TYPE_PWD_ERROR = 0x07;//密码输入错误
    public final static byte TYPE_CH2O_EXCEED = 0x07;//甲醛浓度超标
    public final static byte TYPE_CH2O_SAFE = 0x08;//甲醛浓度安全
    public final static byte TYPE_HIJACK = 0x08;//劫持
    public final static byte TYPE_MECHANICAL = 0x09;//机械锁开门报警
    public final static byte TYPE_FINGER_ERROR = 0x0a;//指纹错误
    public final static byte TYPE_CARD_ERROR = 0x0b;//卡id错误
    public final static byte TYPE_CH2O_AVG_DENSITY = 0x10;//24小时甲醛平均浓度
	//值
    public final static byte VALUE_FALSE = 0x00;// 状态为false
    public final static byte VALUE_TRUE = 0x01;// 状态为true
	public final static byte VALUE_YT_PWD_ERROR = 0x0e;//密码输入错误
	public final static byte VALUE_YT_FINGER_ERROR = 0x11;//输入错误指纹
	public final static byte VALUE_YT_CARD_ERROR = 0x0a;//输入错误卡
	//拓展类型(触发方式)
	public final static byte EX_TYPE_LOCK_APP = 0x01;// APP端
	public final static byte EX_TYPE_LOCK_REMOTER = 0x02;// 按钮
	public final static byte EX_TYPE_LOCK_MANUAL = 0x03;// 手动
	public final static byte EX_TYPE_LOCK_WIFI = 0x04;// WIFI
	public final static byte EX_TYPE_LOCK_SYSTEM = 0x05;// 系统
	public final static byte EX_TYPE_POWER_LOW = 0x01;// 低电量
	public final static byte EX_TYPE_POWER_EMPTY = 0x02;// 电量耗尽

    public byte type;
    public byte value;
    public byte ex_type;
    public byte ex_value;
    
    /**
     * Combines index, timestamp and type with the usual multiplier of 31, the same fields equals
     * compares, so equal items hash alike; overflow wraps. For index 1, timestamp 100 and type 2
     * the result is 33854.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + index;
        result = prime * result + timestamp;
        result = prime * result + type;
        return result;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * RfCommHistoryItem; the value and ex fields are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RfCommHistoryItem other = (RfCommHistoryItem) obj;
        if (index != other.index)
            return false;
        if (timestamp != other.timestamp)
            return false;
        if (type != other.type)
            return false;
        return true;
    }
    
    @Override
    public String toString() {
        return "RfCommHistoryItem [index=" + index + ", type=" + type + ", value=" + value + ", ex_type=" + ex_type
                + ", ex_value=" + ex_value + ", timestamp=" + timestamp + ", valid=" + valid + "]";
    }
}
