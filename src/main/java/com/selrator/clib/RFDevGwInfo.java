/*
 * A plain data record of gateway state: capability flags, upgrade status and URLs, group and
 * remote-controller tables, and nested records for the virtual remote, binding limits, linked
 * status and other sub-features. It has no behaviour.
 */
package com.selrator.clib;

public class RFDevGwInfo {
    public byte channel;
    public byte commpat;
    public boolean is_support_sdl; //是否支持SDL设备协议
    public boolean is_upgrade; //是否支持固件升级
    public boolean support_hpinfo;
    public boolean support_virtrul_remote;
    public boolean support_s302_info;
    public boolean union_alarm_valid;
    public boolean union_alarm_onoff;//布撤防功能

    public byte[] upgrade_status; //升级状态-- 0无升级，1需要升级，2升级中
    public String[] upgrade_url;
    public RFDevGroupInfo[] groupInfos;  //一个逻辑组对应一个组点
    public RFRmtCtrlInfo[] rmtCtrlInfos; //一个远程控制器对应一个组点
    public RFDevGwVirtualRmt virtual_remote; //虚拟遥控器的信息
    public RFHpGwInfo hpinfo;
    public RFDevGwBindLimit bind_limit_info;
    public RFLaMasterStat la_stat; //联动主机情景开关的开启状态
    public RFS302GwInfo s302_info;  //格式化数据点信息
}
