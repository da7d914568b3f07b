/*
 * Describes one managed device as an Obj subclass. A long table of int codes for main types, sub
 * or extension types and RF extension types comes first. Public fields follow for master linkage,
 * RF status, versions, capability flags, timers, shortcut power and history info. The only logic
 * is isOffline, which reads the inherited status; every other field carries only what the code
 * filling it sets. Many constants share numbers across groups, so a raw value alone doesn't say
 * which constant it matches.
 */
package com.selrator.clib;

public class Slave extends Obj {

    /**
     * Small sub-type values like 1, 2 and 3 recur in many ETYPE groups below; ETYPE_IJ_ZH_CURTAIN,
     * ETYPE_IJ_MAIN and ETYPE_IJ_TL_HEATER are all 1, so an equal comparison alone can't tell
     * these constants apart.
     */
    public static final int ETYPE_IJ_RFGW_6621 = 1;
    public static final int ETYPE_IJ_RFGW_2 = 2;
    public static final int ETYPE_IJ_RFGW_3 = 3;

    /**
     * All three equal 255, the largest value an unsigned byte can hold.
     */
    public static final int IJ_EXTTYPE_UNKOWN = 255;
    public static final int IJ_SUBTYPE_UNKOWN = 255;
    public static final int ETYPE_IJ_MAX = 255;

    /**
     * The RF ext codes aren't in numeric order: 43 follows 57, and 52, 72 and 77 sit further down.
     * RF_EXT_TYPE_HMQJ shares 57 with ETYPE_RF_HMQJ, and RF_EXT_TYPE_WK_GL shares 97 with
     * IJ_838_YT.
     */
    public final static int RF_EXT_TYPE_KTCZ = 48;
    public final static int RF_EXT_TYPE_GAS = 50;
    public final static int RF_EXT_TYPE_QSJC = 51;
    public final static int RF_EXT_TYPE_HEATING_VALVE = 53;
    public final static int RF_EXT_TYPE_HMCO = 54;
    public final static int RF_EXT_TYPE_CH2O = 55;
    public final static int RF_EXT_TYPE_HMYW = 56;
    public final static int RF_EXT_TYPE_HMQJ = 57;
    public final static int RF_EXT_TYPE_V2_MAGENT = 43;
     public final static int RF_EXT_TYPE_WK_AIR = 65;
    public final static int RF_EXT_TYPE_ZH_CURTAIN = 66;
    public static final int RF_EXT_TYPE_YL_SOUNDLIGHT = 74;
    public final static int RF_EXT_TYPE_WK_GL = 97;


    /**
     * These three use an RS prefix but continue the numbering at 98, 99 and 100, right after
     * RF_EXT_TYPE_WK_GL at 97.
     */
    public final static int RS_EXT_TYPE_YSD = 98;
    public final static int RS_EXT_TYPE_CPQJMB = 99;
    public static final int RS_EXT_TYPE_LIGHT_SENSE = 100;
    public static final int RF_EXT_TYPE_DWYKQ = 52;
    public static final int RF_EXT_TYPE_DWYKQ_HEF = 72;
    public static final int RF_EXT_TYPE_DWYSTGQ = 77;

    public static final int ETYPE_IJ_ZH_CURTAIN = 1;

    //风机盒子
    public static final int IJ_FANSBOX = 10;

    public final static int IJ_EVM = 112;

    /**
     * EYPE_EVM_HYTHERMOSTAT_AC shares 10 with IJ_FANSBOX and ETYPE_IJ_GALAXYWIND_THERMOSTAT_WEB.
     */
    public final static int EYPE_EVM_HYTHERMOSTAT_AC = 10;  // 空调
    public final static int EYPE_EVM_HYTHERMOSTAT_HT = 11; // 地暖

    public static final int ETYPE_IJ_TEST_XY = 6;

    public final static int ETYPE_IJ_EB_USB = 1;
    public final static int ETYPE_IJ_EB_NO_USB = 2;
    public final static int ETYPE_IJ_EB_JNB_GLOBAL = 3;
    public final static int ETYPE_IJ_EB_JNB_WATER_DROP = 4;
    public final static int ETYPE_IJ_EB_FOXCONN = 5;
    public final static int ETYPE_IJ_EB_YHFY = 7; // 新加坡
    public final static int ETYPE_IJ_EB_YHFY_CN = 8;// 国内


