/*
 * A singleton facade that takes an integer device handle, finds the device through KitUserManager,
 * checks that it implements the needed capability, and forwards the call to it. Each handle-taking
 * method makes a fresh IntParam, passes it to one of the private lookup helpers, and returns
 * either the device's own result or the helper's error code; methods that return info objects give
 * null instead. Timer, electricity, NC airplug, lede and eplug calls each have their own helper.
 * The two colour methods skip device lookup and call CLib directly, passing the native return
 * through KitRs.clibRsMap.
 */
package com.selrator.wukit.kits;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibAirconNcKeyInfo;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibEplugInfo;
import com.selrator.wukit.clibinterface.ClibLedeInfo;
import com.selrator.wukit.clibinterface.ClibLedeStat;
import com.selrator.wukit.clibinterface.ClibLedeTimer;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devapi.DevElecApi;
import com.selrator.wukit.devapi.DevTimerApi;
import com.selrator.wukit.support_devs.airctrl.AirplugKit;
import com.selrator.wukit.support_devs.airctrl.KitNcAirplugApi;
import com.selrator.wukit.support_devs.airctrl.NcAirplugApi;
import com.selrator.wukit.support_devs.lede.KitLedeApi;
import com.selrator.wukit.support_devs.lede.LedeDev;
import com.selrator.wukit.support_devs.wuneng.EplugDev;
import com.selrator.wukit.support_devs.wuneng.KitEplugApi;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class WuJiaKit extends AirplugKit 
	implements KitNcAirplugApi, KitLedeApi, KitEplugApi {
	/**
	 * Created lazily on the first getInstance_2 call and kept for the life of the process.
	 */
	private static WuJiaKit instance = null;
	/**
	 * Returns the same single instance, typed as AirplugKit for callers that only need the base
	 * kit.
	 */
	public static AirplugKit getInstance() {
		return WuJiaKit.getInstance_2();
	}
	
	public static WuJiaKit getInstance_2() {
		if (instance == null) {
			instance = new WuJiaKit();
		}
		return instance;
	}
	
	/**
	 * Private so the only way to get an instance is through getInstance_2.
	 */
	private WuJiaKit() {
		// empty
	}

	// ret: 0 = found, -5 = no such device, -2 = wrong device type
	private NcAirplugApi getNcAirplugDev(int wifiDevHandle, IntParam ret) {
		// Reset to 0 first so a successful lookup never reports an error code left in the
		// IntParam.
		ret.setValue(0);
		NcAirplugApi dev = null;
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(wifiDevHandle);
		if (wifiDev == null) {
			ret.setValue(-5);
		} else
		if (wifiDev instanceof NcAirplugApi) {
			dev = (NcAirplugApi)wifiDev;
		} else {
			ret.setValue(-2);
		}
		return dev;
	}
	
	/**
	 * Same lookup and codes as getNcAirplugDev, but the device must be the concrete LedeDev class,
	 * not just implement an interface.
	 */
	private LedeDev getLedeDev(int wifiDevHandle, IntParam ret) {
		ret.setValue(0);
		LedeDev dev = null;
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(wifiDevHandle);
		if (wifiDev == null) {
			ret.setValue(-5);
		} else
		if (wifiDev instanceof LedeDev) {
			dev = (LedeDev)wifiDev;
		} else {
			ret.setValue(-2);
		}
		return dev;
	}
	
	/**
	 * Any device class implementing DevTimerApi passes, whatever its kind.
	 */
	private DevTimerApi getTimerObj(int wifiDevHandle, IntParam ret) {
		ret.setValue(0);
		DevTimerApi dev = null;
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(wifiDevHandle);
		if (wifiDev == null) {
			ret.setValue(-5);
		} else
		if (wifiDev instanceof DevTimerApi) {
			dev = (DevTimerApi)wifiDev;
		} else {
			ret.setValue(-2);
		}
		return dev;
	}
	
	/**
	 * Any device class implementing DevElecApi passes, whatever its kind.
	 */
	private DevElecApi getElecObj(int wifiDevHandle, IntParam ret) {
		ret.setValue(0);
		DevElecApi dev = null;
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(wifiDevHandle);
		if (wifiDev == null) {
			ret.setValue(-5);
		} else
		if (wifiDev instanceof DevElecApi) {
			dev = (DevElecApi)wifiDev;
		} else {
			ret.setValue(-2);
		}
		return dev;
	}

	
	/**
	 * Requires the concrete EplugDev class; codes match the other helpers.
	 */
	private EplugDev getEplugDev(int wifiDevHandle, IntParam ret) {
		ret.setValue(0);
		EplugDev dev = null;
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(wifiDevHandle);
		if (wifiDev == null) {
			ret.setValue(-5);
		} else
		if (wifiDev instanceof EplugDev) {
			dev = (EplugDev)wifiDev;
		} else {
			ret.setValue(-2);
		}
		return dev;
	}

	@Override
	public ClibTimerInfo timerGetInfo(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		// The helper's error code is dropped here; only the null return signals failure.
		DevTimerApi dev = getTimerObj(wifiDevHandle, ret);
		// A missing device and a device without timers both give null, so callers cannot tell them
		// apart.
		return dev == null ? null : dev.timerGetInfo();
	}


	@Override
	public int timerSet(int wifiDevHandle, ClibBaseTimer timerInst) {
		IntParam ret = IntParam.valueOf(0);
		DevTimerApi dev = getTimerObj(wifiDevHandle, ret);
		// On failure this returns -5 or -2 from the helper; on success it returns the device's
		// result unchanged, not passed through KitRs.
		return dev == null ? ret.getValue() : dev.timerSet(timerInst);
	}

	@Override
	public int timerDelete(int wifiDevHandle, byte fun) {
		IntParam ret = IntParam.valueOf(0);
		DevTimerApi dev = getTimerObj(wifiDevHandle, ret);
		return dev == null ? ret.getValue() : dev.timerDelete(fun);
	}

	@Override
	public int timerRefresh(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		DevTimerApi dev = getTimerObj(wifiDevHandle, ret);
		return dev == null ? ret.getValue() : dev.timerRefresh();
	}

	@Override
	public ClibElecInfo elecGetInfo(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		// Null covers both an unknown handle and a device without electricity support.
		return dev == null ? null : dev.elecGetInfo();
	}

	@Override
	public int elecSetPeakTime(int wifiDevHandle, short startMin, short duration) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		// startMin and duration are forwarded unchecked; any range rules belong to the device.
		return dev == null ? ret.getValue() : dev.elecSetPeakTime(startMin, duration);
	}

	@Override
	public int elecSetValleyTime(int wifiDevHandle, short startMin, short duration) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		return dev == null ? ret.getValue() : dev.elecSetValleyTime(startMin, duration);
	}

	@Override
	public int elecSetPeakPrice(int wifiDevHandle, int price) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		// The price is forwarded as given, with no unit conversion here.
		return dev == null ? ret.getValue() : dev.elecSetPeakPrice(price);
	}

	@Override
	public int elecSetValleyPrice(int wifiDevHandle, int price) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		return dev == null ? ret.getValue() : dev.elecSetValleyPrice(price);
	}

	@Override
	public int elecRefresh(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		return dev == null ? ret.getValue() : dev.elecRefresh();	
	}

	@Override
	public int elecClear(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		DevElecApi dev = getElecObj(wifiDevHandle, ret);
		return dev == null ? ret.getValue() : dev.elecClear();			
	}



	@Override
	public ClibAirconNcKeyInfo ncGetInof(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		// Resolves the device as NcAirplugApi and calls its ncGetInfo; null for an unknown or
		// non-NC device.
		return acDev == null ? null : acDev.ncGetInfo();
	}

	@Override
	public int acSetPanelType(int wifiDevHandle, byte panelType) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		// Each ac-prefixed method resolves the same NcAirplugApi and calls its nc-prefixed
		// counterpart with the same arguments.
		return acDev == null ? ret.getValue() : acDev.ncSetPanelType(panelType);
	}
	
	@Override
	public int acRefreshKeyInfo(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		return acDev == null ? ret.getValue() : acDev.ncRefreshKeyInfo();
	}
	
	
	@Override
	public int acSetKeyName(int wifiDevHandle, byte keyId, String newName) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		return acDev == null ? ret.getValue() : acDev.ncSetKeyName(keyId, newName);
	}
	
	@Override
	public int acDelKey(int wifiDevHandle, byte keyId) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		return acDev == null ? ret.getValue() : acDev.ncDelKey(keyId);
	}
	
	@Override
	public int acStartLearnKey(int wifiDevHandle, byte keyId) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		// No learning state is kept here, so pairing start and stop calls for a keyId is the
		// caller's job.
		return acDev == null ? ret.getValue() : acDev.ncStartLearnKey(keyId);	
	}
	
	@Override
	public int acStopLearnKey(int wifiDevHandle, byte keyId) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		return acDev == null ? ret.getValue() : acDev.ncStopLearnKey(keyId);	
	}
	
	@Override
	public int acCtrlKey(int wifiDevHandle, byte keyId) {
		IntParam ret = IntParam.valueOf(0);
		NcAirplugApi acDev = this.getNcAirplugDev(wifiDevHandle, ret);
		return acDev == null ? ret.getValue() : acDev.ncCtrlKey(keyId);		
	}

	@Override
	public ClibLedeInfo ledeGetInfo(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		LedeDev dev = this.getLedeDev(wifiDevHandle, ret);
		// Returns null unless the handle maps to a LedeDev.
		return dev == null ? null : dev.ledeGetInfo();
	}

	@Override
	public int ledeSetStat(int wifiDevHandle, ClibLedeStat newSt) {
		IntParam ret = IntParam.valueOf(0);
		LedeDev dev = this.getLedeDev(wifiDevHandle, ret);
		return dev == null ? ret.getValue(): dev.ledeSetStat(newSt);
	}

	@Override
	public int ledeSetTimer(int wifiDevHandle, ClibLedeTimer timerInfo) {
		IntParam ret = IntParam.valueOf(0);
		LedeDev dev = this.getLedeDev(wifiDevHandle, ret);
		// The timer object goes to the device as is; any timer id handling is done by LedeDev.
		return dev == null ? ret.getValue(): dev.ledeSetTimer(timerInfo);
	}

	@Override
	public int ledeDelTimer(int wifiDevHandle, int timerId) {
		IntParam ret = IntParam.valueOf(0);
		LedeDev dev = this.getLedeDev(wifiDevHandle, ret);
		return dev == null ? ret.getValue(): dev.ledeDelTimer(timerId);
	}
	
	public int ledeHsl2Rgb(float h, float s,float l) {
		// No device is involved; the native return is passed through KitRs.clibRsMap before it is
		// returned.
		int ret = CLib.ClColorHSL2RGB(h, s, l);
		return KitRs.clibRsMap(ret);
	}
	
	public int ledeRgb2Hsl(int r, int g, int b, int[] hsl) {
		// The hsl array is handed straight to the native call; the returned int is the mapped
		// native result.
		int ret = CLib.ClColorRGB2HSL(r, g, b, hsl);
		return KitRs.clibRsMap(ret);
	}

	@Override
	public ClibEplugInfo epGetInfo(int wifiDevHandle) {
		IntParam ret = IntParam.valueOf(0);
		EplugDev dev = this.getEplugDev(wifiDevHandle, ret);
		// Returns null unless the handle maps to an EplugDev.
		return dev == null ? null : dev.epGetInfo();		
	}

	@Override
	public int epSetPower(int wifiDevHandle, boolean onOff) {
		IntParam ret = IntParam.valueOf(0);
		EplugDev dev = this.getEplugDev(wifiDevHandle, ret);
		// onOff is forwarded directly; the status comes from the device.
		return dev == null ? ret.getValue(): dev.epSetPower(onOff);
	}

}
