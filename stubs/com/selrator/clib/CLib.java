// Stand-in for the native device library's Java face (com.selrator.clib.CLib): an in-memory engine for air-conditioner companions.
package com.selrator.clib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirconSmartOffParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartOnParam;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibAirplugCurveCtrl;
import com.selrator.wukit.clibinterface.ClibAirplugMatchState;
import com.selrator.wukit.clibinterface.ClibAirplugTempCtrl;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.clibinterface.ClibElecInfo;
import com.selrator.wukit.clibinterface.ClibHtlNoticeParam;
import com.selrator.wukit.clibinterface.ClibHtlSetPinParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.selrator.wukit.clibinterface.ClibHtlUserMangeNameParam;
import com.selrator.wukit.clibinterface.ClibKxmWireTimer;
import com.selrator.wukit.clibinterface.ClibLanDevInfo;
import com.selrator.wukit.clibinterface.ClibLedInfo;
import com.selrator.wukit.clibinterface.ClibLedeStat;
import com.selrator.wukit.clibinterface.ClibLedeTimer;
import com.selrator.wukit.clibinterface.ClibLimit;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.clibinterface.ClibPeriodTimer;
import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.selrator.wukit.clibinterface.ClibRcKeyLearningStat;
import com.selrator.wukit.clibinterface.ClibRcPairStat;
import com.selrator.wukit.clibinterface.ClibSmartInfo;
import com.selrator.wukit.clibinterface.ClibTbHouseUconfig;
import com.selrator.wukit.clibinterface.ClibTbHouseWconfig;
import com.selrator.wukit.clibinterface.ClibTbPCConfig;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.clibinterface.ClibUser;
import com.selrator.wukit.clibinterface.ClibXYWkqAdjust;
import com.selrator.wukit.clibinterface.ClibXYWkqSmartMode;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.airctrl.AirplugInfo;
import com.selrator.wukit.support_devs.eh_wk.EhAirplugInfo;
import com.selrator.wukit.support_devs.wuneng.ElecEplugInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.function.Consumer;

/**
 * Devices are air-conditioner companions named by a 12-digit serial number; logging in with a
 * serial opens a session whose handle is also the device handle. State changes are reported
 * through the Handler given to setHander, as messages whose bundle holds "event", "obj_handle"
 * and "err_no". Functions for other device kinds answer RS_NOT_SUPPORTED.
 */
public class CLib {

    // Result codes; KitRs.clibRsMap turns RS_NOT_SUPPORTED (-3) into the kit's NOT_SUPPORT.
    private static final int RS_OK = 0;
    private static final int RS_FAIL = -1;
    private static final int RS_NOT_INIT = -2;
    private static final int RS_NOT_SUPPORTED = -3;
    private static final int RS_NOT_LOGIN = -4;
    private static final int RS_INVALID_PARAM = -5;

    // Events (the air-conditioner ones are AirPlug.SAE_*).
    private static final int UE_LOGIN_OK = 1;
    private static final int UE_INFO_MODIFY = 4;
    private static final int UE_NICKNAME_OK = 7;
    private static final int UE_NICKNAME_FAIL = 8;
    private static final int UE_LOGIN_ERROR = 11;
    private static final int UE_UPGRADE_READY = 34;
    private static final int UE_UPGRADE_PROGRESS = 39;
    private static final int LAN_PROBE_UPDATE = 901;

    // Error numbers carried by login errors.
    private static final int ERR_BAD_SN = 1;
    private static final int ERR_BAD_PASSWD = 3;

    private static final byte SUB_TYPE_AIRPLUG = 16;
    private static final byte EXT_TYPE_WUKONG = 1;
    private static final String DEFAULT_PASSWD = "123456";
    private static final String FIRMWARE_SHIPPED = "1.2.0";
    private static final String FIRMWARE_NEWEST = "1.3.0";
    private static final int MAX_NAME_BYTES = 32;
    private static final int MATCH_STEPS = 5;
    private static final long STEP_MS = 1000;
    private static final long HANDSHAKE_MS = 2000;

    private static Handler handler;
    private static final java.util.Timer wallClock = new java.util.Timer("clib-smartconfig", true);
    private static boolean initialized;
    private static int timezone;
    private static int nextHandle = 1;
    private static long nextNewSn = 100000000001L;
    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static final Map<Long, AcDevice> devices = new HashMap<>();
    private static final ArrayList<AcDevice> lanDevices = new ArrayList<>();
    private static boolean probing;
    private static boolean probeCompanions = true;
    private static long configStart;
    private static int configRound;

