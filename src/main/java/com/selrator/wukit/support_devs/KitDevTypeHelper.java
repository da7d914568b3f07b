/*
 * Holds a list of supported device types and routes each query to the first type whose isMyType
 * accepts the sub-type and extension pair. List order therefore decides which type handles
 * overlapping codes.
 */
package com.selrator.wukit.support_devs;

import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

import java.util.ArrayList;

public class KitDevTypeHelper {
	public ArrayList<KitBaseDevType> supportDevType = new ArrayList<KitBaseDevType>(); 
	public static final byte UNKOWN_TYPE = (byte)0xff;
	
	public void clearSupportDevTYpe(){
		supportDevType.clear();
	}
	public void addSupportDevType(KitBaseDevType oneType){
		supportDevType.add(oneType);
	}
	/**
	 * Both codes must be 0xff; as a byte, 0xff is -1, which equals UNKOWN_TYPE.
	 */
	public boolean isUnkownType(byte subType,byte extType){
		return subType == UNKOWN_TYPE && extType == UNKOWN_TYPE;
	}
	public boolean isSupportType(int subType,int extType){
		for (KitBaseDevType oneType : supportDevType) {
			if (oneType.isMyType(subType, extType)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the answer of the first matching type, or false when no type matches.
	 */
	public boolean isRfSlave(int subType,int extType){
		for (KitBaseDevType oneType : supportDevType) {
			if (oneType.isMyType(subType, extType)) {
				return oneType.isRfSlave();
			}
		}
		return false;
	}
	
	/**
	 * Returns null when no registered type matches, and also when the matched type itself returns
	 * null.
	 */
	public BaseWifiDevInfo getDevInfo(int devHandle,int subType,int extType){
		for (KitBaseDevType oneType : supportDevType) {
			if (oneType.isMyType(subType, extType)) {
				return oneType.getDevInfo(devHandle);
			}
		}
		return null;
	}
	public BaseWifiDev generateDev(int devHandle,int subType,int extType){
		for (KitBaseDevType oneType : supportDevType) {
			if (oneType.isMyType(subType, extType)) {
				return oneType.generateDev(devHandle);
			}
		}
		return null;
	}
}
