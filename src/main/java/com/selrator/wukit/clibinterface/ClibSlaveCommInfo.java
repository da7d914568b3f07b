package com.selrator.wukit.clibinterface;

/**
 * Extends the base device info with online, uptime, bind and version fields; the bind states run
 * from 0 to 6.
 */
public class ClibSlaveCommInfo extends ClibBaseDevInfo {
	public static final int BMS_UNBIND = 0;    
	public static final int BMS_BINDING = 1;   
	public static final int BMS_BIND_ONLINE = 2;  
	public static final int BMS_BIND_OFFLINE = 3;  //绑定成功，但离线
	public static final int BMS_BIND_ERROR = 4;   //绑定失败，绑定的时候用
	public static final int BMS_REBIND = 5;      //重新绑定，绑定使用
	public static final int BMS_LOGINING = 6;     //正在登录中（绑定中）
	/**
	 * BMS_MAX equals the number of states, so valid states satisfy 0 <= state < 7, and it can
	 * serve as an array size.
	 */
	public static final int BMS_MAX = 7;
	
	
	public int online;            //是否在线
	public int conn_internet;     //是否连接上互联网
	public int uptime;             //终端的开机时间
	/**
	 * bindStat holds one of the BMS codes above.
	 */
	public int bindStat;              //是否已经bind了主机 RF_BIND_STATE
	public int bind_error;
	public int master_handle;       //绑定的主机handle
	public long other_master_sn;    //被其他主机绑定的sn
	public String soft_version;
	public String upgrade_version;
}
