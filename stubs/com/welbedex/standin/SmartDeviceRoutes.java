// Stand-in for the app's servers: smart-home devices: sockets, switches, thermostats, meters, chargers, timers.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Answers as SmartHomeRoutes does ({"code":0,"data":...}, a refusal is code 1 with the reason).
 * Data (data/04-smart-devices.json): "switchGangs" (devId to the gangs' codeN, nameN and onoffN of a panel
 * switch, made from its road count when missing), "thermostatState" (devId to mode, isLock,
 * floorTemp, power; a starting state when missing), "deviceTimers" (cid,
 * accountName, devId, devType, road, loopType, loopValue, cKey, cValue, timeValue, status),
 * "chargerInfo" (sn to connectors, model, maxCurrent, rate, authorized account names),
 * "chargerGuns" (sn, connectorId, status, solar, energy, power, cKey, cValue) and
 * "chargeRecords" (sn, connectorId, startTime, energy, cost).
 */
final class SmartDeviceRoutes {
    private SmartDeviceRoutes() {
    }

    static void install(StandInServer s) {
        s.route("smarthome", "/tuya/devList", r -> devList(s, r));
        s.route("smarthome", "/tuya/socketInfo", r -> socketInfo(s, r));
        s.route("smarthome", "/tuya/thermostatInfo", r -> thermostatInfo(s, r));
        s.route("smarthome", "/tuya/switchInfo", r -> switchInfo(s, r));
        s.route("smarthome", "/tuya/updateOnoffName", r -> gangName(s, r));
        s.route("smarthome", "/tuya/editDevName", r -> rename(s, r));
        s.route("smarthome", "/tuya/updateSwitchName", r -> rename(s, r));
        s.route("smarthome", "/tuya/editOtherDevName", r -> rename(s, r));
        s.route("smarthome", "/energy/ammeterRuningRecord", r -> meterRecord(s, r));
        s.route("smarthome", "/ocpp/api/list", r -> chargerList(s, r));
        s.route("smarthome", "/ocpp/api/info", r -> gunInfo(s, r));
        s.route("smarthome", "/ocpp/charge/info", r -> gunInfo(s, r));
        s.route("smarthome", "/ocpp/cmd/", r -> chargerCommand(s, r));
        s.route("smarthome", "/ocpp/api/setSolar", r -> setSolar(s, r));
        s.route("smarthome", "/ocpp/api/chargeRecord", r -> chargeRecords(s, r));
        s.route("smarthome", "/ocpp/api/configInfo", r -> chargerConfig(s, r));
        s.route("smarthome", "/ocpp/api/config", r -> setChargerConfig(s, r));
        s.route("smarthome", "/ocpp/api/userList", r -> authorized(s, r));
        s.route("smarthome", "/ocpp/api/author", r -> authorize(s, r));
        s.route("smarthome", "/ocpp/api/deleteAuthor", r -> unauthorize(s, r));
        s.route("smarthome", "/ocpp/api/updateReserve", r -> setPreset(s, r));
        SmartHomeRoutes.command("/smartHome/", "selectSmartTask", r -> timers(s, r));
        SmartHomeRoutes.command("/smartHome/", "addSmartTask", r -> addTimer(s, r));
        SmartHomeRoutes.command("/smartHome/", "updateSmartTask", r -> updateTimer(s, r));
        SmartHomeRoutes.command("/smartHome/", "deleteSmartTask", r -> deleteTimer(s, r));
        SmartHomeRoutes.command("/smartHome/", "ammeterInfo", r -> meterInfo(s, r));
    }

    private static JsonObject ok(JsonElement data) {
        return SmartHomeRoutes.ok(data);
    }

    private static JsonObject fail(String message) {
        return SmartHomeRoutes.fail(message);
    }

    private static String str(JsonObject o, String key) {
        return SmartHomeRoutes.str(o, key);
    }

    private static int num(JsonObject o, String key, int orElse) {
        return SmartHomeRoutes.num(o, key, orElse);
    }