    private static final class Session {
        final int handle;
        final String username;
        final String passwd;
        AcDevice dev;
        int lastErr;

        Session(int handle, String username, String passwd) {
            this.handle = handle;
            this.username = username;
            this.passwd = passwd;
        }
    }

    private static final class AcDevice {
        final long sn;
        String passwd = DEFAULT_PASSWD;
        String nickname;
        boolean codeMatched;
        boolean onoff;
        byte mode;
        byte temp = 26;
        byte wind;
        byte windDirect;
        int roomTemp = 28;
        int childLock;
        boolean sleepEnable;
        ClibAirconSmartSleepParam sleepParam = new ClibAirconSmartSleepParam();
        ClibAirplugMatchState match;
        boolean matching;
        String version = FIRMWARE_SHIPPED;
        String newestKnown;
        boolean upgrading;
        boolean acOutOfReach;
        int lanHandle;
        int smSuccessTime;

        AcDevice(long sn, boolean codeMatched) {
            this.sn = sn;
            this.codeMatched = codeMatched;
            this.nickname = String.valueOf(sn);
        }
    }

    // ---- engine ----

    public static synchronized void setHander(Handler h) {
        handler = h;
    }

    public static synchronized void ClInitV2(SdkInitParam param) {
        timezone = param.timezone;
        initialized = true;
    }

    public static ClibLimit ClGetClibLimit() {
        ClibLimit limit = new ClibLimit();
        limit.max_wifi_ssid_len = 32;
        limit.max_wifi_passwd_len = 64;
        limit.max_user_name_len = MAX_NAME_BYTES;
        limit.max_user_passwd_len = 16;
        limit.max_key_name_len = 32;
        limit.max_mod_name_len = 32;
        limit.max_key_of_eq = 32;
        return limit;
    }

    public static synchronized CLibInfo ClGetInfo() {
        CLibInfo info = new CLibInfo();
        info.limit = new Limit();
        info.limit.max_wifi_ssid_len = 32;
        info.limit.max_wifi_passwd_len = 64;
        info.limit.max_user_name_len = MAX_NAME_BYTES;
        info.limit.max_user_passwd_len = 16;
        info.version = FIRMWARE_SHIPPED;
        info.timezone = timezone;
        return info;
    }

    /**
     * With restrict set, only the listed sub types (each with its row of ext types) are probed;
     * this engine's companions are sub type 16, ext type 1.
     */
    public static synchronized void ClSetSupportDevType(boolean restrict, ArrayList<Integer> subTypes, ArrayList<ArrayList<Integer>> extTypes) {
        probeCompanions = !restrict;
        for (int i = 0; i < subTypes.size() && !probeCompanions; i++) {
            probeCompanions = subTypes.get(i) == SUB_TYPE_AIRPLUG && extTypes.get(i).contains((int) EXT_TYPE_WUKONG);
        }
    }

    public static synchronized void ClStartProbeDevices() {
        probing = true;
        post(LAN_PROBE_UPDATE, 0, 0, 0);
    }

    public static synchronized void ClStopProbeDevices() {
        probing = false;
    }

    public static synchronized ClibLanDevInfo[] ClGetProbeListV2() {
        ArrayList<ClibLanDevInfo> list = new ArrayList<>();
        if (!probeCompanions) {
            return new ClibLanDevInfo[0];
        }
        for (AcDevice d : lanDevices) {
            ClibLanDevInfo info = new ClibLanDevInfo();
            info.handle = d.lanHandle;
            info.dev_sn = d.sn;
            info.dev_type = SUB_TYPE_AIRPLUG;
            info.ext_type = EXT_TYPE_WUKONG;
            info.sm_success_time = d.smSuccessTime;
            info.is_upgrading = (byte) (d.upgrading ? 1 : 0);
            list.add(info);
        }
        return list.toArray(new ClibLanDevInfo[0]);
    }

    // ---- smart config ----

    /**
     * A companion waiting for its network joins after a handshake of HANDSHAKE_MS: it shows up in
     * the probe list with its handshake second, and a probe update follows. Both go by the wall
     * clock, which is what the kit measures configuration time with.
     */
    public static synchronized int ClStartSmartConfigByAirKissRawV2(byte[] ssid, String passwd, int p2, int p3, int p4, int p5) {
        if (!initialized) {
            return RS_NOT_INIT;
        }
        if (ssid == null || ssid.length == 0) {
            return RS_INVALID_PARAM;
        }
        configStart = System.currentTimeMillis();
        final int round = ++configRound;
        wallClock.schedule(task(() -> deviceJoined(round)), HANDSHAKE_MS);
        return RS_OK;
    }

