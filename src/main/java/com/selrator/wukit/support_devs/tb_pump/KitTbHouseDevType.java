/*
 * Type descriptor that narrows device records to TbHouseInfo and builds a TbHouseDev from each
 * one.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class KitTbHouseDevType extends KitTbDevType {

	public KitTbHouseDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	
	@Override
	public String getInfoClassName() {
		// Uses the same slash-separated form that KitSlfDevType derives from a class name.
		return "tb_pump/TbHouseInfo";
	}
	
	@Override
	public TbHouseInfo getDevInfo(int devHandle) {
		BaseUdpDevInfo info = super.getDevInfo(devHandle);
		// Any other record type becomes null, so generateDev also returns null.
		info = (info instanceof TbHouseInfo) ? (TbHouseInfo)info : null;
		return (TbHouseInfo)info;
	}
	
	@Override
	public TbHouseDev generateDev(int devHandle) {
		TbHouseInfo info = getDevInfo(devHandle);
		return (info==null) ? null : new TbHouseDev(info);
	}
	
	

}
