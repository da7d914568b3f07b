/*
 * House-type tb_pump device that keeps its TbHouseInfo record. It changes power, mode or
 * temperature by resending the whole user config, with one field altered, through
 * CLib.ClTbCtrlStatV2.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibTbHouse;
import com.selrator.wukit.clibinterface.ClibTbHouseUconfig;
import com.selrator.wukit.clibinterface.ClibTbHouseWconfig;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class TbHouseDev extends TbDev {

	protected TbHouseInfo tbHouseInfo;
	
	public TbHouseDev(TbHouseInfo devinfo) {
		super(devinfo);
		tbHouseInfo = devinfo;
	}
	
	@Override
	public TbHouseInfo getDevInfo() {
		return tbHouseInfo;
	}
	
	@Override
	public void setDevInfo(BaseWifiDevInfo devInfo) {
		// Records of any other type are ignored, so tbHouseInfo always holds a TbHouseInfo.
		if ( !(devInfo instanceof TbHouseInfo) )
			return;
		
		super.setDevInfo(devInfo);
		tbHouseInfo = (TbHouseInfo)devInfo;
	}

	@Override
	public String getBarCode() {
		// This tb_sn becomes the barcode in TbDev's fault report and in its MD5 signature.
		return String.valueOf(tbHouseInfo.tbHouse.tb_sn);
	}

	@Override
	public ClibTbHouse tbGetInfo() {
		return tbHouseInfo.tbHouse;
	}

	@Override
	public int tbSetPower(boolean onoff) {
		// Starts from a clone of the config held in tbHouse, so every field except onoff is sent
		// as currently held.
		ClibTbHouseUconfig uconfig = tbHouseInfo.tbHouse.u_config.clone();
		uconfig.onoff = onoff? (byte)1:(byte)0;

		int clibRs = CLib.ClTbCtrlStatV2(devInfo.commonInfo.handle, uconfig);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int tbSetMode(byte mode) {
		ClibTbHouseUconfig uconfig = tbHouseInfo.tbHouse.u_config.clone();
		uconfig.work_mode = mode;

		int clibRs = CLib.ClTbCtrlStatV2(devInfo.commonInfo.handle, uconfig);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int tbSetTemp(short temp) {
		ClibTbHouseUconfig uconfig = tbHouseInfo.tbHouse.u_config.clone();
		// Only the low 8 bits of temp are kept; for example, 300 is sent as 44, so callers must
		// stay within byte range.
		uconfig.temp = (byte)temp;

		int clibRs = CLib.ClTbCtrlStatV2(devInfo.commonInfo.handle, uconfig);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int tbConfig(Object config) {
		// Anything other than a ClibTbHouseWconfig, null included, returns -15 without calling the
		// library.
		if (! (config instanceof ClibTbHouseWconfig))
			return -15;
		
		int clibRs = CLib.ClTbSetWorkParamV2(devInfo.commonInfo.handle, (ClibTbHouseWconfig)config);
		return KitRs.clibRsMap(clibRs);
	}

}