    private static synchronized void deviceJoined(int round) {
        if (round != configRound) {
            return;
        }
        configRound++;
        while (devices.containsKey(nextNewSn)) {
            nextNewSn++;
        }
        AcDevice d = new AcDevice(nextNewSn++, false);
        devices.put(d.sn, d);
        d.lanHandle = nextHandle++;
        d.smSuccessTime = (int) ((System.currentTimeMillis() - configStart) / 1000);
        lanDevices.add(d);
        if (probing) {
            wallClock.schedule(task(() -> post(LAN_PROBE_UPDATE, 0, 0, 0)), STEP_MS + 500);
        }
    }

    public static synchronized void ClStopSmartConfig() {
        configRound++;
    }

    /** The phone-hotspot mode is not supported, so no serial is ever waiting there. */
    public static long ClGetApSmartConfigDestSn() {
        return 0;
    }

    // ---- user / session ----

    /**
     * Sets user.user_handle; the outcome comes as UE_LOGIN_OK then UE_INFO_MODIFY, or as
     * UE_LOGIN_ERROR carrying ERR_BAD_SN or ERR_BAD_PASSWD.
     */
    public static synchronized int ClUserLoginV2(ClibUser user) {
        if (!initialized) {
            return RS_NOT_INIT;
        }
        if (user == null || user.username == null) {
            return RS_INVALID_PARAM;
        }
        Session s = new Session(nextHandle++, user.username, user.passwd);
        sessions.put(s.handle, s);
        user.user_handle = s.handle;
        AcDevice d = deviceOf(user.username);
        if (d == null) {
            s.lastErr = ERR_BAD_SN;
        } else if (!d.passwd.equals(user.passwd)) {
            s.lastErr = ERR_BAD_PASSWD;
        } else {
            s.dev = d;
        }
        if (s.dev == null) {
            post(UE_LOGIN_ERROR, s.handle, s.lastErr, 0);
        } else {
            post(UE_LOGIN_OK, s.handle, 0, 0);
            post(UE_INFO_MODIFY, s.handle, 0, 0);
        }
        return RS_OK;
    }

    public static synchronized int ClUserLogout(int handle) {
        return sessions.remove(handle) == null ? RS_INVALID_PARAM : RS_OK;
    }

    public static synchronized ClibUser ClSdkGetUserInfo(int handle) {
        Session s = sessions.get(handle);
        if (s == null) {
            return null;
        }
        ClibUser u = new ClibUser();
        u.user_handle = s.handle;
        u.username = s.username;
        u.passwd = s.passwd;
        u.last_err = s.lastErr;
        u.sub_type = s.dev != null ? SUB_TYPE_AIRPLUG : (byte) 0xff;
        u.ext_type = s.dev != null ? EXT_TYPE_WUKONG : (byte) 0xff;
        return u;
    }

    public static synchronized UserInfo ClUserGetInfo(int handle) {
        Session s = sessions.get(handle);
        if (s == null) {
            return null;
        }
        UserInfo u = new UserInfo();
        u.username = s.username;
        u.password = s.passwd;
        u.UserHandle = s.handle;
        u.last_err = s.lastErr;
        u.is_login = s.dev != null;
        u.num_dev = s.dev != null ? 1 : 0;
        u.dev = new DevInfo[u.num_dev];
        if (s.dev != null) {
            DevInfo d = new DevInfo();
            d.handle = s.handle;
            d.sn = s.dev.sn;
            d.sub_type = SUB_TYPE_AIRPLUG;
            d.ext_type = EXT_TYPE_WUKONG;
            d.nickname = s.dev.nickname;
            d.name = s.username;
            d.password = s.passwd;
            d.soft_ver = s.dev.version;
            d.is_login = true;
            d.is_online = true;
            u.dev[0] = d;
        }
        return u;
    }

    public static synchronized int ClUserModifyNickname(int handle, String name) {
        AcDevice d = loggedIn(handle);
        if (d == null) {
            return RS_NOT_LOGIN;
        }
        if (name == null) {
            return RS_INVALID_PARAM;
        }
        int len = name.getBytes(StandardCharsets.UTF_8).length;
        if (len == 0 || len > MAX_NAME_BYTES) {
            post(UE_NICKNAME_FAIL, handle, 0, 0);
            return RS_OK;
        }
        d.nickname = name;
        post(UE_NICKNAME_OK, handle, 0, 0);
        changed(d);
        return RS_OK;
    }

    // ---- device info ----

