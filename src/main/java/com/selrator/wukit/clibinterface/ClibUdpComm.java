package com.selrator.wukit.clibinterface;

/**
 * Common state of a device reached over UDP; is_lan_connect is 1 on the LAN, 2 through the server.
 */
public class ClibUdpComm {
	/**
	 * An int rather than a boolean, since it tells LAN (1) from server (2).
	 */
	public int is_lan_connect;
	public boolean is_stat_info_valid;
	public boolean is_system_info_valid;
	public boolean is_support_stm_upgrade;
	public boolean is_support_dev_restory_factory;
	public boolean is_support_dev_set_wifi_param;
}
