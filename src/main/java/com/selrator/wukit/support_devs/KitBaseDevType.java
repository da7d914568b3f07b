/*
 * Describes a supported device family by its sub-type codes and optional per-sub-type extension
 * codes, so that isMyType can match a device. Here the info and factory methods return null or
 * false, and subclasses override them.
 */
package com.selrator.wukit.support_devs;

import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

import java.util.BitSet;

public class KitBaseDevType {
	public static final int UNKOWN_SUBTYPE = 0xff;
	public static final int UNKOWN_EXTTYPE = 0xff;
	
	protected int subTypes[];
	//一级下标对应subTypes的下标
	//二级下标为该主类型对应的扩展类型
	protected int extTypes[][];
	
	protected KitBaseDevType(int devTypes[],int devExtTypes[][]){
		subTypes = devTypes;
		extTypes = devExtTypes;
	}
	
	/**
	 * Example: with subTypes {21, 22} and extTypes {{1..5},{1..5}}, the pair (22, 3) matches and
	 * (22, 6) does not. When extTypes is null, any extT matches a listed sub-type. A sub-type of
	 * 0xff never matches.
	 */
	public boolean isMyType(int subT,int extT){
		if (subTypes == null || subT == UNKOWN_SUBTYPE) {
			return false;
		}
		for (int i = 0; i < subTypes.length; i++) {
			if (subT == subTypes[i]) {
				if (extTypes != null) {
					//wifi设备存在扩展类型
					for (int j = 0; j < extTypes[i].length; j++) {
						if (extT == extTypes[i][j]) {
							return true;
						}
					}
				}else{
					//这个主类型没有扩展类型
					return true;
				}
			}
		}
		return false;
	}
	public BaseWifiDevInfo getDevInfo(int devHandle){
		return null;
	}
	
	public BaseWifiDev generateDev(int devHandle){
		return null;
	}

	public BitSet getInfoFlag(){
		return null;
	}

	public boolean isRfSlave() {
		return false;
	}
	
	public enum INFO_BIT{
		INFO_BIT_COMMON,
		INFO_BIT_TIMER,
		INFO_BIT_ELEC,
		INFO_BIT_LED,
		INFO_BIT_SMART,
		INFO_BIT_AIRPLUG,
		INFO_BIT_EPLUG,
		INFO_BIT_UDP_COMMON,
		INFO_BIT_UDP_DEV,
		INFO_BIT_EH_WK,
		INFO_BIT_SLAVES_TYPE,
	}
}
