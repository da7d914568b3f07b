/*
 * Forwards air-plug, electricity, timer, LED, smart-mode and enhanced air-plug calls from a device
 * handle to the matching Wi-Fi device object and returns that device's result. Each call first
 * looks up the handle through KitUserManager. getAirplugDev and getEhAirlugDev report a missing
 * device as -5 and a device of the wrong kind as -2, passing the code back through an IntParam;
 * the info getters return null instead. createEventClass registers the processors and mappers for
 * event ranges 200–299 and 1200–1299. Code matching and remote pairing each allow one session at a
 * time, tracked by a fixed processor name in ClibEventDispachter.
 */
package com.selrator.wukit.support_devs.hi_sets;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirconSmartOffParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartOnParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibAirplugCurveCtrl;
import com.selrator.wukit.clibinterface.ClibAirplugTempCtrl;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibEhAirplugInfo;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibLedInfo;
import com.selrator.wukit.clibinterface.ClibRcKeyLearningStat;
import com.selrator.wukit.clibinterface.ClibRcPairStat;
import com.selrator.wukit.clibinterface.ClibSmartInfo;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kitapis.KitElecApi;
import com.selrator.wukit.kitapis.KitLedApi;
import com.selrator.wukit.kitapis.KitSmartApi;
import com.selrator.wukit.kitapis.KitTimerApi;
import com.selrator.wukit.kits.clibevent.AirplugEventMapper;
import com.selrator.wukit.kits.clibevent.AirplugMatchProc;
import com.selrator.wukit.kits.clibevent.ClibEventApi;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.kits.clibevent.ClibEventPump;
import com.selrator.wukit.kits.clibevent.CtrlEventMapper;
import com.selrator.wukit.kits.clibevent.EhAirplugPairProc;
import com.selrator.wukit.kits.clibevent.SmartEventMapper;
import com.selrator.wukit.kits.clibevent.VideoClibEventProc;
import com.selrator.wukit.kits.clibevent.VideoEventMapper;
import com.selrator.wukit.support_devs.airctrl.AirplugDev;
import com.selrator.wukit.support_devs.airctrl.AirplugInfo;
import com.selrator.wukit.support_devs.airctrl.KitAirplugApi;
import com.selrator.wukit.support_devs.eh_wk.EhAirplugDev;
import com.selrator.wukit.support_devs.eh_wk.EhAirplugInfo;
import com.selrator.wukit.support_devs.eh_wk.KitEhAirplugApi;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.support_devs.rfhtl.HtlEventMapper;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class HiSetBaseKit extends BaseRfKit  implements KitEhAirplugApi, KitAirplugApi, KitElecApi,
KitTimerApi , KitLedApi, KitSmartApi {
	/**
	 * Single shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static HiSetBaseKit _instance = null;

	public static HiSetBaseKit getInstance() {
		if (null == _instance) {
			_instance = new HiSetBaseKit();
		}
		return _instance;
	}

	/**
	 * Protected so that subclasses can extend the kit, while other callers reach it through
	 * getInstance.
	 */
	protected HiSetBaseKit() {

	}

	/**
	 * Resolves a handle to an AirplugDev and writes a status into ret: 0 on success, -5 when no
	 * Wi-Fi device has that handle, and -2 when the device exists but is not an AirplugDev.
	 * Whenever this returns null, callers return ret's value as their own result.
	 */
	private AirplugDev getAirplugDev(int handle, IntParam ret) {
		BaseWifiDev dev;
		// Resets ret first so that a reused IntParam cannot carry an earlier error into a
		// successful lookup.
		ret.setValue(0);
		dev = KitUserManager.getInstance().findWifiDev(handle);
		if (null == dev) {
			ret.setValue(-5);
			return null;
		} else if (!(dev instanceof AirplugDev)) {
			ret.setValue(-2);
			return null;
		}

		return (AirplugDev) dev;
	}

	/**
	 * Calls the parent setup first so its registrations stay in place. It then adds a dispatcher
	 * processor named "video" for events 200–299. It also adds five pump mappers: one for 200–299,
	 * and four (air plug, control, smart, Htl) that share the range 1200–1299.
	 */
	@Override
	public void createEventClass() {
		super.createEventClass();
		
		ClibEventDispachter ced = ClibEventDispachter.getInstance();
		VideoClibEventProc vcep = new VideoClibEventProc("video");
		vcep.addEventRange(200, 299);
		ced.addEvenProc(vcep);

		ClibEventPump cep = ClibEventPump.getInstance();
		AirplugEventMapper aem = new AirplugEventMapper(1200, 1299);
		cep.addEventMapper(aem);
		CtrlEventMapper cem = new CtrlEventMapper(1200, 1299);
		cep.addEventMapper(cem);
		VideoEventMapper vem = new VideoEventMapper(200, 299);
		cep.addEventMapper(vem);
		SmartEventMapper sem = new SmartEventMapper(1200, 1299);
		cep.addEventMapper(sem);
		HtlEventMapper hem = new HtlEventMapper(1200, 1299);
		cep.addEventMapper(hem);
	}

	/**
	 * Returns the device's ClibAirPlugInfo. It returns null when the handle is unknown, when the
	 * device is not an AirplugDev, or when the device has no info yet. Unlike the setters, it
	 * reports no error code, so callers cannot tell these cases apart.
	 */
	@Override
	public ClibAirPlugInfo acGetInfo(int handle) {
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		if (null != dev && dev instanceof AirplugDev) {
			AirplugDev airplug = (AirplugDev) dev;
			AirplugInfo info = airplug.getDevInfo();
			if (null != info) {
				return info.airPlugInfo;
			}
		}

		return null;
	}

	/**
	 * Starts IR code matching and returns 0 as soon as matching begins, without waiting for the
	 * outcome. Lookup errors (-5, -2) pass through. The processor name is fixed rather than per
	 * handle, so a match already running for any device blocks a new one with -3.
	 */
	@Override
	public int acStartCodeMatch(int handle, int timeout) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		if (null == airplug) {
			return ret.getValue();
		}
		String name = "airplugCodeMatch";
		if (null != ClibEventDispachter.getInstance().findEventProc(name)) {
			return -3;
		}

		AirplugMatchProc amp = new AirplugMatchProc(name, handle);
		amp.addEventRange(1200, 1299);
		// Registers the processor before startMatch, so it can already be found by name, including
		// by acStopCodeMatch, once matching is under way.
		ClibEventDispachter.getInstance().addEvenProc(amp);
		amp.startMatch(timeout);

		return 0;
	}

	/**
	 * Stops the running code match only if it belongs to this handle. It returns -5 both when no
	 * match is registered and when the match is for another device. This method does not look up
	 * the device itself.
	 */
	@Override
	public int acStopCodeMatch(int handle) {
		String name = "airplugCodeMatch";
		ClibEventApi amea = ClibEventDispachter.getInstance().findEventProc(
				name);
		if (null == amea) {
			return -5;
		}

		// The cast relies on only an AirplugMatchProc being registered under this name. Any other
		// type under the same name would throw ClassCastException here.
		AirplugMatchProc amp = (AirplugMatchProc) amea;
		if (handle == amp.getDevHandle()) {
			amp.stopMatch();
			return 0;
		}

		return -5;
	}

	/**
	 * Like every setter below, returns the lookup code (-5 or -2) when the handle is not an air
	 * plug, and otherwise returns whatever the device method returns.
	 */
	@Override
	public int acResetIrCodeId(int handle, int codeId) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acResetIrCodeId(codeId);
	}

	@Override
	public int acSetPower(int handle, boolean onoff) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.acSetPower(onoff);
	}

	@Override
	public int acSetMode(int handle, byte mode) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.acSetMode(mode);
	}

	@Override
	public int acSetTemp(int handle, byte temp) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplut = getAirplugDev(handle, ret);
		return null == airplut ? ret.getValue() : airplut.acSetTemp(temp);
	}

	@Override
	public int acSetWindGear(int handle, byte wind) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.acSetWindGear(wind);
	}

	@Override
	public int acSetWindDirection(int handle, byte direction) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acSetWindDirection(direction);
	}

	@Override
	public int acSetTempCtrl(int handle, ClibAirplugTempCtrl tempCtrl) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acSetTempCtrl(tempCtrl);
	}

	@Override
	public int acSetCurveCtrl(int handle, ClibAirplugCurveCtrl curveCtrl) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acSetCurveCtrl(curveCtrl);
	}

	@Override
	public int acSetChildLock(int handle, byte lock) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.acSetChildLock(lock);
	}

	@Override
	public int acJustifyPower(int handle, boolean onoff) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.acJustifyPower(onoff);
	}

	@Override
	public int acJustifyFanStat(int handle, byte fanStat) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acJustifyFantat(fanStat);
	}

	@Override
	public int acJustifyFanGear(int handle, boolean isOpposite) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acJustifyFanGear(isOpposite);
	}

	@Override
	public int acJustifyRoomTemp(int handle, short justifyFactor) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug
				.acJustifyRootTemp(justifyFactor);
	}

	/**
	 * Returns null on lookup failure. The -5 or -2 code in ret is discarded, as it is in the other
	 * info getters.
	 */
	@Override
	public ClibElecInfo elecGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return (null == airplug) ? (ClibElecInfo) null : airplug.elecGetInfo();
	}

	/**
	 * beginTime and duration are passed to the device unchanged. Their units and range are handled
	 * by AirplugDev.
	 */
	@Override
	public int elecSetPeakTime(int handle, short beginTime, short duration) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecSetPeakTime(
				beginTime, duration);
	}

	@Override
	public int elecSetValleyTime(int handle, short beginTime, short duration) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecSetValleyTime(
				beginTime, duration);
	}

	@Override
	public int elecSetPeakPrice(int handle, int price) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecSetPeakPrice(price);
	}

	@Override
	public int elecSetValleyPrice(int handle, int price) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecSetValleyPrice(price);
	}

	@Override
	public int elecRefresh(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecRefresh();
	}

	@Override
	public int elecClear(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecClear();
	}

	@Override
	public int elecJustify(int handle, short justifyFactor) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.elecJustify(justifyFactor);
	}

	/**
	 * Returns the device's timer info, or null when the handle does not resolve to an AirplugDev.
	 */
	@Override
	public ClibTimerInfo timerGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return (null == airplug) ? (ClibTimerInfo) null : airplug.timerGetInfo();
	}

	/**
	 * Passes the timer object straight to the device. Any check on its contents or on a null timer
	 * is up to AirplugDev.
	 */
	@Override
	public int timerSet(int handle, ClibBaseTimer timer) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.timerSet(timer);
	}

	@Override
	public int timerDelete(int handle, byte timerId) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.timerDelete(timerId);
	}

	@Override
	public int timerRefresh(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.timerRefresh();
	}

	/**
	 * Returns the LED info, or null when the handle does not resolve to an AirplugDev.
	 */
	@Override
	public ClibLedInfo ledGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return (null == airplug) ? (ClibLedInfo) null : airplug.ledGetInfo();
	}

	@Override
	public int ledSetPower(int handle, int mode) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.ledSetPower(mode);
	}

	@Override
	public int ledSetColor(int handle, int onColor, int offColor) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.ledSetColor(onColor,offColor);
	}

	/**
	 * Returns the smart-mode info, or null when the handle does not resolve to an AirplugDev.
	 */
	@Override
	public ClibSmartInfo smartGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return (null == airplug) ? (ClibSmartInfo) null : airplug.smartGetInfo();
	}

	@Override
	public int smartSetPowerOnEnable(int handle, boolean enable) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.smartSetPowerOnEnable(enable);
	}

	@Override
	public int smartSetPowerOffEnable(int handle, boolean enable) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.smartSetPowerOffEnable(enable);
	}

	@Override
	public int smartSetSleepEnable(int handle, boolean enable) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.smartSetSleepEnable(enable);
	}

	/**
	 * The power-on, power-off and sleep parameter setters forward their parameter objects to the
	 * device as given.
	 */
	@Override
	public int smartSetPowerOnParam(int handle, ClibAirconSmartOnParam onParam) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.smartSetPowerOnParam(onParam);
	}

	@Override
	public int smartSetPowerOffParam(int handle, ClibAirconSmartOffParam offParam) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.smartSetPowerOffParam(offParam);
	}

	@Override
	public int smartSetSleepParam(int handle, ClibAirconSmartSleepParam sleepParam) {
		IntParam ret = IntParam.valueOf(0);
		AirplugDev airplug = getAirplugDev(handle, ret);
		return null == airplug ? ret.getValue() : airplug.smartSetSleepParam(sleepParam);
	}

	/**
	 * Same lookup rules as getAirplugDev, but requires an EhAirplugDev: 0 on success, -5 for an
	 * unknown handle, and -2 for a device of another kind.
	 */
	private EhAirplugDev getEhAirlugDev(int handle, IntParam ret) {
		BaseWifiDev dev;
		ret.setValue(0);
		dev = KitUserManager.getInstance().findWifiDev(handle);
		if (null == dev) {
			ret.setValue(-5);
			return null;
		} else if (!(dev instanceof EhAirplugDev)) {
			ret.setValue(-2);
			return null;
		}

		return (EhAirplugDev) dev;
	}

	/**
	 * Returns the enhanced info held in the device's EhAirplugInfo. It returns null for an unknown
	 * or non-enhanced device, or when the device has no info yet.
	 */
	@Override
	public ClibEhAirplugInfo ehacGetInfo(int handle) {
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		if (null != dev && dev instanceof EhAirplugDev) {
			EhAirplugDev ehAirplug = (EhAirplugDev) dev;
			EhAirplugInfo info = ehAirplug.getDevInfo();
			if (null != info) {
				return info.ehanceInfo;
			}
		}

		return null;
	}

	@Override
	public int ehacChangeName(int handle, String newName) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return null == ehAirplug ? ret.getValue() : ehAirplug
				.ehacChangeName(newName);
	}

	/**
	 * Pairing runs as a single session: lookup errors pass through, and -3 is returned if any
	 * "rcCodePair" processor is already registered. Otherwise it registers a pair processor for
	 * events 1200–1299 and starts its timer. Unlike acStartCodeMatch, the result is whatever the
	 * device's own ehacStartPair returns.
	 */
	@Override
	public int ehacStartPair(int handle, short rcId, int timeout) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		if (null == ehAirplug) {
			return ret.getValue();
		}

		String name = "rcCodePair";
		if (null != ClibEventDispachter.getInstance().findEventProc(name)) {
			return -3;
		}

		// The processor receives rcId narrowed to a byte, while the device call below receives the
		// full short. For example, rcId 300 reaches the processor as 44 (300 − 256), so the two
		// agree only for values from -128 to 127.
		EhAirplugPairProc eapp = new EhAirplugPairProc(name, handle,
				(byte) rcId);
		eapp.addEventRange(1200, 1299);
		ClibEventDispachter.getInstance().addEvenProc(eapp);
		eapp.startMatch(timeout);

		return ehAirplug.ehacStartPair(rcId, timeout);
	}

	/**
	 * Ignores rcId and matches the running pair session by handle only. It returns -5 when no
	 * session exists or when the session belongs to another device.
	 */
	@Override
	public int ehacStopPair(int handle, short rcId) {
		String name = "rcCodePair";
		ClibEventApi eaea = ClibEventDispachter.getInstance().findEventProc(
				name);
		if (null == eaea) {
			return -5;
		}

		// The cast relies on only an EhAirplugPairProc being registered as "rcCodePair".
		EhAirplugPairProc eapp = (EhAirplugPairProc) eaea;
		if (handle == eapp.getDevHandle()) {
			eapp.stopMatch();
			return 0;
		}

		return -5;
	}

	/**
	 * This method and the key, power and name methods below forward their ids unchanged to the
	 * EhAirplugDev. They return -5 or -2 when the lookup fails.
	 */
	@Override
	public int ehacPairNext(int handle, short rcId, short keyId, int timeout) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug.ehacPairNext(
				rcId, keyId, timeout);
	}

	/**
	 * Returns the pair status, or null when the handle does not resolve to an EhAirplugDev.
	 */
	@Override
	public ClibRcPairStat ehacGetPairStat(int handle) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? (ClibRcPairStat) null : ehAirplug
				.ehacGetPairStat();
	}

	/**
	 * Returns the key-learning status, or null when the handle does not resolve to an
	 * EhAirplugDev.
	 */
	@Override
	public ClibRcKeyLearningStat ehacGetKeyLearnStat(int handle) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? (ClibRcKeyLearningStat) null
				: ehAirplug.ehacGetKeyLearnStat();
	}

	@Override
	public int ehacCtrlKey(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug.ehacCtrlKey(
				rcId, keyId);
	}

	/**
	 * Sends both remote ids, tvRcId and stbRcId, in one device call.
	 */
	@Override
	public int ehacPowerBoth(int handle, short tvRcId, short stbRcId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug.ehacPowerBoth(
				tvRcId, stbRcId);
	}

	@Override
	public int ehacRefresh24HourData(int handle, byte type) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug
				.ehacRefresh24HourData(type);
	}

	@Override
	public int ehacStartKeyLearning(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug
				.ehacStartKeyLearning(rcId, keyId);
	}

	@Override
	public int ehacStopKeyLearning(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug
				.ehacStopKeyLearning(rcId, keyId);
	}

	@Override
	public int ehacDelKey(int handle, short rcId, short keyId) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug.ehacDelKey(
				rcId, keyId);
	}

	@Override
	public int ehacModKeyName(int handle, short rcId, short keyId, String name) {
		IntParam ret = IntParam.valueOf(0);
		EhAirplugDev ehAirplug = getEhAirlugDev(handle, ret);
		return (null == ehAirplug) ? ret.getValue() : ehAirplug.ehacModKeyName(
				rcId, keyId, name);
	}
}