    public final static int ETYPE_IJ_XY_WKQ = 3;

    //空调暖风机
    public static final int IJ_AIRHEATER = 50;
    //电热水器
    public static final int IJ_WATERHEATER = 0x31;
    //空调
    public final static int IJ_AIRCONDITION = 48;
    //电风扇
    public final static int IJ_ELECTRICFAN = 52;
    //空调浴霸
    public final static int IJ_BATHHEATER_AUPU = 53;
    //空气净化器
    public final static int IJ_AIRCLEANER = 0x33;

    public static final int ETYPE_IJ_TEST_CAR_WK = 1;

    // 遥控器
    public final static int IJ_OPT = 32;
    public final static int IJ_CHIFFO = 31;
    public final static int IJ_RFGW = 30;
    public final static int IJ_LEDE = 26;
    public final static int IJ_HTC_HP = 28;

    /**
     * 0x1000, 0x2000 and 0x3000 are 4096, 8192 and 12288, far above the byte-sized range of the
     * other IJ codes. The unknown value 0x2000 sits between scan and IA rather than first or last.
     */
    public final static int IJ_MAINTYE_UNKONWN = 0x2000;

    public final static int IJ_MAINTYE_SCAN = 0x1000;
    public final static int IJ_MAINTYE_IA = 0x3000;

    /**
     * The digits in these names don't match the values: IJ_001E repeats 0x01, IJ_007 is 0x00,
     * IJ_807 is 0x09, and IJ_808 is 0x10, which is 16. Compare by constant, not by the number read
     * off the name.
     */
    public final static int IJ_001 = 0x01;
    public final static int IJ_002 = 0x02;
    public final static int IJ_003 = 0x03;
    public final static int IJ_006 = 0x06;
    public final static int IJ_007 = 0x00;
    //入户级
    public final static int IJ_008 = 0x08;
    public final static int IJ_807 = 0x09;
    public final static int IJ_808 = 0x10;
    public final static int IJ_001E = 0x01;

    public static final int ETYPE_IJ_003_HS = 1;
    public static final int ETYPE_IJ_003_C2 = 2;
    public static final int ETYPE_IJ_003_C3 = 3;

    //水电气表
    public final static int IJ_101 = 21;

    //燃气表
    public final static int IJ_102 = 22;
    //烟感探测器
    public final static int IJ_803 = 0x37;

    public final static int IJ_PDC_JCX = 27;

    //新能源公交车的开窗器
    public final static int IJ_TMC_JNB = 24;

    //车机
    public final static int IJ_TMC_YL = 25;

    /**
     * 0x55 is 85. The IJ_803 code above is written 0x37, which is 55 and so equals
     * RF_EXT_TYPE_CH2O.
     */
    public final static int IJ_101_OEM = 0x55;

    /**
     * ETYPE_IJ_101_QL and ETYPE_IJ_101_EB both equal 1, so a value of 1 matches either.
     */
    public final static int ETYPE_IJ_101_QL = 1;
    public final static int ETYPE_IJ_101_EB = 1;
    public final static int ETYPE_IJ_101_SA = 2;    // 热电四合一
    public final static int ETYPE_IJ_101_3 = 3;    // 热电双合一

    public static final int ETYPE_IJ_101_7 = 7;
    public static final int ETYPE_IJ_101_8 = 8; // 公交
    public static final int ETYPE_IJ_101_9 = 9; // 自定义

    public static final int ETYPE_RF_DHX = 37;  // 水浸探头

    /**
     * The 808 sub types are not in numeric order and skip 10: business 2 comes before house 1, and
     * the no-input variant is 0x0B, which is 11.
     */
    public final static int ETYPE_IJ_808_BUSINESS = 2;
    public final static int ETYPE_IJ_808_HOUSE = 1;
    public final static int ETYPE_IJ_808_B_10A = 4;  // 商用10A
    public final static int ETYPE_IJ_808_H_WX_10A = 3;// 10A微新风
    public final static int ETYPE_IJ_808_H_GALA_10A = 5; // 10A
    public final static int ETYPE_IJ_808_H_GALA_16A = 6; // 16A
    public final static int ETYPE_IJ_808_H_ENH_16A = 7; // 16A增强型
    public final static int ETYPE_IJ_808_H_ENH_16A_NO_INPUT = 0x0B;
    public final static int ETYPE_IJ_808_ITL = 9; // 专门定制的东西
    public final static int ETYPE_IJ_808_CN2_0 = 8;

