/*
 * Holds the fields supplied when a device is added: name, type code, two handles, group number and
 * a multi-control flag.
 */
package com.selrator.clib;

public class EquipmentAddInfo
{
    public String name;
    public int dev_type;
    public int eq_001e_handle;
    public int area_handle;
    public int group_num;
    public boolean is_more_ctrl; // 是否多控设备
}
