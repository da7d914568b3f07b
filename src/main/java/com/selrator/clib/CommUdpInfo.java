/*
 * Aggregates per-device state as public fields. Capability flags named is_support_ sit next to
 * data objects for AP, WAN, DHCP, timers, electricity, history, errors and temperature.
 * refreshData passes a handle to CLib.ClCommUdpRefreshDevAllInfo and returns its int result
 * unchanged.
 */
package com.selrator.clib;

public class CommUdpInfo {
    public boolean has_recv_flag_pkt;

    public int ext_type;
    public int sub_type;
    public int is_lan_connect; //1 连着, 0 未连接
    public int is_all_data_update; //1数据全刷新完毕
    public boolean enable;

    public boolean is_support_public_shortcuts_onoff;
    public ShortcutPower shortcuts_onoff;

    public boolean is_support_dev_restory_factory;
    public boolean is_support_dev_set_wifi_param;

    public boolean is_support_public_smart_on;
    public boolean smart_on;

    public boolean is_support_public_child_lock;
    public byte child_lock_value;

    public boolean is_support_public_utc_temp_ac_ctrl;
    public boolean has_utc_temp_ctrl_data;
    public boolean is_support_utc_temp_curve;
    public boolean has_utc_temp_curve_data;

    public boolean is_support_public_temp_alarm;
    public boolean temp_alarm_onoff;
    public byte temp_alarm_min;
    public byte temp_alarm_max;

    public boolean is_support_la;
    public boolean is_support_custom_la;

    public boolean is_support_new_doname;//DNS域名是否是最新的

    public boolean is_support_rc;

    /**
     * AP capability flags, each followed by its data: mode byte, AP list, control-by-ac byte, AP
     * config and templates.
     */
    public boolean is_support_ap_mode;
    public byte ap_mode;
    public boolean is_support_ap_list;
    public CommApItemList ap_list;
    public boolean is_support_ap_control_by_ac;
    public byte ap_control_by_ac;
    public boolean is_support_ap_config;
    public CommApConfig ap_config;
    public boolean is_support_ap_templet;
    public CommApTemplateList ap_templet;

    public boolean is_support_wan_config;
    public boolean is_support_dhcp_server;
    public boolean is_support_upgrade_allow;
    public boolean is_support_upgrade_self;
    public boolean is_support_elec_ajust;

    public boolean is_support_comm_timer;
    /**
     * CommTimerInfo.getTimerList gives a list whether timers arrive as an array or as a list.
     */
    public CommTimerInfo comm_timer;

    /**
     * These statistics types also appear in CommElecInfo, alongside its own power fields.
     */
    public ElecStatInfo elec_stat_info;
    public ElecDaysStatInfo elec_days_info;

    public boolean is_system_info_valid;
    public short env_room_temp_high;
    public short env_room_temp_low;
    public short env_temp_ajust_value;

    public boolean is_stat_info_valid;
    public boolean flag_stat_update_ok; //统计数据能正常刷新的话，值为1

    public int current_power;
    public int cur_milli_power;
    public LanUserManage lum_info;

    public boolean is_support_dev_history;
    public CommDevHistoryInfo dev_history;

    public boolean is_support_period_timer;

    public boolean is_support_repeat;
    public boolean repeat_onoff;

    public DevErrInfo dev_err_info;
    public boolean is_support_dev_err_info;

    public DevConfigBackupInfo dev_conf_backup;
    public boolean support_lanusers_manage;

    public boolean is_support_dev_wifi_state;
    public byte dev_wifi_state;

    public boolean dev_link_state_support;
    /**
     * Byte array declared right after its dev_link_state_support flag.
     */
    public byte dev_link_state[];

    public boolean is_suppport_elec_stat;
    public AcTempCurve[] temp_curve;
    /**
     * Kept as its own field, separate from the temp_curve array length.
     */
    public int temp_curve_len;
    public byte room_temp;

    public AcTempCtrl tac;

    public boolean is_support_room_temp_ajust;

    public TimerInfo timer_info;

    public boolean is_support_ac_mode;
    public byte ac_mode;

    public short elec_ajust_value;
    public CommWanConfig wan_config;
    public byte boot_temp;
    public boolean is_support_boot_temp;
    public CommDhcpConfig dhcp_Config;
    public Line24Hour room_temp_line;
    public byte temp_humidity;
    public Line24Hour humi_line;

    /**
     * Same ElectItemInfo readings as held in CommElecInfo, declared here directly.
     */
    public ElectItemInfo total_elec;
    public ElectItemInfo period_elec;
    public ElectItemInfo last_on_elec;

    public Object device_info; //用于存储一些设备自己相关的一些信息

    /**
     * Asks CLib to refresh all info for the given handle and returns its int result. This method
     * neither reads nor writes any field of this object, and the handle is passed exactly as
     * given.
     */
    public int refreshData(int handle) {
        return CLib.ClCommUdpRefreshDevAllInfo(handle);
    }
}