    /**
     * 49 and 50 also appear elsewhere, as ETYPE_IJ_RFDEV_HUTLON and ETYPE_RF_HTLLOCK (49) and as
     * RF_EXT_TYPE_GAS (50).
     */
    public static final int ETYPE_IJ_WK_GD_H_16A = 49;
    public static final int ETYPE_IJ_WK_GD_B_16A = 50;

    public final static int ETYPE_IJ_YINSU_WIFI = 2;

    public final static int IJ_YINSU_WIFI_LIGHT = 113;

    public final static int ETYPE_IJ_RFDEV_STM32 = 33; // : 标识是rf子设备， 控制编码为2类型也为v2
    public final static int ETYPE_IJ_RFDEV_LED_LAMP = 34; // : 标识是rf子设备，标识是led灯柱
    public final static int ETYPE_IJ_RFDEV_LED_LAMP_HEF = 42; // : 标识是rf子设备，标识是led灯柱wifi版本
    public final static int ETYPE_IJ_RFDEV_DOOR_LOCK = 35; // : 标识是rf子设备，标识wk的rf门锁
    public final static int ETYPE_IJ_RFDEV_DOOR_MAGNET = 36; // :标识是rf子设备，标识是wk磁力锁
    public final static int ETYPE_IJ_RFDEV_YT_DOOR_LOCK = 38;  // ： 标识是rf子设备，标识是yt门锁
    /**
     * ETYPE_IJ_RFDEV_HUTLON and ETYPE_RF_HTLLOCK both equal 49, so code that checks for one also
     * matches the other.
     */
    public static final int ETYPE_IJ_RFDEV_HUTLON = 49;  //wk的多功能起子
    public static final int ETYPE_RF_HTLLOCK = 49; // : 标识是rf子设备，标识是hotellock门锁

    public static final int RF_EXT_TYPE_HM_MAGENT = 39; //磁力门锁
    public static final int RF_EXT_TYPE_HM_BODY_DETECT = 40; //人体传感器
    public static final int RF_EXT_TYPE_HM_ENV_DETECT = 41; //空气质量传感器
    public static final int RF_EXT_TYPE_HM_REMOTER = 64 ; // 遥控器

    public static final int ETYPE_RF_HMQJ = 57;

    public static final int ETYPE_IJ_RFDEV_DHXZH_SWITCH = 75; // 凿壁开关
    public static final int ETYPE_IJ_RFDEV_DHXCP_SWITCH = 76;
    public static final int ETYPE_IJ_RFDEV_DHXMl_SWITCH = 102; // 建筑传感器控制器
    public static final int ETYPE_IJ_CHIFFO_FlOOR_HEATER = 1; // 地暖

    public final static int ETYPE_IJ_TL_HEATER = 1;

    /**
     * Written in hex, these are simply 1, 2 and 6.
     */
    public static final int ETYPE_THERM_KXM_WIRE = 0x1;          //网线版
    public static final int ETYPE_THERM_KXM_THERM = 0x2;        //地暖版
    public static final int ETYPE_THERM_KXM_AC = 0x6;                 // 中央空调

    public static final int intETYPE_IJ_813_HK = 1;

    public final static int ETYPE_IJ_SBT_THER = 0x4;

    public static final int ETYPE_IJ_MAIN = 1;

    public static final int ETYPE_IJ_GALAXYWIND_THERMOSTAT = 8;
    public static final int ETYPE_IJ_GALAXYWIND_LINKON = 9;
    public static final int ETYPE_IJ_GALAXYWIND_THERMOSTAT_WEB = 10;

    public static final int ETYPE_IJ_816_LCYT = 1;
    /**
     * Each of these sub types is 0x01, while IJ_835_JS in the middle is 0x59, which is 89.
     */
    public static final int ETYPE_IJ_820_GX = 0x01;    // 820 检测最低亮度0x0f
    public static final int ETYPE_IJ_821_CH = 0x01;    //  821 检测最低亮度0x78 空调关机断电也没掉
    public static final int ETYPE_IJ_822_JNB = 0x01;   // 822检测最低亮度0x6C  拔电后亮度有50, 一直闪红灯
    public static final int ETYPE_IJ_823_YL = 0x01;    // 823检测最低亮度0x20  拔电直接就全灭
    public static final int ETYPE_IJ_830_LEDE = 0x01;  // 830检测最低亮度0x4b  拔电滴滴响
    public static final int IJ_835_JS = 0x59;    // 835检测最低亮度0x4b  拔电全灭
    public static final int ETYPE_IJ_840_JCX = 0x1;    // 840 检测最低亮度0x08

