/*
 * A singleton kit that exposes plug, timer and electricity operations addressed by device handle.
 * Each operation resolves the handle through getEplugDev and forwards the call to that EplugDev.
 * When the lookup fails, int-returning operations return the status the helper set: -5 for an
 * unknown handle and -2 for a device of another class. The info getters return null instead.
 * createEventClass adds an event mapper to the shared ClibEventPump, after the base class's own
 * setup.
 */
package com.selrator.wukit.support_devs.wuneng;

import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibEplugInfo;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kitapis.KitElecApi;
import com.selrator.wukit.kitapis.KitTimerApi;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.clibevent.ClibEventPump;
import com.selrator.wukit.kits.clibevent.CtrlEventMapper;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class EplugKit extends BaseKit 
									   implements 
									   						 KitEplugApi,
									   						 KitTimerApi,
									   						 KitElecApi
{
	// singleton
		private static EplugKit _instance = null;
		
		public static EplugKit getInstance()
		{
			if (_instance == null)
				_instance = new EplugKit();
			
			return _instance;
		}
		
		protected EplugKit()
		{
			
		}
		
		/*
		 * 将设备事件交由自己处理
		 */
		@Override
		public void createEventClass()
		{
			// The base setup runs first, so its registrations are in place before this kit's
			// mapper is added to the pump.
			super.createEventClass();
			
			// The mapper is built from the bounds 1800 and 1899 and registered with the shared
			// pump each time this method runs.
			CtrlEventMapper cem = new CtrlEventMapper(1800, 
															  1899 );
			ClibEventPump.getInstance().addEventMapper(cem);
		}
		
		private EplugDev getEplugDev(int dev_handle, IntParam ret)
		{
			// Cleared to 0 first, so a found device leaves success in ret even when the caller
			// reuses the IntParam.
			ret.setValue(0);
			
			BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(dev_handle);
			if (wifiDev == null)
			{
				ret.setValue(-5); // CLIB_NO_THIS_DEV
				return null;
			}
			
			// A handle that exists but is not an EplugDev gets -2, which separates a wrong device
			// class from the -5 for an unknown handle.
			if(!(wifiDev instanceof EplugDev))
			{
				ret.setValue(-2); // not supported
				return null;
			}
				
			return (EplugDev)wifiDev;
		}

		@Override
		public ClibEplugInfo epGetInfo(int handle)
		{
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			// Null covers both an unknown handle and a wrong device class; the status in ret is
			// discarded, so callers can't tell which case occurred.
			return eplugDev == null ? null : eplugDev.epGetInfo();
		}

		@Override
		public int epSetPower(int handle, boolean onoff) {
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			return eplugDev == null ? ret.getValue() : eplugDev.epSetPower(onoff);
		}

		/*
		 * 定时
		 */
		@Override
		public ClibTimerInfo timerGetInfo(int handle) {
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			// Returns the device's cached timer_info field and does not refresh it from the
			// device.
			return eplugDev == null ? null : eplugDev.timerGetInfo();
		}

		@Override
		public int timerSet(int handle, ClibBaseTimer timer)
		{
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			return eplugDev == null ? ret.getValue() : eplugDev.timerSet(timer);
		}

		@Override
		public int timerDelete(int handle, byte timerId)
		{
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			return eplugDev == null ? ret.getValue() : eplugDev.timerDelete(timerId);
		}

		@Override
		public int timerRefresh(int handle)
		{
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			// A found device still gives -2 here, because EplugDev.timerRefresh returns -2
			// unconditionally.
			return eplugDev == null ? ret.getValue() : eplugDev.timerRefresh();
		}

		@Override
		public ClibElecInfo elecGetInfo(int handle) {
			IntParam ret = IntParam.valueOf(0);
			
			EplugDev eplugDev = getEplugDev(handle, ret);
			
			// Like the other getters, this returns null on a failed lookup and otherwise the
			// cached elec_info, without contacting the device.
			return eplugDev == null ? null : eplugDev.elecGetInfo();
		}

		@Override
		public int elecSetPeakTime(int handle, short beginTime, short duration) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			return eplugDev == null ? ret.getValue() : eplugDev.elecSetPeakTime(beginTime, duration);

		}

		@Override
		public int elecSetValleyTime(int handle, short beginTime, short duration) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			return eplugDev == null ? ret.getValue() : eplugDev.elecSetValleyTime(beginTime, duration);

		}

		@Override
		public int elecSetPeakPrice(int handle, int price) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			return eplugDev == null ? ret.getValue() : eplugDev.elecSetPeakPrice(price);
		}

		@Override
		public int elecSetValleyPrice(int handle, int price) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			return eplugDev == null ? ret.getValue() : eplugDev.elecSetValleyPrice(price);
		}

		@Override
		public int elecRefresh(int handle) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			return eplugDev == null ? ret.getValue() : eplugDev.elecRefresh();
		}

		@Override
		public int elecClear(int handle) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			return eplugDev == null ? ret.getValue() : eplugDev.elecClear();
		}

		// 电量校正系数，。。。
		@Override
		public int elecJustify(int handle, short justifyFactor) {
			IntParam ret = IntParam.valueOf(0);
			EplugDev eplugDev = getEplugDev(handle, ret);
			// On a found device without adjust support the result is an unmapped -2, which equals
			// the kit's own wrong-class code.
			return eplugDev == null ? ret.getValue() : eplugDev.elecJustify(justifyFactor);
		}

}
