/*
 * Single entry point for air-conditioner socket operations addressed by an integer device handle,
 * covering AC control, electricity, timers, LED and smart settings. Most calls resolve the handle
 * through getAirplugDev. That method writes a negative code into an IntParam on failure. On
 * success the call forwards to the matching AirplugDev method and returns its result unchanged.
 * Getters return null instead of a code when the lookup fails. Code matching is held as a
 * processor under a fixed name in the shared ClibEventDispachter, so start, the running check and
 * stop all go through that registry, and createEventClass hooks event ids 1200 to 1299 into
 * ClibEventPump.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirconSmartOffParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartOnParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibAirplugCurveCtrl;
import com.selrator.wukit.clibinterface.ClibAirplugTempCtrl;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibLedInfo;
import com.selrator.wukit.clibinterface.ClibSmartInfo;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kitapis.KitElecApi;
import com.selrator.wukit.kitapis.KitLedApi;
import com.selrator.wukit.kitapis.KitSmartApi;
import com.selrator.wukit.kitapis.KitTimerApi;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.clibevent.AirplugEventMapper;
import com.selrator.wukit.kits.clibevent.AirplugMatchProc;
import com.selrator.wukit.kits.clibevent.ClibEventApi;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.kits.clibevent.ClibEventPump;
import com.selrator.wukit.kits.clibevent.CtrlEventMapper;
import com.selrator.wukit.kits.clibevent.SmartEventMapper;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

/**
 * 空调插座
 * feature_id 1200-1299
 *
 */