    /**
     * Info areas by bit: 0 common, 1 timer, 2 electricity, 3 LED, 4 smart, 5 air conditioner.
     * Each call returns new objects, so earlier answers keep the state they were read with.
     */
    public static synchronized AirplugInfo ClSdkGetDevAirplug(int handle, BitSet flags) {
        AcDevice d = loggedIn(handle);
        if (d == null) {
            return null;
        }
        AirplugInfo info = new AirplugInfo();
        if (wants(flags, 0)) {
            ClibCommonDevInfo c = new ClibCommonDevInfo();
            c.handle = handle;
            c.sn = d.sn;
            c.name = sessions.get(handle).username;
            c.nickname = d.nickname;
            c.passwd = d.passwd;
            c.sub_type = SUB_TYPE_AIRPLUG;
            c.ext_type = EXT_TYPE_WUKONG;
            c.is_login = true;
            c.is_online = true;
            info.commonInfo = c;
        }
        if (wants(flags, 1)) {
            info.timer_info = new ClibTimerInfo();
        }
        if (wants(flags, 2)) {
            info.elec_info = new ClibElecInfo();
        }
        if (wants(flags, 3)) {
            info.led_info = new ClibLedInfo();
        }
        if (wants(flags, 4)) {
            ClibSmartInfo smart = new ClibSmartInfo();
            smart.smart_sleep_enable = d.sleepEnable;
            smart.smart_sleep_info = new ClibAirconSmartSleepParam();
            smart.smart_sleep_info.on = d.sleepParam.on;
            smart.smart_on_info = new ClibAirconSmartOnParam();
            smart.smart_off_info = new ClibAirconSmartOffParam();
            info.smart_info = smart;
        }
        if (wants(flags, 5)) {
            ClibAirPlugInfo ac = new ClibAirPlugInfo();
            ac.air_work_stat.onoff = d.onoff;
            ac.air_work_stat.mode = d.mode;
            ac.air_work_stat.temp = d.temp;
            ac.air_work_stat.wind = d.wind;
            ac.air_work_stat.wind_direct = d.windDirect;
            ac.room_temp = d.roomTemp;
            ac.is_match_code = d.codeMatched;
            ac.is_support_child_lock = true;
            ac.child_lock_value = d.childLock;
            info.airPlugInfo = ac;
        }
        return info;
    }

    public static synchronized ClibModuleVersion ClGetDevStateInfoV2(int handle) {
        AcDevice d = loggedIn(handle);
        if (d == null) {
            return null;
        }
        ClibModuleVersion v = new ClibModuleVersion();
        v.soft_version = d.version;
        v.new_version = d.newestKnown;
        v.can_update = canUpdate(d);
        return v;
    }

    // ---- firmware ----

    /** The newest firmware becomes known to the device; UE_UPGRADE_READY follows. */
    public static synchronized int ClDevUpgradeCheck(int handle, int type) {
        AcDevice d = loggedIn(handle);
        if (d == null) {
            return RS_NOT_LOGIN;
        }
        d.newestKnown = FIRMWARE_NEWEST;
        post(UE_UPGRADE_READY, handle, 0, 0);
        return RS_OK;
    }

    /** Progress comes as UE_UPGRADE_PROGRESS with the percent in err_no. */
    public static synchronized int ClDevUpdateCli(int handle, String imagePath) {
        final AcDevice d = loggedIn(handle);
        if (d == null) {
            return RS_NOT_LOGIN;
        }
        if (!canUpdate(d) || d.upgrading) {
            return RS_FAIL;
        }
        d.upgrading = true;
        for (int p = 20; p <= 100; p += 20) {
            final int percent = p;
            postTask(() -> upgradeStep(d, handle, percent), STEP_MS * p / 20);
        }
        return RS_OK;
    }

    private static synchronized void upgradeStep(AcDevice d, int handle, int percent) {
        post(UE_UPGRADE_PROGRESS, handle, percent, 0);
        if (percent == 100) {
            d.version = d.newestKnown;
            d.upgrading = false;
            changed(d);
        }
    }

    // ---- air conditioner control ----

    public static int ClSaAirCtrlPower(int handle, boolean onoff) {
        return airCtrl(handle, true, d -> d.onoff = onoff);
    }

    public static int ClSaAirCtrlMode(int handle, byte mode) {
        return airCtrl(handle, mode >= AirPlug.CL_AC_MODE_AUTO && mode <= AirPlug.CL_AC_MODE_HOT, d -> d.mode = mode);
    }

    public static int ClSaAirCtrlTemp(int handle, byte temp) {
        return airCtrl(handle, temp >= AirPlug.AIRPLUG_TEMPER_LOW && temp <= AirPlug.AIRPLUG_TEMPER_MAX, d -> d.temp = temp);
    }

