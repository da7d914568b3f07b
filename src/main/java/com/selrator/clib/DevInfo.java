/*
 * Central per-device record: serial and type codes, connection and capability flags, counts and
 * arrays for objects, areas and scenes, and one field per appliance kind. The static codes for
 * login, network, mode and display state are plain public statics. The copy constructor copies a
 * small subset of state rather than the whole record.
 */
package com.selrator.clib;

public class DevInfo {
    public static final long CHECK_STATU_STABLE_SPACE = 5000;

    public static int LT_NORMAL = 1;
    public static int LT_BIND = 2;
    public static int LT_UNBIND = 3;

    public static int NT_SERVER = 1;
    public static int NT_DEVICE = 2;
    public static int NT_DEVICE_OFFLINE = 3;

    public static int DR_MODE_SLAVE = 0;
    public static int DR_MODE_MASTER = 1;
    public static int DR_MODE_INDPD = 2;

    public static byte DISPLAY_STAT_VIRTUAL_ONLINE = 1;
    public static byte DISPLAY_STAT_REAL_ONLINE = 2;
    public static byte DISPLAY_STAT_OFF_LINE = 3;
    public static byte DISPLAY_STAT_CONNECTING = 4;
    public static byte DISPLAY_STAT_REAL_STAT = 5;

    /**
     * Starts at 0, and the copy constructor leaves it at 0.
     */
    public long sn = 0;
    public boolean is_slave;
    public int main_type;
    public int sub_type;
    public int ext_type;
    public int main_handle;
    public short factory_type;
    public String upgrade_ver;
    public String vendor_id;
    public String vendor_url;

    public boolean isLanDev; /// 标识该设备是否由局域网信息组成的

    /**
     * Compare with the DISPLAY_STAT_ constants.
     */
    public byte display_stat;

    public boolean is_online = false;
    public boolean is_support_la;
    public boolean is_udp_ctrl;
    public boolean is_login = false;
    public boolean has_green_net = false;
    public boolean has_belter = false;
    public boolean status_valid;
    public boolean has_recv_flag_pkt;
    public boolean has_area;
    public boolean has_rf;
    public boolean has_ir;
    public boolean has_db_rf;
    public boolean has_scene;
    public boolean has_scene_timer;
    public boolean has_scene_linkage_alarm;
    public boolean has_alarm;
    public boolean has_alarm_swich;
    public boolean has_eq_gencode;
    public boolean has_eq_add_by_json;
    public boolean dev_ver_is_valid;
    public boolean dev_ver_is_too_low;
    public boolean can_bind_phone;
    public boolean factory_type_valid;

    public String password;

    public int num_slave;
    public int idx_slave;

    public Obj[] objs;
    /**
     * Kept separately from objs.length; the copy constructor copies both.
     */
    public int num_objs;
    public int last_err;
    public int handle;
    public int obj_status;
    public int login_type;
    public String name;
    public String nickname;
    public String developer_id;
    public String soft_ver;
    public int num_usb_video;    /**< number of usb ipc */
    public int idx_usb_video;    /*usb ipc index*/
    public int num_equipment;    /**< number of usb equipment */
    public int idx_equipment;    /*usb whth equipment*/
    public int net_type;
    public int num_alarm_conf_phone;//绑定手机号个数
    public Area[] areas; //区域信息 有则为有多个区域，否则就是1个默认区域
    public Scene[] scenes;
    public long onlineStatuChangeTime;//在线状态变化的时间

    public byte group_id;

    public DevInfo() {
    }

    /**
     * Copies online and login flags, last_err, handle, num_objs, num_slave and idx_slave by value.
     * objs and com_udp_info are shared references, so changes made through either DevInfo show in
     * both. Every other field keeps its default, e.g. sn stays 0 and name stays null.
     */
    public DevInfo(DevInfo dev) {
        is_online = dev.is_online;
        is_login = dev.is_login;
        last_err = dev.last_err;
        handle = dev.handle;
        num_objs = dev.num_objs;
        num_slave = dev.num_slave;
        idx_slave = dev.idx_slave;
        objs = dev.objs;
        com_udp_info = dev.com_udp_info;
    }

    /**
     * Declared below the constructors but still an ordinary instance field, shared by the copy
     * constructor.
     */
    public CommUdpInfo com_udp_info;

    /** 智能空调 */
    public IaAircondition aircondition;

    /** 智能新风 */
    public IaAirHeater airHeater;

    /** 智能新风 */
    public IaAirHeaterYcyt airHeaterYcyt;

    /** 智能淋浴机*/
    public IaWaterHeater waterHeater;

    /** 智能电热水器A9*/
    public IaWaterHeaterA9 waterHeaterA9;

    /** 智能新风机*/
    public IaAirCleaner aircleaner;

    /** 智能电风扇 */
    public IaElectricfan eletricFan;

    /** 电热水器*/
    public IaBathHeaterAupu bathHeaterAupu;

    /** 网络电器 */
    public EPlug eplug;

    /** 第一版空开 **/
    public AirPlug airPlug;

    //WIFI模组透传连接独有广播信息
    public IfInfo ifInfo;

    /**
     * Array of phone strings, held apart from the num_alarm_conf_phone count.
     */
    public String phone_list[];

    public int lan_dev_subtype;
    public int rmt_id;

    // 告警和日志功能
    public int unreadLogs;

    // 电能系统功能
    public TmGInfo tm_g_info;
    /**
     * Linkage data, set independently of the is_support_la flag above.
     */
    public LinkageLanInfo la_info;
}
