/*
 * DHCP server settings as strings for address range, mask and gateway, plus an int time.
 */
package com.selrator.clib;

public class CommDhcpConfig {
    public String start_ip;
    public String end_ip;
    public String mask;
    public String getway_ip;
    public int time;
}
