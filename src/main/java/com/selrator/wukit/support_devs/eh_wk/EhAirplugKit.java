/*
 * Kit-level entry point for enhanced air-conditioner plugs, addressed by device handle. Most
 * methods resolve the handle through KitUserManager with getEhAirlugDev, return its error code
 * when the device is missing or of another type, and otherwise delegate to the matching
 * EhAirplugDev method. Pairing is the exception: starting a pair registers a single
 * EhAirplugPairProc listener with ClibEventDispachter under a fixed name, and stopping one goes
 * through that listener instead of the device.
 */
package com.selrator.wukit.support_devs.eh_wk;

import com.selrator.wukit.clibinterface.ClibEhAirplugInfo;
import com.selrator.wukit.clibinterface.ClibRcKeyLearningStat;
import com.selrator.wukit.clibinterface.ClibRcPairStat;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.clibevent.ClibEventApi;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.kits.clibevent.EhAirplugPairProc;
import com.selrator.wukit.support_devs.airctrl.AirplugKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

/**
 * 空调插座功能套件<BR>
 * <P>
 * 这个套件可以用来管理空调插座，控制空调插座的用能设置。
 * <P>
 * 基本用法：
 * 调用相应的接口设置和控制空调插座，通过注册监听事件处理空调插座变化或者信息变化。
 * <P>
 * 该套件基于AirplugKit
 * 
 */
public class EhAirplugKit extends AirplugKit implements KitEhAirplugApi {
	/**
	 * Lazily created shared instance; getInstance and getInstance_2 both hand out this same
	 * object, the first typed as AirplugKit.
	 */
	private static EhAirplugKit _instance = null;

	public static AirplugKit getInstance() {
		return getInstance_2();
	}

	public static EhAirplugKit getInstance_2() {
		if (_instance == null) {
			_instance = new EhAirplugKit();
		}

		return _instance;
	}

	// 禁止外部创建实例
	protected EhAirplugKit() {
	};

	/**
	 * Resolves a handle to an enhanced plug and reports the outcome through ret: 0 on success, -5
	 * when no device has that handle, -2 when the device is not an EhAirplugDev. The return value
	 * is null in both failure cases.
	 */
	private EhAirplugDev getEhAirlugDev(int handle, IntParam ret) {
		EhAirplugDev ehAirplug = null;
		ret.setValue(0);
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		if (dev == null) {
			ret.setValue(-5); // 没有找到
		} else if (dev instanceof EhAirplugDev == false) {
			ret.setValue(-2); // 这个不是空调插座
		} else {
			ehAirplug = (EhAirplugDev) dev;
		}

		return ehAirplug;
	}

	@Override
	public void createEventClass() {
		super.createEventClass();
	}

	@Override
	public ClibEhAirplugInfo ehacGetInfo(int handle) {
		// Returns null, not an error code, for a missing device, a device of another type, a null
		// info or an unset ehanceInfo.
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		if (dev != null && dev instanceof EhAirplugDev) {
			EhAirplugDev ehAirplug = (EhAirplugDev) dev;
			EhAirplugInfo info = ehAirplug.getDevInfo();
			if (info != null) {
				return info.ehanceInfo;
			}
		}

		return null;
	}

	@Override
	public int ehacChangeName(int handle, String newName) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug
				.ehacChangeName(newName);
	}

	@Override
	public int ehacStartPair(int handle, short rcId, int timeout) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		// Lookup failures return before the listener check, so a bad handle yields -5 or -2 rather
		// than -3.
		if (ehAirplug == null) {
			return ret.getValue();
		}

		// 一个空调只能进行一个设备进行配对
		final String name = "rcCodePair";
		// The name is fixed, so at most one pairing listener exists at a time across all devices;
		// a start on a second device while one is registered returns -3.
		ClibEventApi eaea = ClibEventDispachter.getInstance().findEventProc(
				name);
		if (eaea != null) {
			return -3; // 已经有一个设备进行配置了
		}

		// 配对流程的监听
		EhAirplugPairProc eapp = new EhAirplugPairProc(name, handle, (byte) rcId);
		eapp.addEventRange(1200, 1299);
		ClibEventDispachter.getInstance().addEvenProc(eapp);
		eapp.startMatch(timeout);

		return ehAirplug.ehacStartPair(rcId, timeout);
	}

	@Override
	public int ehacStopPair(int handle, short rcId) {
		// The kit-side listener's stopMatch sends the device's stop command with the listener's
		// own rcId; the rcId given here is not used.
		final String name = "rcCodePair";
		ClibEventApi eaea = ClibEventDispachter.getInstance().findEventProc(
				name);
		// Returns 0 only when the registered listener belongs to this handle; no listener, or one
		// for another device, gives -5, and the device itself is never looked up here.
		if (eaea != null) {
			EhAirplugPairProc eapp = (EhAirplugPairProc) eaea;
			if (handle == eapp.getDevHandle()) {
				eapp.stopMatch();
                return 0;
			}
		}
		
        return -5;
	}

	@Override
	public int ehacPairNext(int handle, short rcId, short keyId, int timeout) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug.ehacPairNext(
				rcId, keyId, timeout);
	}

	@Override
	public ClibRcPairStat ehacGetPairStat(int handle) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		// Stat queries have no code to return, so any lookup failure becomes null.
		return (ehAirplug == null) ? null : ehAirplug.ehacGetPairStat();
	}

	@Override
	public ClibRcKeyLearningStat ehacGetKeyLearnStat(int handle) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? null : ehAirplug.ehacGetKeyLearnStat();
	}

	@Override
	public int ehacCtrlKey(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug.ehacCtrlKey(
				rcId, keyId);
	}

	@Override
	public int ehacPowerBoth(int handle, short tvRcId, short stbRcId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug.ehacPowerBoth(
				tvRcId, stbRcId);
	}

	@Override
	public int ehacRefresh24HourData(int handle, byte type) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug.ehacRefresh24HourData(type);
	}

	@Override
	public int ehacStartKeyLearning(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug
				.ehacStartKeyLearning(rcId, keyId);
	}

	@Override
	public int ehacStopKeyLearning(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug
				.ehacStopKeyLearning(rcId, keyId);
	}

	@Override
	public int ehacDelKey(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug.ehacDelKey(
				rcId, keyId);
	}

	@Override
	public int ehacModKeyName(int handle, short rcId, short keyId, String name) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (ehAirplug == null) ? ret.getValue() : ehAirplug.ehacModKeyName(
				rcId, keyId, name);
	}

}
