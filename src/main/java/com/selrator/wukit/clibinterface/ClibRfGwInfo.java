package com.selrator.wukit.clibinterface;

public class ClibRfGwInfo {
	/**
	 * The ordinals follow declaration order, so inserting a value shifts every later code.
	 * RF_SLAVE_MAX must stay last.
	 */
	public static enum RF_SLAVE_TYPE{
    	RF_SLAVE_UNKNOWN,
    	RF_SLAVE_LAMP,        //rf遥控灯
    	RF_SLAVE_DOOR_LOCK,   //锁
    	RF_SLAVE_DOOR_MAGNET, //门磁
    	RF_SLAVE_DHX_SWITCH,  //开关
    	RF_SLAVE_YT_DOOR_LOCK, //锁
    	RF_SLAVE_HM_MAGNET, //门磁
    	RF_SLAVE_HM_BODY_DETECT, //人体
    	RF_SLAVEHM_TEMP_HM, //温湿度
    	RF_SLAVE_KTCZ, //空调插座
    	RF_SLAVE_HEATING_VALVE, //地暖阀门
    	RF_SLAVE_GAS,       //燃气报警器
    	RF_SLAVE_QSJC,      //智能驾车
    	RF_SLAVE_HTLLOCK,   //酒店锁
    	RF_SLAVE_HMCO,      //CO 烟雾设备
    	RF_SLAVE_HMYW,      //烟雾报警器
    	RF_SLAVE_DWYK,      //手机遥控
    	RF_SLAVE_WK_AIR,    //空气净化器
    	RF_SLAVE_DOOR_MAGNETV2, //蓝牙门磁
    	RF_SLAVE_SCENE_CONTROOLER, //射频情景面板
    	RF_SLAVE_DWHF,             //红外幕帘
    	RF_SLAVE_HMQJ,             //漏水
		RF_SLAVE_MAX,
    };
    public byte channel;                     //通道 0 小帧  1 大帧
    /**
     * In a small frame, 0 means 32k, 1 means 2k and 2 means 33k.
     */
    public byte commpat;                     //通信包的大小（小帧时）                   0 --> 32k    1 --> 2k   2 --> 33k 
    public byte[] upgrade_status;            //各平台升级的状态 RfgwDef_UpgradePlatformList  0 -->可升级  1->升级完成  2 已经升级，不能操作
    public String[] upgrade_url;             //各平台升级的url RfgwDef_UpgradePlatformList
    /**
     * While downloading again, the upgrade state alternates between null and 2.
     */
    public boolean is_upgrade;               //是否在升级或下载，重新下载修改升级状态时在null 和 2之间轮询
}
