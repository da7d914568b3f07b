/*
 * One WAN entry with index and type bytes and candidate CommWanConfigItem settings.
 */
package com.selrator.clib;

public class CommWanPhyConfig {
    public byte index;
    public byte select_network_type; //CommWanConfigItem 支持的目标网络类型项数
    public byte wan_phy_type;
    public CommWanConfigItem[] config;
}
