/*
 * One WAN network type's settings: addressing and DNS strings, plus the protocol-specific fields
 * noted below.
 */
package com.selrator.clib;

public class CommWanConfigItem {
    public byte network_type;
    public String ip;
    public String mask;
    public String getway_ip;
    public String main_dns;
    public String sub_dns;
    public String name; //PPPoE
    public String pwd;  //PPPoE
    public String peer_ip;  //PPTP，L2TP
}
