/*
 * Wraps one enhanced air-conditioner plug device, adding remote-control pairing, key learning, key
 * control and 24-hour data refresh on top of AirplugDev. Each operation passes the handle from
 * devInfo.commonInfo to a CLib native call; int results are mapped through KitRs.clibRsMap, while
 * stat queries return the native object as is. The ehInfo field mirrors the base devInfo with the
 * narrower type, so both must be replaced together, which setDevInfo does.
 */
package com.selrator.wukit.support_devs.eh_wk;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibEhAirplugInfo;
import com.selrator.wukit.clibinterface.ClibRcKeyLearningStat;
import com.selrator.wukit.clibinterface.ClibRcPairStat;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.support_devs.airctrl.AirplugDev;

/**
 * 增强型空调插座。增强型为这里的增强型是相对基本型来说
 * 
 */
public class EhAirplugDev extends AirplugDev implements EhanceAirplugApi {
	/**
	 * Same object as the base devInfo, held as EhAirplugInfo so the enhanced fields can be read
	 * without a cast.
	 */
	protected EhAirplugInfo ehInfo = null;

	public EhAirplugDev(EhAirplugInfo info) {
		super(info);
		ehInfo = info;
	}

	@Override
	public EhAirplugInfo getDevInfo() {
		return ehInfo;
	}

	@Override
	public void setDevInfo(BaseWifiDevInfo info) {
		// Info of any other type is ignored entirely, leaving both the base field and ehInfo
		// unchanged rather than letting them diverge.
		if (info instanceof EhAirplugInfo) {
			super.setDevInfo(info);
			ehInfo = (EhAirplugInfo) info;
		}
	}

	@Override
	public ClibEhAirplugInfo ehacGetInfo() {
		// Returns the ehanceInfo reference held in the current info, which is null until something
		// assigns it.
		return ehInfo.ehanceInfo;
	}

	@Override
	public int ehacChangeName(String newName) {
		int ret = CLib.ClRcChangeName(this.devInfo.commonInfo.handle, newName);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacStartPair(short rcId, int timeout) {
		// rcId is narrowed to byte, so only -128 to 127 pass through unchanged; for example 300
		// wraps to 44.
		int ret = CLib.ClRcStartMatch(this.devInfo.commonInfo.handle,
				(byte) rcId, timeout);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacStopPair(short rcId) {
		int ret = CLib.ClRcStopMatch(this.devInfo.commonInfo.handle, (byte) rcId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacPairNext(short rcId, short keyId, int timeout) {
		// The native call takes timeout before keyId, the reverse of this method's parameter
		// order.
		int ret = CLib.ClRcStartNextMatch(this.devInfo.commonInfo.handle,
				(byte) rcId, timeout, (byte) keyId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public ClibRcPairStat ehacGetPairStat() {
		return CLib.ClRcGetMatchStatV2(this.devInfo.commonInfo.handle);
	}

	@Override
	public ClibRcKeyLearningStat ehacGetKeyLearnStat() {
		return CLib.ClRcGetLearnStatV2(this.devInfo.commonInfo.handle);
	}

	@Override
	public int ehacCtrlKey(short rcId, short keyId) {
		int ret = CLib.ClRcCtrlKey(this.devInfo.commonInfo.handle, (byte) rcId,
				(byte) keyId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacPowerBoth(short tvRcId, short stbRcId) {
		int ret = CLib.ClRcQuickCtrlOnoff(this.devInfo.commonInfo.handle,
				(byte) tvRcId, (byte) stbRcId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacRefresh24HourData(byte type) {
		int ret = CLib.ClRefresh24HourLine(this.devInfo.commonInfo.handle, type);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacStartKeyLearning(short rcId, short keyId) {
		int ret = CLib.ClRcStartLearn(this.devInfo.commonInfo.handle,
				(byte) rcId, (byte) keyId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacStopKeyLearning(short rcId, short keyId) {
		int ret = CLib.ClRcStopLearn(this.devInfo.commonInfo.handle,
				(byte) rcId, (byte) keyId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacDelKey(short rcId, short keyId) {
		int ret = CLib.ClRcDelKey(this.devInfo.commonInfo.handle, (byte) rcId,
				(byte) keyId);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public int ehacModKeyName(short rcId, short keyId, String name) {
		int ret = CLib.ClRcModKey(this.devInfo.commonInfo.handle, (byte) rcId,
				(byte) keyId, name);
		return KitRs.clibRsMap(ret);
	}

}