    public static final int IJ_TL_TEMP = 80;

    public static final int IJ_HXPBJ = 81;

    public static final int IJ_QPCP = 82;

    public static final int IJ_QP_POT = 83;

    public static final int IJ_XYWKQ = 84;

    /**
     * IJ_THERMOSTAT and IJ_WKQ both equal 96, so either name matches the same value.
     */
    public static final int IJ_THERMOSTAT = 96;

    public static final int IJ_WKQ = 96;

    /**
     * 97 is also the value of RF_EXT_TYPE_WK_GL.
     */
    public static final int IJ_838_YT = 97;

    public static final int IJ_ZH_CURTAIN = 101;

    public static final int IJ_VIRTUAL_DEV = 152;

    /**
     * 子类for IJ_QP_POT
     */
    public static final int ETYPE_IJ_824_COMM = 3;
    /**
     * With ETYPE_IJ_824_COMM above, the three 824 sub types cover 1 to 3, listed in the order 3,
     * 1, 2.
     */
    public static final int ETYPE_IJ_824_HTC = 1;
    public static final int ETYPE_IJ_824_POOL = 2;

    // NB通讯服务器
    public final static int ETYPE_IJ_813_NB = 2;

    /**
     * 子类for COMM_INTERNET_DEV M820/814-F/NB2窄带通信模块.
     * 该类型设备为定制设备, 有多种子类型. fff eeefff
     * fff为驱动程序. eee为版本号.
     */
    public final static int ETYPE_IJ_812_AH_5331P = 0x001;
    /**
     * Together with ETYPE_IJ_812_AH_5331P these are 1, 2 and 3 written as three-digit hex.
     */
    public final static int ETYPE_IJ_812_AH_HT5C05P = 0x002;
    public final static int ETYPE_IJ_812_AH_9505R = 0x003;

    //************判断设备是否为主设备***********//
    public boolean is_master_dev;           //标志主设备

    /**
     * Kept apart from is_master_dev; nothing in this class keeps the flag and this handle
     * consistent.
     */
    public int masterDevHandle;

    public boolean has_rf;

    /**
     * Like every object field here, rfdev is null until something assigns it, and that happens
     * independently of has_rf.
     */
    public RFDevStatu rfdev;

    public int area_handle;    // 区域id

    public int ext_type;        // 扩展类型

    public String upgrade_version;    //升级版本
    public String soft_version;
    public String rf_stm_ver;
    /**
     * isOffline below ignores this int and reads the inherited status instead, so the two can
     * disagree.
     */
    public int online;
    public boolean is_upgrade_err;      //升级是否出错

    public long other_master_sn;//另一个主机的sn
    public boolean is_support_dbc;  // 是否支持双向通讯
    public boolean is_support_custom_la;    // 是否支持自定义联动
    public boolean has_video_flip;
    public boolean has_roll_speed_ctrl;
    public boolean has_alarm;   // 是否支持报警
    public boolean has_electric_stat;   // 是否有电源状态命令字
    public boolean has_current_detect;  // 是否有电流检测
    public boolean has_recv_flag_pkt;   // 是否支持接收模拟器模式的标志包(如果没有这个标志包, 模拟器获取红外状态变化会延时)

    public boolean has_video_record; // 是否支持视频录制
    public boolean has_ir;
    public boolean has_ptz;

    public boolean is_support_la;
    public boolean status_valid;    // 状态是否有效 false:无效， true:有效

    public String developer_id;

    public CommTimerInfo comm_timer;

    public boolean is_support_public_shortcuts_onoff;

    public ShortcutPower shortcuts_onoff;

    public boolean has_v4l2_color_setting;

    public TmGInfo tm_g_info;

    public int uptime;
    public int conn_internet;// 是否连接上网(兼容4GWIFI的SIM热点)

    public int bind_error;//绑定错误代码


    public int dev_type;


    // 状态值2表示在线
    public boolean isOffline() {
        // Any status other than exactly 2 reports offline, so 0, 1 or 3 all return true.
        if (status != 2) {
            return true;
        } else {
            return false;
        }
    }

}