    public static int ClSaAirCtrlWind(int handle, byte wind) {
        return airCtrl(handle, wind >= AirPlug.CL_AC_WIND_AUTO && wind <= AirPlug.CL_AC_WIND_LOW, d -> d.wind = wind);
    }

    public static int ClSaAirCtrlWindDirect(int handle, byte direct) {
        return airCtrl(handle, direct >= AirPlug.CL_AC_DIR_AUTO && direct <= AirPlug.CL_AC_DIR_3, d -> d.windDirect = direct);
    }

    public static int ClSaSetChildLockStat(int handle, byte lock) {
        return setting(handle, lock == 0 || lock == 1, AirPlug.SAE_AIR_CTRL_OK, d -> d.childLock = lock);
    }

    public static int ClSaAirSetSmartSleep(int handle, boolean on) {
        return setting(handle, true, AirPlug.SAE_SMART_CTRL_OK, d -> d.sleepEnable = on);
    }

    public static int ClSaAirSetSmartSleepParam(int handle, ClibAirconSmartSleepParam param) {
        return setting(handle, param != null, AirPlug.SAE_SMART_CTRL_OK, d -> d.sleepParam.on = param.on);
    }

    /**
     * Commands go to the air conditioner by its remote code: without a matched code the device
     * answers SAE_AIR_CTRL_NOT_MATCH and SAE_AIR_CTRL_FAILED and nothing changes.
     */
    private static synchronized int airCtrl(int handle, boolean valid, Consumer<AcDevice> change) {
        AcDevice d = loggedIn(handle);
        if (d != null && valid && !d.codeMatched) {
            post(AirPlug.SAE_AIR_CTRL_NOT_MATCH, handle, 0, 0);
            post(AirPlug.SAE_AIR_CTRL_FAILED, handle, 0, 0);
            return RS_OK;
        }
        return setting(handle, valid, AirPlug.SAE_AIR_CTRL_OK, change);
    }

    private static synchronized int setting(int handle, boolean valid, int okEvent, Consumer<AcDevice> change) {
        AcDevice d = loggedIn(handle);
        if (d == null) {
            return RS_NOT_LOGIN;
        }
        if (!valid) {
            return RS_INVALID_PARAM;
        }
        change.accept(d);
        changed(d);
        post(okEvent, handle, 0, 0);
        return RS_OK;
    }

    // ---- remote code matching ----

    /**
     * The device tries the remote codes in MATCH_STEPS steps of STEP_MS each, sending
     * SAE_CODE_MATCH_STAT_MODIFY after each and SAE_CODE_MATCH_OK at the end; if timeoutSec runs
     * out first it sends SAE_CODE_MATCH_FAILED with error 1.
     */
    public static synchronized int ClStartCodeMatch(int handle, boolean all, int timeoutSec) {
        final AcDevice d = loggedIn(handle);
        if (d == null) {
            return RS_NOT_LOGIN;
        }
        if (d.matching) {
            return RS_FAIL;
        }
        final ClibAirplugMatchState m = new ClibAirplugMatchState();
        m.max_step = MATCH_STEPS;
        d.match = m;
        d.matching = true;
        post(AirPlug.SAE_CODE_MATCH_DEV_READY_OK, handle, 0, 0);
        if (d.acOutOfReach) {
            // No code gets an answer: the match runs until its time is out.
            postTask(() -> matchStep(d, m, handle, 1, true), timeoutSec * 1000L);
            return RS_OK;
        }
        for (int step = 1; step <= MATCH_STEPS; step++) {
            final int s = step;
            final boolean timedOut = step * STEP_MS > timeoutSec * 1000L;
            // Only taps are handled here; the seat-table module's SeatTable also lets the grid be
            // dragged and pinch-zoomed.
            postTask(() -> matchStep(d, m, handle, s, timedOut), step * STEP_MS);
        }
        return RS_OK;
    }

    private static synchronized void matchStep(AcDevice d, ClibAirplugMatchState m, int handle, int step, boolean timedOut) {
        if (d.match != m || !d.matching) {
            return;
        }
        if (timedOut) {
            m.error = 1;
            d.matching = false;
            post(AirPlug.SAE_CODE_MATCH_FAILED, handle, 0, 0);
            return;
        }
        m.cur_step = step;
        post(AirPlug.SAE_CODE_MATCH_STAT_MODIFY, handle, 0, 0);
        if (step == m.max_step) {
            d.matching = false;
            d.codeMatched = true;
            post(AirPlug.SAE_CODE_MATCH_OK, handle, 0, 0);
            changed(d);
        }
    }

