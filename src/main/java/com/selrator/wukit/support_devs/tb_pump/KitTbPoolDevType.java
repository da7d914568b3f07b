/*
 * Type descriptor that narrows device records to TbPCInfo and builds a TbPoolDev from each one.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.devdata.BaseUdpDevInfo;

public class KitTbPoolDevType extends KitTbDevType {

	public KitTbPoolDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	
	@Override
	public String getInfoClassName() {
		// Uses the same slash-separated form that KitSlfDevType derives from a class name.
		return "tb_pump/TbPCInfo";
	}
	
	@Override
	public TbPCInfo getDevInfo(int devHandle) {
		BaseUdpDevInfo info = super.getDevInfo(devHandle);
		// Any other record type becomes null, so generateDev also returns null.
		info = (info instanceof TbPCInfo) ? (TbPCInfo)info : null;
		return (TbPCInfo)info;
	}
	
	@Override
	public TbPoolDev generateDev(int devHandle) {
		TbPCInfo info = getDevInfo(devHandle);
		return (info==null) ? null : new TbPoolDev(info);
	}
	
	

}
