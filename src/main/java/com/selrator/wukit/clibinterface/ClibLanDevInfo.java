package com.selrator.wukit.clibinterface;

public class ClibLanDevInfo {
	 public int handle;
	 /**
	  * The ip_addr is kept in network byte order.
	  */
	 public int ip_addr;   //网络字节序
	 /**
	  * Both time fields count seconds.
	  */
	 public int sm_success_time;  //第一次握手成功的时间 s
	 public int dev_type;    //device type
	 public long dev_sn;     //device sn
	 public int last_alive_time;  //最后一次收到数据的时间 s
	 public int dev_run_mode;     //run mode
	 public byte is_upgrading;   //是否正在升级
	 public byte is_udp_ctrl;    //是否udp控制
	 public byte ext_type;     //0->未知 1->wifi模块 2->rf网关 3->ieee模块
	 public String developer_id; //开发者id,java开发者可能要特别关注这个字段
}
