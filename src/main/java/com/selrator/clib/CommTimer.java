/*
 * Base timer record with enable flag, id, minute, hour, week byte, type, duration and an extension
 * object; subclasses add device-specific fields.
 */
package com.selrator.clib;

public class CommTimer {
    public boolean enable;
    public byte id; //序号
    public byte min;
    public byte hour;
    public byte type; //程序定时器类型 参考TYPE_XXX
    public byte week;
    public short duration;
    public Object extInfo; //自定义参数

    /**
     * Values for the type field; the three TYPE_PERIOD_ entries are separate codes from plain on
     * and off.
     */
    public static final int TYPE_ON = 1;
    public static final int TYPE_OFF = 2;
    public static final int TYPE_PERIOD_ONOFF = 3;
    public static final int TYPE_PERIOD_CONSTANT_TEMP = 4;
    public static final int TYPE_PERIOD_TEMP_CURVE = 5;
}