    private static JsonObject object(StandInServer s, String key) {
        JsonObject o = s.data().getAsJsonObject(key);
        if (o == null) {
            o = new JsonObject();
            s.data().add(key, o);
        }
        return o;
    }

    /** The device of the body's devId, when it belongs to the body's user (if one is named). */
    private static JsonObject device(StandInServer s, JsonObject body) {
        JsonObject dev = SmartHomeRoutes.device(s, str(body, "devId"));
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        if (dev == null || ((body.has("userId") || body.has("uid"))
                && (u == null || !SmartHomeRoutes.account(u).equalsIgnoreCase(str(dev, "accountName"))))) {
            return null;
        }
        return dev;
    }

    // --- cloud devices ---

    /**
     * The user's devices of one type (uid, devType) for the device strips; with a devId instead,
     * that device's readings (a shineBoost's ele, current, voltage, power as whole numbers).
     */
    private static JsonObject devList(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        if (body.has("devId") && !body.has("devType")) {
            JsonObject dev = device(s, body);
            if (dev == null) {
                return fail("no such device");
            }
            double voltage = dev.get("voltage").getAsDouble();
            double current = dev.get("current").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("devId", str(dev, "devId"));
            data.addProperty("onLine", num(dev, "online", 0));
            data.addProperty("ele", Math.round(dev.get("eleDaily").getAsDouble()));
            data.addProperty("current", Math.round(current));
            data.addProperty("voltage", Math.round(voltage));
            data.addProperty("power", Math.round(voltage * current));
            return ok(data);
        }
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        if (u == null) {
            return fail("no such user");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject dev : SmartHomeRoutes.owned(s, "homeDevices", SmartHomeRoutes.account(u))) {
            if (String.valueOf(str(body, "devType")).equals(str(dev, "devType"))) {
                JsonObject row = new JsonObject();
                row.addProperty("devId", str(dev, "devId"));
                row.addProperty("devType", str(dev, "devType"));
                row.addProperty("name", str(dev, "name"));
                row.addProperty("customName", str(dev, "name"));
                row.addProperty("online", num(dev, "online", 0));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** A socket's data: this month's energy (daily use times the days so far), current, voltage, power. */
    private static JsonObject socketInfo(StandInServer s, StandInServer.Request r) {
        JsonObject dev = device(s, r.json());
        if (dev == null || !"socket".equals(str(dev, "devType"))) {
            return fail("no such device");
        }
        double voltage = dev.get("voltage").getAsDouble();
        double current = dev.get("current").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("devId", str(dev, "devId"));
        data.addProperty("name", str(dev, "name"));
        data.addProperty("onoff", num(dev, "onoff", 0));
        data.addProperty("online", num(dev, "online", 0));
        data.addProperty("voltage", voltage);
        data.addProperty("current", current);
        data.addProperty("power", Math.round(voltage * current * 10) / 10.0);
        data.addProperty("totalEle", Double.parseDouble(str(dev, "totalEle")));
        data.addProperty("ele", dev.get("eleDaily").getAsDouble());
        data.addProperty("monthEle", Math.round(dev.get("eleDaily").getAsDouble()
                * Calendar.getInstance().get(Calendar.DAY_OF_MONTH) * 10) / 10.0);
        return ok(data);
    }

    /**
     * A thermostat: on/off, temperatures and energy from the device, mode, lock, floor temperature
     * and power from "thermostatState", with the later /tuya/setting reports (dps 1 on/off, 2 set
     * temperature, 4 mode, 6 lock) applied.
     */
    private static JsonObject thermostatInfo(StandInServer s, StandInServer.Request r) {
        JsonObject dev = device(s, r.json());
        if (dev == null || !"thermostat".equals(str(dev, "devType"))) {
            return fail("no such device");
        }
        JsonObject data = thermostatState(s, dev).deepCopy();
        data.addProperty("devId", str(dev, "devId"));
        data.addProperty("name", str(dev, "name"));
        data.addProperty("onOff", num(dev, "onoff", 0));
        data.add("roomTemp", dev.get("roomTemp"));
        data.add("setTemp", dev.get("setTemp"));
        data.addProperty("totalEle", Double.parseDouble(str(dev, "totalEle")));
        for (StandInServer.Request report : s.requests()) {
            JsonObject body = "/tuya/setting".equals(report.path) ? report.json() : null;
            if (body != null && str(dev, "devId").equals(str(body, "devId")) && body.get("dps").isJsonObject()) {
                JsonObject dps = body.getAsJsonObject("dps");
                if (dps.has("2")) {
                    data.add("setTemp", dps.get("2"));
                }
                if (dps.has("4")) {
                    data.add("mode", dps.get("4"));
                }
                if (dps.has("6")) {
                    data.add("isLock", dps.get("6"));
                }
            }
        }
        return ok(data);
    }

    /** A thermostat's stored state; one not stored yet starts in manual mode, unlocked, its floor at room temperature. */
    private static JsonObject thermostatState(StandInServer s, JsonObject dev) {
        JsonObject state = object(s, "thermostatState").getAsJsonObject(str(dev, "devId"));
        if (state == null) {
            state = new JsonObject();
            state.addProperty("mode", "manual");
            state.addProperty("isLock", 0);
            state.add("floorTemp", dev.get("roomTemp"));
            state.addProperty("power", Math.round(dev.get("voltage").getAsDouble() * dev.get("current").getAsDouble()));
        }
        return state;
    }

    /** A panel switch's gangs as stored; a switch without them gets one per road, named by number and switched as the device. */
    private static JsonObject gangs(StandInServer s, JsonObject dev) {
        JsonObject all = object(s, "switchGangs");
        JsonObject gangs = all.getAsJsonObject(str(dev, "devId"));
        if (gangs == null && "switch".equals(str(dev, "devType"))) {
            gangs = new JsonObject();
            for (int i = 1; i <= num(dev, "road", 1); i++) {
                gangs.addProperty("code" + i, "Switch " + i);
                gangs.addProperty("name" + i, "Switch " + i);
                gangs.addProperty("onoff" + i, num(dev, "onoff", 0));
            }
            all.add(str(dev, "devId"), gangs);
        }
        return gangs;
    }

    /** The account's cloud devices (sockets, switches, thermostats): devId, name and their data points from the records. */
    static List<JsonObject> cloudDevices(StandInServer s, String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject dev : SmartHomeRoutes.owned(s, "homeDevices", account)) {
            String type = str(dev, "devType");
            JsonObject dps = new JsonObject();
            dps.addProperty("1", num(dev, "onoff", 0) == 1);
            if ("socket".equals(type)) {
                double voltage = dev.get("voltage").getAsDouble();
                double current = dev.get("current").getAsDouble();
                dps.addProperty("4", Math.round(current * 1000));
                dps.addProperty("5", Math.round(voltage * current));
                dps.addProperty("6", Math.round(voltage));
            } else if ("switch".equals(type)) {
                JsonObject gangs = gangs(s, dev);
                for (int i = 1; gangs.has("onoff" + i); i++) {
                    dps.addProperty(String.valueOf(i), num(gangs, "onoff" + i, 0) == 1);
                }
            } else if ("thermostat".equals(type)) {
                JsonObject state = thermostatState(s, dev);
                dps.add("2", dev.get("setTemp"));
                dps.add("3", dev.get("roomTemp"));
                dps.add("4", state.get("mode"));
                dps.add("5", state.get("floorTemp"));
                dps.addProperty("6", num(state, "isLock", 0) == 1);
            } else {
                continue;
            }
            JsonObject cloud = new JsonObject();
            cloud.addProperty("devId", str(dev, "devId"));
            cloud.addProperty("name", str(dev, "name"));
            cloud.add("dps", dps);
            list.add(cloud);
        }
        return list;
    }

    /** The gangs of a panel switch, with the later /tuya/onoffSwitch reports applied. */
    private static JsonObject switchInfo(StandInServer s, StandInServer.Request r) {
        JsonObject dev = device(s, r.json());
        JsonObject gangs = dev == null ? null : gangs(s, dev);
        if (gangs == null) {
            return fail("no such switch");
        }
        JsonObject data = gangs.deepCopy();
        for (StandInServer.Request report : s.requests()) {
            if ("/tuya/onoffSwitch".equals(report.path) && str(dev, "devId").equals(str(report.json(), "devId"))) {
                int id = num(report.json(), "switchId", 0);
                if (data.has("onoff" + id)) {
                    data.addProperty("onoff" + id, num(report.json(), "value", 0) == 1 ? 1 : 0);
                }
            }
        }
        data.addProperty("devId", str(dev, "devId"));
        data.addProperty("name", str(dev, "name"));
        data.addProperty("onoff", num(dev, "onoff", 0));
        data.addProperty("online", num(dev, "online", 0));
        return ok(data);
    }

    /** A gang's own name: devId, switchId, name. */
    private static JsonObject gangName(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, body);
        JsonObject gangs = dev == null ? null : gangs(s, dev);
        String key = "name" + num(body, "switchId", 0);
        String name = str(body, "name");
        if (gangs == null || !gangs.has(key)) {
            return fail("no such switch");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail("the name is empty");
        }
        gangs.addProperty(key, name.trim());
        return SmartHomeRoutes.ok("saved");
    }

    /** A device's name: devId, devType, name. */
    private static JsonObject rename(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, body);
        String name = str(body, "name");
        if (dev == null || (body.has("devType") && !String.valueOf(str(body, "devType")).equals(str(dev, "devType")))) {
            return fail("no such device");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail("the name is empty");
        }
        dev.addProperty("name", name.trim());
        return SmartHomeRoutes.ok("saved");
    }

