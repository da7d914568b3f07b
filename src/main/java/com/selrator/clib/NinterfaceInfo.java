package com.selrator.clib;

/**网络设备信息*/
public class NinterfaceInfo {
	public String iName;           /*网络名,如:eth0,eth1,lo等.*/
	/**
	 * The IPv4 address is packed into an int; check isIpValid before using it.
	 */
	public int ipaddr;            /*ip地址*/
	public boolean isup;               /*是否开启*/
	public int mtu;               /*数据报大小*/
	public long rxBytes;      /*接收数据大小*/
	public long txBytes;      /*发送数据大小*/
	public boolean isIpValid;
}