    /** The world around the device: its air conditioner is (or is no longer) out of its reach. */
    public static synchronized void setAcOutOfReach(long sn, boolean out) {
        AcDevice d = deviceOf(String.valueOf(sn));
        if (d != null) {
            d.acOutOfReach = out;
        }
    }

    public static synchronized int ClStopCodeMatch(int handle) {
        AcDevice d = loggedIn(handle);
        if (d == null) {
            return RS_NOT_LOGIN;
        }
        if (d.matching) {
            d.matching = false;
            post(AirPlug.SAE_CODE_MATCH_STOP_OK, handle, 0, 0);
        }
        return RS_OK;
    }

    public static synchronized ClibAirplugMatchState ClGetCodeMatchStateV2(int handle) {
        AcDevice d = loggedIn(handle);
        if (d == null || d.match == null) {
            return null;
        }
        ClibAirplugMatchState copy = new ClibAirplugMatchState();
        copy.cur_step = d.match.cur_step;
        copy.max_step = d.match.max_step;
        copy.error = d.match.error;
        return copy;
    }

    // ---- helpers ----

    /** The device for a 12-digit serial, known from then on; null for any other name. */
    private static AcDevice deviceOf(String username) {
        if (!username.matches("\\d{12}")) {
            return null;
        }
        long sn = Long.parseLong(username);
        AcDevice d = devices.get(sn);
        if (d == null) {
            d = new AcDevice(sn, true);
            devices.put(sn, d);
        }
        return d;
    }

    private static AcDevice loggedIn(int handle) {
        Session s = sessions.get(handle);
        return s == null ? null : s.dev;
    }

    /** Every session on the device hears that its info changed. */
    private static void changed(AcDevice d) {
        for (Session s : sessions.values()) {
            if (s.dev == d) {
                post(UE_INFO_MODIFY, s.handle, 0, 0);
            }
        }
    }

    private static boolean canUpdate(AcDevice d) {
        return d.newestKnown != null && d.newestKnown.compareTo(d.version) > 0;
    }

    private static boolean wants(BitSet flags, int bit) {
        return flags == null || flags.get(bit);
    }

    private static void post(int event, int handle, int errNo, long delayMs) {
        Handler h = handler;
        if (h == null) {
            return;
        }
        Message msg = h.obtainMessage(event);
        Bundle b = new Bundle();
        b.putInt("event", event);
        b.putInt("obj_handle", handle);
        b.putInt("err_no", errNo);
        msg.setData(b);
        h.sendMessageDelayed(msg, delayMs);
    }

    private static TimerTask task(Runnable r) {
        return new TimerTask() {
            @Override
            public void run() {
                r.run();
            }
        };
    }

    private static void postTask(Runnable task, long delayMs) {
        Handler h = handler;
        if (h != null) {
            h.postDelayed(task, delayMs);
        }
    }

    // ---- functions of device kinds this engine does not model ----

