/*
 * Wraps one plug device's cached ElecEplugInfo and turns timer, power and electricity calls into
 * CLib calls on the handle in devInfo.commonInfo. Most setters pass the CLib result through
 * KitRs.clibRsMap before returning it. The getters return fields of the cached info and do not
 * contact the device. The constructor and setDevInfo keep eplugDevInfo and the base class's
 * devInfo pointing at the same object.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibEplugInfo;
import com.selrator.wukit.clibinterface.ClibPeriodTimer;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devapi.DevElecApi;
import com.selrator.wukit.devapi.DevTimerApi;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class EplugDev extends BaseWifiDev
									   implements 
									   DevTimerApi,
									   EplugApi,
									   DevElecApi
{
	
	/**
	 * Typed reference to the same info object the base class holds, so timer_info, eplugInfo and
	 * elec_info can be read without casts.
	 */
	protected ElecEplugInfo eplugDevInfo = null;
	
	public EplugDev(ElecEplugInfo infoObj)
	{
		super(infoObj);
		this.eplugDevInfo = infoObj;
	}
	
	public ElecEplugInfo getDevInfo()
	{
		return this.eplugDevInfo;
	}
	
	public void setDevInfo(BaseWifiDevInfo infoObj)
	{
		// Info of any other class is ignored and leaves both references unchanged, which keeps the
		// base and typed views in step.
		if (infoObj instanceof ElecEplugInfo)
		{
			super.setDevInfo(infoObj);
			this.eplugDevInfo = (ElecEplugInfo)infoObj;
		}
	}
	
	/*
	 * 电源定时
	 */
	@Override
	public ClibTimerInfo timerGetInfo() {
		return this.eplugDevInfo.timer_info;
	}
	
	@Override
	public int timerSet(ClibBaseTimer timer) {
		
		int clibRs = 0;
		
		// A device that reports period-timer support accepts only a ClibPeriodTimer. Any other
		// timer gets -2 without a CLib call, and that -2 is then passed through clibRsMap like a
		// CLib result.
		if (this.eplugDevInfo.timer_info.is_support_period_timer)
		{
			if (timer instanceof ClibPeriodTimer)
			{
				ClibPeriodTimer period_timer = (ClibPeriodTimer)timer;
				clibRs = CLib.ClEbPeriodTimerSetV2(this.devInfo.commonInfo.handle, period_timer);
			}
			else
				clibRs = -2;
		}
		else
		{
			clibRs = CLib.ClEbTimerSetV2(this.devInfo.commonInfo.handle, timer);
		}

		return KitRs.clibRsMap( clibRs );
	}
	
	@Override
	public int timerDelete(byte timer_id) {

		int clibRs = 0;
		
		// The CLib call is chosen by the same period-timer flag that timerSet checks, so a timer
		// is deleted through the same family of calls that created it.
		if (this.eplugDevInfo.timer_info.is_support_period_timer)
		{
			clibRs = CLib.ClEbPeriodTimerDel(this.devInfo.commonInfo.handle, timer_id);
		}
		else
		{
			clibRs = CLib.ClEbTimerDel(this.devInfo.commonInfo.handle, timer_id);
		}
		
		return KitRs.clibRsMap( clibRs );
	}

	public int timerRefresh() {
		// Returns -2 on every call without contacting the device, so a refresh through the kit
		// also yields -2 for a device that was found.
		return -2;
	}
	
	/*
	 * 电源
	 */
	@Override
	public ClibEplugInfo epGetInfo()
	{
		return this.eplugDevInfo.eplugInfo;
	}

	@Override
	public int epSetPower(boolean onoff) {
		int clibRs = CLib.ClEbCtrlWork(this.devInfo.commonInfo.handle, onoff);
		return KitRs.clibRsMap( clibRs );
	}

	@Override
	public ClibElecInfo elecGetInfo() {
		return this.eplugDevInfo.elec_info;
	}
	
	/*
	 * 电量
	 */

	@Override
	public int elecSetPeakTime(short beginTime, short duration) {
		int  clibRs = CLib.ClSaAirSetPeakTime(devInfo.commonInfo.handle, beginTime, duration);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int elecSetValleyTime(short beginTime, short duration) {
		int  clibRs = CLib.ClSaAirSetValleyTime(devInfo.commonInfo.handle, beginTime, duration);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int elecSetPeakPrice(int price) {
		int clibRs = CLib.ClSaAirSetPeakPrice(devInfo.commonInfo.handle, price);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int elecSetValleyPrice(int price) {
		int clibRs = CLib.ClSaAirSetValleyPrice(devInfo.commonInfo.handle, price);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int elecRefresh() {
		int clibRs = CLib.ClRefreshElecInfo(devInfo.commonInfo.handle);
		return KitRs.clibRsMap(clibRs);
	}

	@Override
	public int elecClear() {
		int clibRs = CLib.ClElecClear(devInfo.commonInfo.handle, 0);
		return KitRs.clibRsMap(clibRs);
	}

	// 电量校正系数，。。。
	@Override
	public int elecJustify(short justifyFactor) {
		int clibRs;
		// Without adjust support the local -2 is returned directly, without going through
		// clibRsMap as timerSet does. Only the CLib result on the supported path is mapped.
		if ( !elecGetInfo().is_support_elec_ajust )
			clibRs = -2;
		else
		{
			clibRs = CLib.ClCommUdpSetElecAjustValue(devInfo.commonInfo.handle, justifyFactor);
			clibRs = KitRs.clibRsMap(clibRs);
		}
		
		return clibRs;
	}

}
