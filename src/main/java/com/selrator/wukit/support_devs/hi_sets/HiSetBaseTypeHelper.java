/*
 * Finds the registered device type that matches a slave's type and extended type, then builds an
 * RF slave object or its info from it. The constructor seeds the list with one RF gateway type.
 */
package com.selrator.wukit.support_devs.hi_sets;

import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseDevType;
import com.selrator.wukit.support_devs.KitBaseRfDevType;
import com.selrator.wukit.support_devs.KitDevTypeHelper;
import com.selrator.wukit.support_devs.rfgw.KitRfgwDevType;

public abstract class HiSetBaseTypeHelper extends KitDevTypeHelper {


	/**
	 * Registers an RF gateway type built from {30} and {{1,3}}. How these values are matched is
	 * defined in KitRfgwDevType.
	 */
	protected HiSetBaseTypeHelper() {
		int[] intt = {30};
		int[][] extt = {{1,3}};
		KitRfgwDevType rfgdt = new KitRfgwDevType(intt, extt);
		supportDevType.add(rfgdt);
	}


	/**
	 * Uses the first matching type that is a KitBaseRfDevType. A match of another kind is skipped
	 * and the search continues. Returns null if no type qualifies.
	 */
	public BaseRfDev generateRfDev(int masterHandle, int slaveHandle, byte type, byte etype){
		BaseRfDev retr = null;
		for(KitBaseDevType bt : supportDevType){
			if( bt.isMyType(type, etype) ){
				if(bt instanceof KitBaseRfDevType){
					KitBaseRfDevType rbt = (KitBaseRfDevType)bt;	
					retr = rbt.generateRfSlave(masterHandle, slaveHandle);
					break;
				}
			}
		}
	
		return retr;
	}
	
	/**
	 * Same search as generateRfDev, but returns the slave's info object.
	 */
	public BaseRfDevinfo getRfDevInfo(int masterHandle, int slaveHandle, byte type, byte etype){
		BaseRfDevinfo retr = null;
		for(KitBaseDevType bt : supportDevType){
			if( bt.isMyType(type, etype) ){
				if(bt instanceof KitBaseRfDevType){
					KitBaseRfDevType rbt = (KitBaseRfDevType)bt;
					retr = rbt.getRfSlaveInfo(masterHandle, slaveHandle);
					break;
				}
			}
		}
	
		return retr;
	}

}