    // --- timers ---

    private static JsonObject timer(StandInServer s, int cid) {
        for (JsonElement e : SmartHomeRoutes.list(s, "deviceTimers")) {
            if (num(e.getAsJsonObject(), "cid", -1) == cid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isTime(String v) {
        return v != null && v.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    /** loopType -1 (once), 0 (daily) or 1 (weekdays, a 7-character 0/1 mask with a 1). */
    private static String checkTimer(JsonObject body) {
        if (!isTime(str(body, "timeValue"))) {
            return "no time set";
        }
        String key = str(body, "cKey");
        if (!"open".equals(key) && !"shut".equals(key) && !"set".equals(key)) {
            return "unknown action";
        }
        int loopType = num(body, "loopType", -1);
        String mask = str(body, "loopValue");
        if (loopType == 1 && (mask == null || !mask.matches("[01]{7}") || !mask.contains("1"))) {
            return "no days chosen";
        }
        return loopType < -1 || loopType > 1 ? "unknown repeat" : null;
    }

    private static void copyTimer(JsonObject body, JsonObject t) {
        t.addProperty("loopType", num(body, "loopType", -1));
        t.addProperty("loopValue", num(body, "loopType", -1) == 0 ? null : str(body, "loopValue"));
        t.addProperty("cKey", str(body, "cKey"));
        t.addProperty("cValue", "set".equals(str(body, "cKey")) ? str(body, "cValue") : null);
        t.addProperty("timeValue", str(body, "timeValue"));
    }

    private static JsonObject timers(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, body);
        if (dev == null) {
            return fail("no such device");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : SmartHomeRoutes.list(s, "deviceTimers")) {
            JsonObject t = e.getAsJsonObject();
            if (str(dev, "devId").equals(str(t, "devId"))) {
                JsonObject row = t.deepCopy();
                row.remove("accountName");
                row.addProperty("name", str(dev, "name"));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    private static JsonObject addTimer(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, body);
        if (dev == null || !body.has("userId")) {
            return fail("no such device");
        }
        String wrong = checkTimer(body);
        if (wrong != null) {
            return fail(wrong);
        }
        int cid = 1;
        for (JsonElement e : SmartHomeRoutes.list(s, "deviceTimers")) {
            cid = Math.max(cid, num(e.getAsJsonObject(), "cid", 0) + 1);
        }
        JsonObject t = new JsonObject();
        t.addProperty("cid", cid);
        t.addProperty("accountName", str(dev, "accountName"));
        t.addProperty("devId", str(dev, "devId"));
        t.addProperty("devType", str(dev, "devType"));
        t.addProperty("road", str(body, "road"));
        t.addProperty("status", 0);
        copyTimer(body, t);
        SmartHomeRoutes.list(s, "deviceTimers").add(t);
        return SmartHomeRoutes.ok("added");
    }

    /** cid with the timer's fields and status (0 on, 1 off). */
    private static JsonObject updateTimer(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject t = timer(s, num(body, "cid", -1));
        if (t == null) {
            return fail("no such timer");
        }
        String wrong = checkTimer(body);
        if (wrong != null) {
            return fail(wrong);
        }
        copyTimer(body, t);
        t.addProperty("status", num(body, "status", 0) == 1 ? 1 : 0);
        return SmartHomeRoutes.ok("saved");
    }

    private static JsonObject deleteTimer(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject t = timer(s, num(body, "taskId", -1));
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        if (t == null || u == null || !SmartHomeRoutes.account(u).equalsIgnoreCase(str(t, "accountName"))) {
            return fail("no such timer");
        }
        SmartHomeRoutes.list(s, "deviceTimers").remove(t);
        return SmartHomeRoutes.ok("deleted");
    }

    // --- meters ---

    private static JsonObject meter(StandInServer s, JsonObject body) {
        JsonObject dev = device(s, body);
        return dev == null || !"ameter".equals(str(dev, "devType")) ? null : dev;
    }

    /** Active power (voltage times current) and the meter's total energy. */
    private static JsonObject meterInfo(StandInServer s, StandInServer.Request r) {
        JsonObject dev = meter(s, r.json());
        if (dev == null) {
            return fail("no such meter");
        }
        JsonObject data = new JsonObject();
        data.addProperty("activePower", Math.round(dev.get("voltage").getAsDouble() * dev.get("current").getAsDouble() * 100) / 100.0);
        data.addProperty("totalEnergy", Double.parseDouble(str(dev, "totalEle")));
        return ok(data);
    }

    /**
     * One series of the day "time" (yyyy-MM-dd) by "info" (0 energy, 1 phase voltages, 3
     * currents): a point an hour up to now, from the meter's voltage, current and daily use.
     */
    private static JsonObject meterRecord(StandInServer s, StandInServer.Request r) throws Exception {
        JsonObject body = r.json();
        JsonObject dev = meter(s, body);
        if (dev == null) {
            return fail("no such meter");
        }
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(String.valueOf(str(body, "time")));
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        long now = System.currentTimeMillis();
        int info = num(body, "info", -1);
        String[] keys = info == 0 ? new String[]{"energy"} : info == 1 ? new String[]{"UA", "UB", "UC"}
                : info == 3 ? new String[]{"IA", "IB", "IC"} : null;
        if (keys == null) {
            return fail("no data for this parameter");
        }
        double value = info == 0 ? dev.get("eleDaily").getAsDouble() / 24 : info == 1
                ? dev.get("voltage").getAsDouble() : dev.get("current").getAsDouble();
        JsonObject data = new JsonObject();
        for (String key : keys) {
            JsonObject series = new JsonObject();
            Calendar h = (Calendar) c.clone();
            for (int hour = 0; hour < 24 && h.getTimeInMillis() <= now; hour++) {
                series.addProperty(String.format(Locale.ROOT, "%02d:00", hour), Math.round(value * 100) / 100.0);
                h.add(Calendar.HOUR_OF_DAY, 1);
            }
            data.add(key, series);
        }
        return ok(data);
    }

    // --- chargers ---

    /** The charger, when it is bound to the body's user. */
    private static JsonObject ownCharger(StandInServer s, JsonObject body) {
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        JsonObject charger = SmartHomeRoutes.charger(s, str(body, "sn"));
        return u == null || charger == null || !SmartHomeRoutes.account(u).equalsIgnoreCase(str(charger, "accountName")) ? null : charger;
    }

    private static JsonObject gun(StandInServer s, String sn, int connectorId) {
        for (JsonElement e : SmartHomeRoutes.list(s, "chargerGuns")) {
            JsonObject g = e.getAsJsonObject();
            if (sn.equalsIgnoreCase(str(g, "sn")) && num(g, "connectorId", 0) == connectorId) {
                return g;
            }
        }
        return null;
    }

    /** The user's chargers in the home, with model, guns and the first gun's state. */
    private static JsonObject chargerList(StandInServer s, StandInServer.Request r) {
        JsonObject u = SmartHomeRoutes.bodyUser(s, r.json());
        if (u == null) {
            return fail("no such user");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject dev : SmartHomeRoutes.owned(s, "homeDevices", SmartHomeRoutes.account(u))) {
            JsonObject info = object(s, "chargerInfo").getAsJsonObject(str(dev, "devId"));
            if ("charger".equals(str(dev, "devType")) && info != null) {
                JsonObject row = new JsonObject();
                JsonObject first = gun(s, str(dev, "devId"), 1);
                row.addProperty("chargeId", str(dev, "devId"));
                row.addProperty("name", str(dev, "name"));
                row.addProperty("connectors", num(info, "connectors", 1));
                row.addProperty("model", str(info, "model"));
                row.addProperty("status", first == null ? "Unavailable" : str(first, "status"));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    private static JsonObject gunInfo(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject charger = ownCharger(s, body);
        JsonObject g = charger == null ? null : gun(s, str(charger, "sn"), num(body, "connectorId", 1));
        if (g == null) {
            return fail("no such charger");
        }
        JsonObject data = g.deepCopy();
        data.remove("sn");
        return ok(data);
    }

    /** action remoteStartTransaction (a free gun starts charging) or remoteStopTransaction. */
    private static JsonObject chargerCommand(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject charger = ownCharger(s, body);
        JsonObject g = charger == null ? null : gun(s, str(charger, "sn"), num(body, "connectorId", 1));
        String action = str(body, "action");
        if (g == null) {
            return fail("no such charger");
        }
        String status = str(g, "status");
        if ("remoteStartTransaction".equals(action)) {
            if (!"Available".equals(status) && !"Preparing".equals(status) && !"Finishing".equals(status)) {
                return fail("the gun cannot start now");
            }
            g.addProperty("status", "Charging");
            g.addProperty("energy", 0);
            g.addProperty("power", 7.4);
            g.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
            return SmartHomeRoutes.ok("charging started");
        }
        if ("remoteStopTransaction".equals(action)) {
            if (!"Charging".equals(status)) {
                return fail("the gun is not charging");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("sn", str(charger, "sn"));
            rec.addProperty("connectorId", num(g, "connectorId", 1));
            rec.addProperty("startTime", str(g, "startTime"));
            rec.addProperty("energy", g.get("energy").getAsDouble());
            rec.addProperty("cost", 0);
            SmartHomeRoutes.list(s, "chargeRecords").add(rec);
            g.addProperty("status", "Finishing");
            g.addProperty("power", 0);
            return SmartHomeRoutes.ok("charging stopped");
        }
        return fail("unknown action");
    }

    private static JsonObject setSolar(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject charger = ownCharger(s, body);
        JsonObject g = charger == null ? null : gun(s, str(charger, "sn"), num(body, "connectorId", 1));
        int solar = num(body, "solar", -1);
        if (g == null) {
            return fail("no such charger");
        }
        if (solar != 0 && solar != 1) {
            return fail("bad solar mode");
        }
        g.addProperty("solar", solar);
        return SmartHomeRoutes.ok("saved");
    }

    private static JsonObject chargeRecords(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject charger = ownCharger(s, body);
        if (charger == null) {
            return fail("no such charger");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : SmartHomeRoutes.list(s, "chargeRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (str(charger, "sn").equalsIgnoreCase(str(rec, "sn")) && num(rec, "connectorId", 1) == num(body, "connectorId", 1)) {
                rows.add(rec);
            }
        }
        return ok(rows);
    }

    /** The charger's settings record, when the charger is the body user's. */
    private static JsonObject ownChargerInfo(StandInServer s, JsonObject body) {
        JsonObject charger = ownCharger(s, body);
        return charger == null ? null : object(s, "chargerInfo").getAsJsonObject(str(charger, "sn"));
    }

    private static JsonObject chargerConfig(StandInServer s, StandInServer.Request r) {
        JsonObject info = ownChargerInfo(s, r.json());
        if (info == null) {
            return fail("no such charger");
        }
        JsonObject data = new JsonObject();
        data.add("maxCurrent", info.get("maxCurrent"));
        data.add("rate", info.get("rate"));
        return ok(data);
    }

    /** key maxCurrent (6 to 32 A) or rate (above 0), value. */
    private static JsonObject setChargerConfig(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject info = ownChargerInfo(s, body);
        String key = str(body, "key");
        double value;
        try {
            value = Double.parseDouble(String.valueOf(str(body, "value")));
        } catch (NumberFormatException e) {
            value = -1;
        }
        if (info == null) {
            return fail("no such charger");
        }
        if ("maxCurrent".equals(key)) {
            if (value < 6 || value > 32) {
                return fail("the current must be 6 to 32 A");
            }
        } else if (!"rate".equals(key) || value <= 0) {
            return fail("bad setting");
        }
        info.addProperty(key, value);
        return SmartHomeRoutes.ok("saved");
    }

    private static JsonArray authorizedOf(JsonObject info) {
        JsonArray a = info.getAsJsonArray("authorized");
        if (a == null) {
            a = new JsonArray();
            info.add("authorized", a);
        }
        return a;
    }

    private static JsonObject authorized(StandInServer s, StandInServer.Request r) {
        JsonObject info = ownChargerInfo(s, r.json());
        if (info == null) {
            return fail("no such charger");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : authorizedOf(info)) {
            JsonObject row = new JsonObject();
            row.addProperty("userName", e.getAsString());
            rows.add(row);
        }
        return ok(rows);
    }

    /** Another existing account may use the charger. */
    private static JsonObject authorize(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject info = ownChargerInfo(s, body);
        String name = str(body, "userName");
        if (info == null) {
            return fail("no such charger");
        }
        JsonObject other = name == null ? null : s.user(name);
        if (other == null) {
            return fail("no such user");
        }
        if (SmartHomeRoutes.account(other).equalsIgnoreCase(str(body, "userId"))) {
            return fail("the owner needs no authorisation");
        }
        for (JsonElement e : authorizedOf(info)) {
            if (e.getAsString().equalsIgnoreCase(SmartHomeRoutes.account(other))) {
                return fail("the user is authorised already");
            }
        }
        authorizedOf(info).add(SmartHomeRoutes.account(other));
        return SmartHomeRoutes.ok("authorised");
    }

    private static JsonObject unauthorize(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject info = ownChargerInfo(s, body);
        if (info == null) {
            return fail("no such charger");
        }
        JsonArray list = authorizedOf(info);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equalsIgnoreCase(str(body, "userName"))) {
                list.remove(i);
                return SmartHomeRoutes.ok("deleted");
            }
        }
        return fail("the user is not authorised");
    }

    /** The gun's preset: cKey money or energy (an amount above 0) or time ("HH:mm", not 00:00). */
    private static JsonObject setPreset(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject charger = ownCharger(s, body);
        JsonObject g = charger == null ? null : gun(s, str(charger, "sn"), num(body, "connectorId", 1));
        String key = str(body, "cKey");
        String value = str(body, "cValue");
        if (g == null) {
            return fail("no such charger");
        }
        boolean good;
        if ("time".equals(key)) {
            good = isTime(value) && !"00:00".equals(value);
        } else {
            try {
                good = ("money".equals(key) || "energy".equals(key)) && Double.parseDouble(String.valueOf(value)) > 0;
            } catch (NumberFormatException e) {
                good = false;
            }
        }
        if (!good) {
            return fail("bad preset");
        }
        g.addProperty("cKey", key);
        g.addProperty("cValue", value);
        return SmartHomeRoutes.ok("saved");
    }
}