public class AirplugKit extends BaseKit
                            implements KitAirplugApi, KitElecApi, KitTimerApi, KitLedApi, KitSmartApi {
    
    /**
     * Lazily created shared instance. Every caller of getInstance gets this same object, which
     * keeps no per-device state and identifies each device only by the handle passed in.
     */
    private static AirplugKit _instance = null;
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AirplugKit getInstance() {
        
        if (_instance == null) {
            _instance = new AirplugKit();
        }
        
        return _instance;
    }
    
    /**
     * Protected, so outside code goes through getInstance while subclasses can still construct it.
     */
    protected AirplugKit() {
        
    }
    
    /**
     * Resolves a handle to an AirplugDev and writes the outcome into ret: 0 on success, -5 when no
     * Wi-Fi device has that handle, and -2 when a device exists but is another class. ret is set
     * to 0 first, so a reused IntParam never carries an old code. Subclasses such as WukongDev
     * pass the instanceof test. Example: a handle owned by a different kind of device yields null
     * with ret at -2, and a caller like acSetTemp returns that -2 without reaching any device.
     */
    private AirplugDev getAirplugDev(int handle, IntParam ret) {
        
        ret.setValue(0);
        
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
        
        if (dev == null) {
            ret.setValue(-5);
            return null;
        } else if (!(dev instanceof AirplugDev)) {
            ret.setValue(-2);
            return null;
        }
        
        return (AirplugDev)dev;
    }
    
    @Override
    public void createEventClass() {
        // Base-class event setup runs first. Then the air-plug, control and smart mappers, each
        // covering event ids 1200 through 1299, are added to the shared pump in that order.
        super.createEventClass();
        
        // add mapper
        ClibEventPump cep = ClibEventPump.getInstance();
        
        AirplugEventMapper aem = new AirplugEventMapper(1200, 1299);
        cep.addEventMapper(aem);
        
        CtrlEventMapper cem = new CtrlEventMapper(1200, 1299);
        cep.addEventMapper(cem);
        
        SmartEventMapper sem = new SmartEventMapper(1200, 1299);
        cep.addEventMapper(sem);
    }

    @Override
    public ClibAirPlugInfo acGetInfo(int handle) {
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
        
        // This method does its own lookup instead of using getAirplugDev. An unknown handle, a
        // device of another class and a device whose info is null all give the same null result,
        // so callers cannot tell these cases apart.
        if (dev!=null && dev instanceof AirplugDev) {
            AirplugDev airplug = (AirplugDev)dev;
            
            AirplugInfo info = airplug.getDevInfo();
            if (info != null) {
                return info.airPlugInfo;
            }
        }
        
        return null;
    }

    @Override
    public int acStartCodeMatch(int handle, int timeout) {
        IntParam ret = IntParam.valueOf(0);
        
        // Returns before touching the dispatcher when the handle is unknown (-5) or belongs to a
        // device that is not an air plug (-2).
        if(getAirplugDev(handle, ret) == null) {
           return ret.getValue();
        } 
        
        // The processor is keyed by this fixed name, not by the handle. So at most one code match
        // can be registered at a time across all devices, and a start on any handle returns -3
        // while one is registered.
        final String name = "airplugCodeMatch";
        ClibEventApi amea = ClibEventDispachter.getInstance().findEventProc(name);
        if(amea != null) {
            // a code match is already running
            return -3;
        } 
        
        // The processor keeps the handle and listens on event ids 1200 to 1299. It is added to the
        // dispatcher before startMatch, so the name lookup above and acStopCodeMatch find it once
        // matching has begun.
        AirplugMatchProc amp = new AirplugMatchProc(name, handle);
        amp.addEventRange(1200, 1299);
        
        ClibEventDispachter.getInstance().addEvenProc(amp);
        
        // The timeout goes unchanged to startMatch. The 0 returned means matching was started, not
        // that it has finished.
        amp.startMatch(timeout);
        
        return 0;
    }

    /**
     * Stops the registered match only if it belongs to this handle. The device itself is never
     * looked up here. When no match is registered, or a match is registered for another handle,
     * the result is -5 in both cases.
     */
    @Override
    public int acStopCodeMatch(int handle) {
        
        final String name = "airplugCodeMatch";
        ClibEventApi amea = ClibEventDispachter.getInstance().findEventProc(name);
        
        if (amea != null) {
            // The cast holds because acStartCodeMatch only ever registers an AirplugMatchProc
            // under this name.
            AirplugMatchProc amp = (AirplugMatchProc) amea;
            
            if (handle != amp.getDevHandle()) {
                return -5;
            } else {
                amp.stopMatch();
                return 0;
            }
        }
        
        return -5;
    }

    /**
     * The setters from here on share one pattern. A failed lookup returns getAirplugDev's code (-5
     * or -2); otherwise the device method's own return code is passed back as is.
     */
    @Override
    public int acResetIrCodeId(int handle, int codeId) {
        IntParam ret = IntParam.valueOf(0);
       
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acResetIrCodeId(codeId);
    }

    @Override
    public int acSetPower(int handle, boolean onoff) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetPower(onoff);
    }

    @Override
    public int acSetMode(int handle, byte mode) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetMode(mode);
    }

    @Override
    public int acSetTemp(int handle, byte temp) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetTemp(temp);
    }

    @Override
    public int acSetWindGear(int handle, byte wind) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetWindGear(wind);
    }

    @Override
    public int acSetWindDirection(int handle, byte direction) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetWindDirection(direction);
    }

    @Override
    public int acSetTempCtrl(int handle, ClibAirplugTempCtrl tempCtrl) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetTempCtrl(tempCtrl);
    }

    @Override
    public int acSetCurveCtrl(int handle, ClibAirplugCurveCtrl curveCtrl) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetCurveCtrl(curveCtrl);
    }

    @Override
    public int acSetChildLock(int handle, byte lock) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acSetChildLock(lock);
    }

    /**
     * The justify calls follow the same pattern. Their boolean, byte and short arguments reach the
     * device untouched, with no range check at this level.
     */
    @Override
    public int acJustifyPower(int handle, boolean onoff) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acJustifyPower(onoff);
    }

    @Override
    public int acJustifyFanStat(int handle, byte fanStat) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acJustifyFantat(fanStat);
    }

    @Override
    public int acJustifyFanGear(int handle, boolean isOpposite) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acJustifyFanGear(isOpposite);
    }

    @Override
    public int acJustifyRoomTemp(int handle, short justifyFactor) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.acJustifyRootTemp(justifyFactor);
    }

    /**
     * On a failed lookup this returns null and drops the code that ret holds. timerGetInfo,
     * ledGetInfo and smartGetInfo behave the same way.
     */
    @Override
    public ClibElecInfo elecGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        if (airplug == null) {
            return null;
        } else {
            return airplug.elecGetInfo();
        }
    }

    /**
     * Begin time and duration are passed through as shorts, with no range or overlap check against
     * the valley time at this level; elecSetValleyTime works the same way.
     */
    @Override
    public int elecSetPeakTime(int handle, short beginTime, short duration) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecSetPeakTime(beginTime, duration);
    }

    @Override
    public int elecSetValleyTime(int handle, short beginTime, short duration) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecSetValleyTime(beginTime, duration);
    }

    /**
     * Prices go to the device as plain ints, unconverted and unchecked; elecSetValleyPrice does
     * the same.
     */
    @Override
    public int elecSetPeakPrice(int handle, int price) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecSetPeakPrice(price);
    }

    @Override
    public int elecSetValleyPrice(int handle, int price) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecSetValleyPrice(price);
    }

    /**
     * Refresh and clear take no arguments beyond the handle, so the only failures decided here are
     * the two lookup codes.
     */
    @Override
    public int elecRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecRefresh();
    }

    @Override
    public int elecClear(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecClear();
    }

    @Override
    public int elecJustify(int handle, short justifyFactor) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.elecJustify(justifyFactor);
    }

    @Override
    public ClibTimerInfo timerGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? null : airplug.timerGetInfo();
    }

    /**
     * The timer object is handed over by reference with no null check here, so a null timer
     * reaches the device as is.
     */
    @Override
    public int timerSet(int handle, ClibBaseTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.timerSet(timer);
    }

    /**
     * timerId is passed unchanged; whether that id exists is not checked at this level.
     */
    @Override
    public int timerDelete(int handle, byte timerId) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.timerDelete(timerId);
    }

    @Override
    public int timerRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.timerRefresh();
    }

    @Override
    public ClibLedInfo ledGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? null : airplug.ledGetInfo();
    }

    /**
     * mode and both colour ints are forwarded without interpretation, so their meaning and valid
     * values are decided by the device.
     */
    @Override
    public int ledSetPower(int handle, int mode) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.ledSetPower(mode);
    }

    @Override
    public int ledSetColor(int handle, int onColor, int offColor) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.ledSetColor(onColor, offColor);
    }

    @Override
    public ClibSmartInfo smartGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? null : airplug.smartGetInfo();
    }

    /**
     * Each enable flag is set separately for power-on, power-off and sleep, with no coupling
     * between them at this level.
     */
    @Override
    public int smartSetPowerOnEnable(int handle, boolean enable) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.smartSetPowerOnEnable(enable);
    }

    @Override
    public int smartSetPowerOffEnable(int handle, boolean enable) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.smartSetPowerOffEnable(enable);
    }

    @Override
    public int smartSetSleepEnable(int handle, boolean enable) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.smartSetSleepEnable(enable);
    }

    /**
     * Parameter objects are passed by reference without a null check at this level, as for
     * timerSet.
     */
    @Override
    public int smartSetPowerOnParam(int handle, ClibAirconSmartOnParam onParam) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.smartSetPowerOnParam(onParam);
    }

    @Override
    public int smartSetPowerOffParam(int handle, ClibAirconSmartOffParam offParam) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.smartSetPowerOffParam(offParam);
    }

    @Override
    public int smartSetSleepParam(int handle, ClibAirconSmartSleepParam sleepParam) {
        IntParam ret = IntParam.valueOf(0);
        
        AirplugDev airplug = getAirplugDev(handle, ret);
        return (airplug == null) ? ret.getValue() : airplug.smartSetSleepParam(sleepParam);
    }

}
