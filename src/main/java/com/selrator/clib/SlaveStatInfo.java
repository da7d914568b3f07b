/*
 * Holds a snapshot of a slave's status readings as plain public fields. These cover versions and
 * build strings, delay timings, CPU, memory and uptime, raw voltage and current readings with
 * their related values, and daily totals. They also hold network addresses, Wi-Fi settings, LAN
 * and WAN interface info and the client list. No method reads or checks them, and is_stat_valid is
 * just another field beside them.
 */
package com.selrator.clib;

public class SlaveStatInfo {
    public int connInterntTime;
    public long sn;
    public String dev_img_compile_time;
    public String dev_img_compile_data;
    public String hardVersion;
    public String softVersion;
    public String upgradeVersion;
    public int delay_power_on_time;    
    public int delay_power_off_time;    
    public int cold_delay_pf_time;   
    public int cold_delay_pn_time;
    public int hot_delay_pf_time;
    public int hot_delay_pn_time;
    public int smt_soft_ver;
    public int smt_hard_ver;
    public int kernel_image_version;
    public int kernel_image_svn;
    public int user_image_version;
    public int user_image_svn;
    
    public short cpu;
    public short mem;
    public int uptime;
    public int devSvnVersion;
    public int dev_server_ip;
    public int slaveHandle;
    public boolean is_stat_valid;
    public int ir_lib_id; //. =!0 为串口红外控制的品牌, =0:非串口红外
    /**
     * The vol and cur groups each hold a raw ad reading, b and k values and a final value as
     * separate ints; this class doesn't compute any of them from the others.
     */
    public int dev_vol_ad;
    public int dev_vol_b;
    public int dev_vol_k;
    public int dev_vol;
    public int dev_cur_ad;
    public int dev_cur_b;
    public int dev_cur_k;
    public int dev_cur;
    public int dev_cur_phone_num;
    public int avg_ad;
    public int max_ad;
    public int no_load_ad;


    public int dev_light_ad;
    public String stm_32_dbg_info;

    public int yesterday;
    public int today;
    /**
     * Preallocated with 24 zeroed slots, so readers see a non-null array before any data arrives;
     * assigning a new array replaces it and its length.
     */
    public int[] sample = new int[24];
    public int dispatch_ip;  // 通过12345连接上服务器的ip
    public int onlinetime;

    public int wired_wan_ip;
    public String dev_domain;
    public String ssidString;
    public String wifiPasswdString;
    public int dev_to_server_stat;
    public NinterfaceInfo lanInfo;
    public NinterfaceInfo wanInfo;

    public int dev_cur_time;
    public int wireless_wan_ip;
    public LanClient[] clients;

    /**
     * Three type codes, 0x01 to 0x03; no field in this class stores them.
     */
    public final static int STATE_INFO_TYPE_WIRELESS = 0x01;
    public final static int STATE_INFO_TYPE_INTERFER = 0x02;
    public final static int STATE_INFO_TYPE_CLIENTS = 0x03;
}
