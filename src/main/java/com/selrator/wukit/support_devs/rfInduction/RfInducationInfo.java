/*
 * Flat data holder for one induction slave, filled field by field by
 * KitRfInductionDevType.convertEplug from the CLib slave data and its private HmBodyInfo.
 */
package com.selrator.wukit.support_devs.rfInduction;

import com.selrator.clib.RFDoorHistoryInfo;
import com.selrator.clib.RfCommAlarmInfo;
import com.selrator.clib.RfCommHistoryInfo;
import com.selrator.wukit.devdata.BaseRfDevinfo;

/**
 * 方便应用，由Clib的和基类相关字段 相为一个
 *
 */
public class RfInducationInfo extends BaseRfDevinfo{

    /**
     * 报警类型
     */
    public byte info_type;

    /**
     * 触发报警的时间(秒)
     */
    public int time_stamp;

    /**
     * Copied from time[2] of the CLib alarm time array, and only when that array has at least 3
     * entries.
     */
    public int alarm_time;

    /**
     * Filled only when the device does not support the new history; otherwise chi is used.
     */
    public RFDoorHistoryInfo[] his;

    public int detectd_num;

    public byte battary;

    public byte hw_ver;

    public boolean is_break;

    public boolean is_guard;

    public boolean is_low_battary_warn;

    public boolean is_support_new_history;

    public int last_guard_time;

    public byte soft_ver_mar;

    public byte soft_ver_min;

    public byte soft_ver_rev;

    /** 报警历史 新 */
    public RfCommHistoryInfo chi;

    /** 报警信息*/
    public RfCommAlarmInfo cai;

}
