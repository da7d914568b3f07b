/*
 * Implements the air-conditioner plug, electricity, LED, smart-mode and timer APIs over a native
 * library. Each command passes the handle in the inherited device info to a CLib call and returns
 * that call's status after conversion by KitRs.clibRsMap. Getters return sections of the
 * AirplugInfo held in airplugDevInfo. Several commands first read those sections and return -2
 * without calling the library when a capability flag is off. The constructor and setDevInfo give
 * the base class and airplugDevInfo the same info object.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirconSmartOffParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartOnParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibAirplugCurveCtrl;
import com.selrator.wukit.clibinterface.ClibAirplugTempCtrl;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibLedInfo;
import com.selrator.wukit.clibinterface.ClibPeriodTimer;
import com.selrator.wukit.clibinterface.ClibSmartInfo;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devapi.DevElecApi;
import com.selrator.wukit.devapi.DevLedApi;
import com.selrator.wukit.devapi.DevSmartApi;
import com.selrator.wukit.devapi.DevTimerApi;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

public class AirplugDev extends BaseWifiDev implements
        AirplugApi,
        DevElecApi,
        DevLedApi,
        DevSmartApi,
        DevTimerApi {

    ////////////////////////////////////////////////////////////////////
    //////////////////////////// 基本方法 ////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    protected AirplugInfo airplugDevInfo = null;

    /**
     * Keeps a typed reference to the same info object, so the getters can read the air-plug
     * sections without casting the base-class reference.
     */
    public AirplugDev(AirplugInfo airplugInfo) {
        super(airplugInfo);
        airplugDevInfo = airplugInfo;
    }

    public AirplugInfo getDevInfo() {
        return airplugDevInfo;
    }

    /**
     * Replaces the info only when it is an AirplugInfo. Any other subtype, or null, is ignored, so
     * the base class and airplugDevInfo stay on one object.
     */
    public void setDevInfo(BaseWifiDevInfo devInfo) {
        if (devInfo instanceof AirplugInfo) {
            super.setDevInfo(devInfo);
            airplugDevInfo = (AirplugInfo)devInfo;
        }
    }

    ////////////////////////////////////////////////////////////////////
    ////////////////////////// AirplugApi /////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public ClibAirPlugInfo acGetInfo() {
        // Returns the object stored in the info. The capability checks below read it again on
        // every call, so they always see the current snapshot.
        return airplugDevInfo.airPlugInfo;
    }

    public int acStartCodeMatch(int timeout) {
        // The false flag and the timeout are forwarded unchanged. The library status is translated
        // by KitRs.clibRsMap, as in the other commands.
        int csr = CLib.ClStartCodeMatch(devInfo.commonInfo.handle, false, timeout);
        return KitRs.clibRsMap(csr);
    }

    public int acStopCodeMatch() {
        int csr = CLib.ClStopCodeMatch(devInfo.commonInfo.handle);
        return KitRs.clibRsMap(csr);
    }

    public int acResetIrCodeId(int codeId) {
        int csr = CLib.ClSaAirRestIrCodeId(devInfo.commonInfo.handle, codeId);
        return KitRs.clibRsMap(csr);
    }

    public int acSetPower(boolean onoff) {
        int csr = CLib.ClSaAirCtrlPower(devInfo.commonInfo.handle, onoff);
        return KitRs.clibRsMap(csr);
    }

    public int acSetMode(byte mode) {
        int csr = CLib.ClSaAirCtrlMode(devInfo.commonInfo.handle, mode);
        return KitRs.clibRsMap(csr);
    }

    public int acSetTemp(byte temp) {
        int csr = CLib.ClSaAirCtrlTemp(devInfo.commonInfo.handle, temp);
        return KitRs.clibRsMap(csr);
    }

    public int acSetWindGear(byte gear) {
        int csr = CLib.ClSaAirCtrlWind(devInfo.commonInfo.handle, gear);
        return KitRs.clibRsMap(csr);
    }

    public int acSetWindDirection(byte direct) {
        int csr = CLib.ClSaAirCtrlWindDirect(devInfo.commonInfo.handle, direct);
        return KitRs.clibRsMap(csr);
    }

    public int acSetTempCtrl(ClibAirplugTempCtrl tempCtrl) {
        // Capability gate: when the snapshot says temperature-based control is unsupported, -2 is
        // returned and the device is not contacted. Otherwise the mapped library status is
        // returned.
        if (!acGetInfo().is_support_temp_ac_ctrl) {
            return -2;
        }

        int csr = CLib.ClAcSetTempCtrlV2(devInfo.commonInfo.handle, tempCtrl);
        return KitRs.clibRsMap(csr);
    }

    public int acSetCurveCtrl(ClibAirplugCurveCtrl curveCtrl) {
        // Same gate pattern, keyed on the temperature-curve flag.
        if (!acGetInfo().is_support_temp_curve) {
            return -2;
        }

        int csr = CLib.ClAcSetTempCurve(devInfo.commonInfo.handle, curveCtrl);
        return KitRs.clibRsMap(csr);
    }

    public int acSetChildLock(byte lock) {
        // Child lock is sent only when the snapshot reports support for it. Otherwise the method
        // returns -2.
        if (!acGetInfo().is_support_child_lock) {
            return -2;
        }

        int csr = CLib.ClSaSetChildLockStat(devInfo.commonInfo.handle, lock);
        return KitRs.clibRsMap(csr);
    }

    public int acJustifyPower(boolean status) {
        ClibAirPlugInfo acInfo = acGetInfo();

        // Both the general adjustment flag and is_same_onoff_code must be true. For example, with
        // adjustment supported but is_same_onoff_code false, the method returns -2 and no command
        // is sent.
        if (!acInfo.is_support_param_ajust || !acInfo.ajust_info.is_same_onoff_code) {
            return -2;
        }

        int csr = CLib.ClAcModifyMatchOnoffStatus(devInfo.commonInfo.handle, status);
        return KitRs.clibRsMap(csr);
    }

    public int acJustifyFantat(byte status) {
        ClibAirPlugInfo acInfo = acGetInfo();

        // Fan-state correction likewise needs both is_support_param_ajust and the is_same_fan flag
        // from ajust_info.
        if (!acInfo.is_support_param_ajust || !acInfo.ajust_info.is_same_fan) {
            return -2;
        }

        int csr = CLib.ClSaSetFanStat(devInfo.commonInfo.handle, status);
        return KitRs.clibRsMap(csr);
    }

    public int acJustifyFanGear(boolean isOpposite) {
        ClibAirPlugInfo acInfo = acGetInfo();

        // Only the general adjustment flag is checked here. No ajust_info flag is consulted before
        // the fan-speed direction is sent.
        if (!acInfo.is_support_param_ajust) {
            return -2;
        }

        int csr = CLib.ClSaSetFanSpeedOpposite(devInfo.commonInfo.handle, isOpposite);
        return KitRs.clibRsMap(csr);
    }

    public int acJustifyRootTemp(short justifyFactor) {
        ClibAirPlugInfo acInfo = acGetInfo();

        // Room-temperature correction has its own capability flag, separate from
        // is_support_param_ajust. The short factor is forwarded unchanged.
        if (!acInfo.is_support_room_temp_ajust) {
            return -2;
        }

        int csr = CLib.ClCommUdpSetEnvTempAdjustValue(devInfo.commonInfo.handle, justifyFactor);
        return KitRs.clibRsMap(csr);
    }
    ////////////////////////////////////////////////////////////////////
    ////////////////////////// DevElecApi /////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public ClibElecInfo elecGetInfo() {
        // Returns the electricity section of the snapshot. elecJustify reads it for its capability
        // check.
        return airplugDevInfo.elec_info;
    }

    /**
     * Peak and valley settings use separate calls for the time window and for the price. Each
     * passes its arguments to the library unchanged, with no capability check.
     */
    public int elecSetPeakTime(short openTime, short longTime) {
        int csr = CLib.ClSaAirSetPeakTime(devInfo.commonInfo.handle, openTime, longTime);
        return KitRs.clibRsMap(csr);
    }
    public int elecSetValleyTime(short openTime, short longTime) {
        int csr = CLib.ClSaAirSetValleyTime(devInfo.commonInfo.handle, openTime, longTime);
        return KitRs.clibRsMap(csr);
    }
    public int elecSetPeakPrice(int price) {
        int csr = CLib.ClSaAirSetPeakPrice(devInfo.commonInfo.handle, price);
        return KitRs.clibRsMap(csr);
    }
    public int elecSetValleyPrice(int price) {
        int csr = CLib.ClSaAirSetValleyPrice(devInfo.commonInfo.handle, price);
        return KitRs.clibRsMap(csr);
    }
    /**
     * Asks the library to refresh electricity data. This method does not itself change the section
     * returned by elecGetInfo.
     */
    public int elecRefresh() {
        int csr = CLib.ClRefreshElecInfo(devInfo.commonInfo.handle);
        return KitRs.clibRsMap(csr);
    }
    public int elecClear() {
        int csr = CLib.ClElecClear(devInfo.commonInfo.handle, 0);
        return KitRs.clibRsMap(csr);
    }
    public int elecJustify(short factor) {
        ClibElecInfo elecInfo = elecGetInfo();

        // Like the air-conditioner adjustments, electricity correction returns -2 when the
        // snapshot lacks is_support_elec_ajust.
        if (!elecInfo.is_support_elec_ajust) {
            return -2;
        }
        int csr = CLib.ClCommUdpSetElecAjustValue(devInfo.commonInfo.handle, factor);
        return KitRs.clibRsMap(csr);
    }

    ////////////////////////////////////////////////////////////////////
    ////////////////////////// DevLedApi /////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public ClibLedInfo ledGetInfo() {
        return airplugDevInfo.led_info;
    }
    /**
     * Power is passed as an int rather than a boolean and is not gated by any capability flag,
     * unlike ledSetColor.
     */
    public int ledSetPower(int onoff) {
        int csr = CLib.ClSaAirCtrlLedPower(devInfo.commonInfo.handle, onoff);
        return KitRs.clibRsMap(csr);
    }

    public int ledSetColor(int onColor, int offColor) {
        // Colour changes need is_support_led_color in the LED section. Without it the method
        // returns -2 before the on and off colours are sent.
        if (!ledGetInfo().is_support_led_color) {
            return -2;
        }
        int csr = CLib.ClSaAirSetLedColor(devInfo.commonInfo.handle, onColor, offColor);
        return KitRs.clibRsMap(csr);
    }


    ////////////////////////////////////////////////////////////////////
    ////////////////////////// DevSmartApi ////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public ClibSmartInfo smartGetInfo() {
        return airplugDevInfo.smart_info;
    }
    /**
     * The three enable switches and the three parameter setters send their argument directly, with
     * no capability check. Enabling a smart mode and configuring it are separate calls.
     */
    public int smartSetPowerOnEnable(boolean onoff) {
        int csr = CLib.ClSaAirSetSmartPowerON(devInfo.commonInfo.handle, onoff);
        return KitRs.clibRsMap(csr);
    }
    public int smartSetPowerOffEnable(boolean onoff) {
        int csr = CLib.ClSaAirSetSmartPowerOFF(devInfo.commonInfo.handle, onoff);
        return KitRs.clibRsMap(csr);
    }
    public int smartSetSleepEnable(boolean onoff) {
        int csr = CLib.ClSaAirSetSmartSleep(devInfo.commonInfo.handle, onoff);
        return KitRs.clibRsMap(csr);
    }
    public int smartSetPowerOnParam(ClibAirconSmartOnParam para) {
        int csr = CLib.ClSaAirSetSmartOnParam(devInfo.commonInfo.handle, para);
        return KitRs.clibRsMap(csr);
    }
    public int smartSetPowerOffParam(ClibAirconSmartOffParam para) {
        int csr = CLib.ClSaAirSetSmartPowerOffParam(devInfo.commonInfo.handle, para);
        return KitRs.clibRsMap(csr);
    }
    public int smartSetSleepParam(ClibAirconSmartSleepParam para) {
        int csr = CLib.ClSaAirSetSmartSleepParam(devInfo.commonInfo.handle, para);
        return KitRs.clibRsMap(csr);
    }

    ////////////////////////////////////////////////////////////////////
    ////////////////////////// DevTimerApi /////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public ClibTimerInfo timerGetInfo() {
        // timerSet and timerDelete both branch on flags in this section, so its contents decide
        // which native timer call is used.
        return airplugDevInfo.timer_info;
    }

    /**
     * Picks one of three native calls from the timer flags. With period timers unsupported, any
     * ClibBaseTimer goes to ClSaAirModifyTimerV2. With period timers supported but extended ones
     * not, a ClibPeriodTimer goes to ClSaAirModifyPeriodTimerV2. With both supported, it goes to
     * ClCommUdpExtPeriodTimerSetV2.
     */
    public int timerSet(ClibBaseTimer baseTimerInfo) {
        int csr;

        ClibTimerInfo timerInfo = timerGetInfo();
        if (!timerInfo.is_support_period_timer) {
            csr = CLib.ClSaAirModifyTimerV2(devInfo.commonInfo.handle, baseTimerInfo);
            return KitRs.clibRsMap(csr);
        }

        // When period timers are supported, only a ClibPeriodTimer is accepted. A plain
        // ClibBaseTimer, or null, returns -2 before any cast is attempted.
        if (!(baseTimerInfo instanceof ClibPeriodTimer)) {
            return -2;
        }

        ClibPeriodTimer periodTimer = (ClibPeriodTimer) baseTimerInfo;
        if (timerInfo.is_support_ext_period_timer) {
            csr = CLib.ClCommUdpExtPeriodTimerSetV2(devInfo.commonInfo.handle, (ClibPeriodTimer)baseTimerInfo);
        } else {
            csr = CLib.ClSaAirModifyPeriodTimerV2(devInfo.commonInfo.handle, periodTimer);
        }

        return KitRs.clibRsMap(csr);
    }
    public int timerDelete(byte timerId) {
        int csr;

        // Chooses the delete call by the same is_support_period_timer flag that timerSet uses. The
        // extended-period flag plays no part here.
        if (airplugDevInfo.timer_info.is_support_period_timer) {
            csr = CLib.ClSaAirDelPeriodTimer(devInfo.commonInfo.handle, timerId);
        } else {
            csr = CLib.ClSaAirDeleteTimer(devInfo.commonInfo.handle, timerId);
        }

        return KitRs.clibRsMap(csr);
    }
    /**
     * Asks the library to refresh timer data and returns the mapped status. This method does not
     * itself change timerGetInfo's section.
     */
    public int timerRefresh() {
        int csr = CLib.ClRefreshAirPlugTimer(devInfo.commonInfo.handle);
        return KitRs.clibRsMap(csr);
    }
}
