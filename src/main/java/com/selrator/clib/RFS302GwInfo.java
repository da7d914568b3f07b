/*
 * Plain data holder for a gateway's signal, carrier, 4G and Wi-Fi switches, monthly data use and
 * network priority, with carrier codes 1 to 3 and priority codes 1 and 2.
 */
package com.selrator.clib;

public class RFS302GwInfo {
    public static final byte OPERATOR_UNICOM = 0x02;
    public static final byte OPERATOR_MOBILE = 0x01;
    public static final byte OPERATOR_TELECOM = 0x03;
    
    public static final byte PRIORITY_WIFI = 1;
    public static final byte PRIORITY_4G = 2;
    
    public byte rssi;
    public byte operator_type;
    public boolean switch_4g;
    public boolean switch_wifi;
    public long month_data_used; //本月已用流量
    public byte net_priority;//网络优先级
}