    public static int ClAcCtrKey(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcDeleteKey(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcModifyMatchOnoffStatus(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcRefreshKeyInfo(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClAcSetKeyInfo(int handle, byte p1, String p2) { return RS_NOT_SUPPORTED; }
    public static int ClAcSetPanelType(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcSetTempCtrlV2(int handle, ClibAirplugTempCtrl p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcSetTempCurve(int handle, ClibAirplugCurveCtrl p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcStartLearnKey(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClAcStopLearnKey(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static SoundData ClAudioGetSound(int handle) { return null; }
    public static int ClAudioPutSound(int handle, SoundData p1) { return RS_NOT_SUPPORTED; }
    public static int ClAudioReleaseSpeed(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClAudioRequestSpeek(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClColorHSL2RGB(float p0, float p1, float p2) { return RS_NOT_SUPPORTED; }
    public static int ClColorRGB2HSL(int r, int g, int b, int[] hsl) { return RS_NOT_SUPPORTED; }
    public static int ClCommSetTempCtrl(int handle, AcTempCtrl p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommSetTempCurv(int handle, AcTempCurve p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpExtPeriodTimerSetV2(int handle, ClibPeriodTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpPeriodTimerSetV2(int handle, ClibPeriodTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpPermitStmUpgrade(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpRefreshDevAllInfo(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpRefreshTimer(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpSetChildLock(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpSetElecAjustValue(int handle, short p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpSetEnvTempAdjustValue(int handle, short p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpSetSmart(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClCommUdpTimerDel(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClEbCtrlWork(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClEbPeriodTimerDel(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClEbPeriodTimerSetV2(int handle, ClibPeriodTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClEbTimerDel(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClEbTimerSetV2(int handle, ClibBaseTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClElecClear(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static CodeMatchState ClGetCodeMatchState(int handle) { return null; }
    public static LanDevInfo[] ClGetProbeList() { return null; }
    public static Slave ClGetSlaveInfo(int handle) { return null; }
    public static VtapInfo[] ClGetVtapListData(int handle) { return null; }
    public static int ClHtlAdminLogin(int handle, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClHtlNoticeSet(int handle, ClibHtlNoticeParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClHtlSampleCtrl(int handle, byte p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClHtlSetPin(int handle, ClibHtlSetPinParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClHtlUserManageSetBind(int handle, ClibHtlUserManageBindParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClHtlUserManageSetName(int handle, ClibHtlUserMangeNameParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClHtlUserManageSetPic(int handle, ClibHtlUserManagePicParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClHtlUserManageSetUnbind(int handle, ClibHtlUserManageBindParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClHyThermostatCtrl(int handle, byte p1, int p2) { return RS_NOT_SUPPORTED; }
    public static void ClInit(int p0, int p1, byte[] p2, String p3, String p4, int p5) {}
    public static int ClKxmCtrlMode(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClKxmCtrlPower(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClKxmCtrlTimer(int handle, byte p1, ClibKxmWireTimer p2) { return RS_NOT_SUPPORTED; }
    public static int ClKxmSetDevTime(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClKxmTherCtrl(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClLEDECtrDeleteTimer(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClLEDECtrStateV2(int handle, ClibLedeStat p1) { return RS_NOT_SUPPORTED; }
    public static int ClLedeSetTimer(int handle, ClibLedeTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClQueryVtapList(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFChangeSlaveName(int handle, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFCtrlAutoGuard(int handle, ClibRFAutoGuardInfo p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFDevComCtrl(int handle, byte p1, byte p2, byte p3, byte p4) { return RS_NOT_SUPPORTED; }
    public static int ClRFDevQueryHistory(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFGWDevDel(int handle, int[] p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFGWDevDelAll(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClRFGWDevWorkQuery(int handle, int[] p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFGWJionAction(int handle, long p1) { return RS_NOT_SUPPORTED; }
    public static int ClRFGWQueryList(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClRFGWUpQuery(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClRcChangeName(int handle, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClRcCtrlKey(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClRcDelKey(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static ClibRcKeyLearningStat ClRcGetLearnStatV2(int handle) { return null; }
    public static ClibRcPairStat ClRcGetMatchStatV2(int handle) { return null; }
    public static int ClRcModKey(int handle, byte p1, byte p2, String p3) { return RS_NOT_SUPPORTED; }
    public static int ClRcQuickCtrlOnoff(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClRcStartLearn(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClRcStartMatch(int handle, byte p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClRcStartNextMatch(int handle, byte p1, int p2, byte p3) { return RS_NOT_SUPPORTED; }
    public static int ClRcStopLearn(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClRcStopMatch(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClRefresh24HourLine(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClRefreshAirPlugTimer(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClRefreshElecInfo(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClRfCommQueryHistroy(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClRfMlRename(int handle, byte p1, String p2) { return RS_NOT_SUPPORTED; }
    public static int ClRfSetAlarmTime(int handle, byte p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClRfTimerDel(int handle, byte p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClRfTimerRefresh(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClRfTimerSet(int handle, CommTimer p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirCtrlLedPower(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirDelPeriodTimer(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirDeleteTimer(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirModifyPeriodTimerV2(int handle, ClibPeriodTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirModifyTimer(int handle, AirplugTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirModifyTimerV2(int handle, ClibBaseTimer p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirRestIrCodeId(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetLedColor(int handle, int p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetNormalPrice(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetPeakPrice(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetPeakTime(int handle, short p1, short p2) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartOnDetail(int handle, AirPlugSmartOn p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartOnParam(int handle, ClibAirconSmartOnParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartPowerOFF(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartPowerOFFDetail(int handle, AirPlugSmartOff p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartPowerON(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartPowerOffParam(int handle, ClibAirconSmartOffParam p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetSmartSleepDetail(int handle, AirPlugSmartSleep p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetValleyPrice(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaAirSetValleyTime(int handle, short p1, short p2) { return RS_NOT_SUPPORTED; }
    public static int ClSaSetFanSpeedOpposite(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClSaSetFanStat(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static EhAirplugInfo ClSdkGetDevEhAirplug(int handle, BitSet p1) { return null; }
    public static ElecEplugInfo ClSdkGetDevElecEplug(int handle, BitSet p1) { return null; }
    public static BaseRfDevinfo ClSdkGetRfSlaveInfo(int handle, int p1, String p2, BitSet p3) { return null; }
    public static BaseUdpDevInfo ClSdkGetUdpDev(int handle, BitSet p1, String p2) { return null; }
    public static int ClSlaveReboot(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClStartSmartConfig(String p0, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClStartSmartMboardcastConfig(String p0, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClStartSmartPhoneWlanConfig(String p0, String p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClStartSmartSocketConfig(String p0, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbBindDevBarCode(int handle, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbCommConfigV2(int handle, ClibTbPCConfig p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbCommCtrlMode(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbCommCtrlPower(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbCommCtrlTemp(int handle, short p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbCtrlStatV2(int handle, ClibTbHouseUconfig p1) { return RS_NOT_SUPPORTED; }
    public static int ClTbSetWorkParamV2(int handle, ClibTbHouseWconfig p1) { return RS_NOT_SUPPORTED; }
    public static OperResult ClUserAddDev(int handle, String p1, String p2) { return null; }
    public static int ClUserDelDev(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClUserLogin(UserInfo p0, String p1, String p2, int p3) { return RS_NOT_SUPPORTED; }
    public static int ClUserModifyLogin(int handle, String p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClUserModifyPassword(int handle, String p1) { return RS_NOT_SUPPORTED; }
    public static int ClUserRegister(String p0, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClUserRelogin(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClUserResetPasswd(String p0, int p1) { return RS_NOT_SUPPORTED; }
    public static boolean ClUserSamePassword(int handle, String p1) { return false; }
    public static int ClUserSendVcode(String p0, String p1, String p2, int p3) { return RS_NOT_SUPPORTED; }
    public static int ClVideoFlip(int handle) { return RS_NOT_SUPPORTED; }
    public static VideoInfo ClVideoGetInfo(int handle, int p1) { return null; }
    public static byte[] ClVideoGetPicture(int handle) { return null; }
    public static VideoStat ClVideoGetStat(int handle) { return null; }
    public static int ClVideoPtzRoll(int handle, int p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClVideoPtzRollStart(int handle, int p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClVideoPtzRollStop(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClVideoRecTimerTurn(int handle, boolean p1) { return RS_NOT_SUPPORTED; }
    public static int ClVideoSetQuality(int handle, int p1, int p2, int p3, int p4) { return RS_NOT_SUPPORTED; }
    public static int ClVideoSetRollSpeed(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClVideoSetSaturation(int handle, VideoSaturation p1) { return RS_NOT_SUPPORTED; }
    public static int ClVideoStart(int handle, int p1) { return RS_NOT_SUPPORTED; }
    public static int ClVideoStop(int handle) { return RS_NOT_SUPPORTED; }
    public static void ClVideoSurfaceChanged(int width, int height) {}
    public static void ClVideoSurfaceCreated() {}
    public static void ClVideoSurfaceDrawFrame() {}
    public static VtapPicture ClVtapGetPicture(int handle) { return null; }
    public static int ClVtapStart(int handle, int p1, int p2) { return RS_NOT_SUPPORTED; }
    public static int ClVtapStop(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClXyConfigSmartModeV2(int handle, ClibXYWkqSmartMode p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlAdjustV2(int handle, ClibXYWkqAdjust p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlLockOnoff(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlMode(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlOnoff(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlSmarthomeMode(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlTemp(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClXyCtrlTime(int handle, short p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhMotorBind(int handle, int p1, byte p2, byte p3) { return RS_NOT_SUPPORTED; }
    public static int ClZhMotorDirSet(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhMotorQueryLocation(int handle) { return RS_NOT_SUPPORTED; }
    public static int ClZhMotorSetLocation(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhMotorSetState(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhMotorTypeSet(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClZhclBind(int handle, int p1, byte p2, byte p3) { return RS_NOT_SUPPORTED; }
    public static int ClZhclSetDir(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhclSetLocation(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhclSetStatus(int handle, byte p1) { return RS_NOT_SUPPORTED; }
    public static int ClZhclSetType(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int ClZhdjLimitSet(int handle, byte p1, byte p2) { return RS_NOT_SUPPORTED; }
    public static int clHtlUserManagerSetRemind(int handle, boolean p1, short p2) { return RS_NOT_SUPPORTED; }
}
