// Stand-in for the app's servers: the smart-home host: rooms, devices, the cloud account.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The smart-home host answers {"code":0,"data":...}; a refusal is a non-zero code with the reason
 * in "data". Data: "rooms" (id, accountName, name, cdn, temp, humidity), "homeDevices" (devId,
 * devType, name, accountName, roomId (0: none), online, onoff, road, used, eleDaily, totalEle,
 * voltage, current, roomTemp, setTemp), "homeRecords" (the operation history), "userMeters" (the
 * meters of the user's solar account), "chargers" (the charger platform's chargers and their
 * owner), "chargerDemoCode", "scenes" and "linkages" (by accountName), "tuyaIds" (account name to
 * cloud user id). The body's "userId" is the account name.
 */
final class SmartHomeRoutes {
    /** The commands of the "/room/" and "/smartHome/" paths, by path and "cmd". */
    private static final Map<String, StandInServer.Route> COMMANDS = new HashMap<>();

    private SmartHomeRoutes() {
    }

    static void install(StandInServer s) {
        s.route("smarthome", "/room/", r -> command(s, "/room/", r));
        s.route("smarthome", "/smartHome/", r -> command(s, "/smartHome/", r));
        command("/room/", "roomList", r -> roomList(s, r));
        command("/room/", "roomInfo", r -> roomInfo(s, r));
        command("/room/", "updateRoom", r -> updateRoom(s, r));
        command("/room/", "deleteRoom", r -> deleteRoom(s, r));
        command("/room/", "devList", r -> devList(s, r));
        command("/room/", "updateDevice", r -> updateDevice(s, r));
        command("/room/", "updateDeviceRoom", r -> updateDeviceRoom(s, r));
        command("/room/", "deleteDevice", r -> removeDevice(s, r.json()));
        command("/room/", "roomEle", r -> roomEle(s, r));
        command("/room/", "actionRecord", r -> actionRecord(s, r));
        command("/room/", "emptyRecord", r -> emptyRecord(s, r));
        command("/room/", "addAmmeter", r -> addAmmeter(s, r));
        command("/room/", "addCharger", r -> addCharger(s, r));
        command("/smartHome/", "selectScene", r -> ofUser(s, r, "scenes"));
        command("/smartHome/", "selectSmartLinkages", r -> ofUser(s, r, "linkages"));
        s.route("smarthome", "/room/addRoom", r -> addRoom(s, r));
        s.route("smarthome", "/room/updateImage", r -> updateImage(s, r));
        s.route("smarthome", "/tuya/totalList", r -> totalList(s, r));
        s.route("smarthome", "/tuya/regist", r -> regist(s, r));
        s.route("smarthome", "/tuya/addDevice", r -> addCloudDevice(s, r));
        s.route("smarthome", "/tuya/removeDevice", r -> removeDevice(s, r.json()));
        s.route("smarthome", "/tuya/setting", r -> setting(s, r));
        s.route("smarthome", "/tuya/onoffSwitch", r -> onoffSwitch(s, r));
        s.route("smarthome", "/energy/onoffWukong", r -> onoffWukong(s, r));
        s.route("smarthome", "/ocpp/user/checkCode", r -> checkDemoCode(s, r));
        s.route("smarthome", "/ocpp/api/add", r -> bindCharger(s, r));
        s.route("user", "/postGetUserAmmeterList", r -> userMeters(s, r));
    }

    /** Adds a command of "/room/" or "/smartHome/" (for the routes of other smart-home parts). */
    static void command(String path, String cmd, StandInServer.Route route) {
        COMMANDS.put(path + cmd, route);
    }

    private static Object command(StandInServer s, String path, StandInServer.Request r) throws Exception {
        String cmd = str(r.json(), "cmd");
        StandInServer.Route route = COMMANDS.get(path + cmd);
        return route == null ? fail("unknown command: " + cmd) : route.answer(r);
    }

    // --- answers and data helpers ---

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(String message) {
        return ok(new JsonPrimitive(message));
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("data", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int orElse) {
        try {
            String v = str(o, key);
            return v == null ? orElse : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    static JsonArray list(StandInServer s, String key) {
        JsonArray a = s.data().getAsJsonArray(key);
        if (a == null) {
            a = new JsonArray();
            s.data().add(key, a);
        }
        return a;
    }

    static List<JsonObject> owned(StandInServer s, String key, String account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list(s, key)) {
            if (account != null && account.equalsIgnoreCase(str(e.getAsJsonObject(), "accountName"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The account named by the body's "userId" (or "uid"), or null. */
    static JsonObject bodyUser(StandInServer s, JsonObject body) {
        String name = str(body, "userId");
        if (name == null) {
            name = str(body, "uid");
        }
        return name == null ? null : s.user(name);
    }

    static String account(JsonObject user) {
        return user.get("accountName").getAsString();
    }

    static JsonObject room(StandInServer s, int id) {
        for (JsonElement e : list(s, "rooms")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject device(StandInServer s, String devId) {
        for (JsonElement e : list(s, "homeDevices")) {
            if (e.getAsJsonObject().get("devId").getAsString().equals(devId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Notes an operation in the device owner's history. */
    static void record(StandInServer s, JsonObject dev, String action, int onoff) {
        JsonObject rec = new JsonObject();
        rec.addProperty("accountName", str(dev, "accountName"));
        rec.addProperty("devId", str(dev, "devId"));
        rec.addProperty("devType", str(dev, "devType"));
        rec.addProperty("name", str(dev, "name"));
        rec.addProperty("action", action);
        rec.addProperty("onoff", onoff);
        rec.addProperty("ctime", System.currentTimeMillis());
        list(s, "homeRecords").add(rec);
    }

    /** A device as the lists show it, with its room's name. */
    private static JsonObject deviceRow(StandInServer s, JsonObject dev, boolean asSn) {
        JsonObject row = dev.deepCopy();
        row.remove("accountName");
        row.remove("eleDaily");
        if (asSn) {
            row.addProperty("sn", dev.get("devId").getAsString());
        }
        JsonObject room = room(s, num(dev, "roomId", 0));
        row.addProperty("roomName", room == null ? "" : str(room, "name"));
        return row;
    }

    private static JsonObject roomRow(JsonObject room) {
        JsonObject row = new JsonObject();
        row.addProperty("id", room.get("id").getAsInt());
        row.addProperty("name", str(room, "name"));
        row.addProperty("cdn", str(room, "cdn"));
        row.addProperty("imgUrl", str(room, "cdn"));
        return row;
    }

    // --- rooms ---

    private static JsonObject roomList(StandInServer s, StandInServer.Request r) {
        JsonObject u = bodyUser(s, r.json());
        if (u == null) {
            return fail("no such user");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject room : owned(s, "rooms", account(u))) {
            rows.add(roomRow(room));
        }
        return ok(rows);
    }

    private static JsonObject roomInfo(StandInServer s, StandInServer.Request r) {
        JsonObject room = room(s, num(r.json(), "roomId", -1));
        if (room == null) {
            return fail("no such room");
        }
        JsonArray rows = new JsonArray();
        int online = 0;
        for (JsonElement e : list(s, "homeDevices")) {
            JsonObject dev = e.getAsJsonObject();
            if (num(dev, "roomId", 0) == room.get("id").getAsInt()) {
                rows.add(deviceRow(s, dev, true));
                online += num(dev, "online", 0);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("temp", num(room, "temp", -1));
        data.addProperty("humidity", num(room, "humidity", -1));
        data.addProperty("online", online);
        data.add("dList", rows);
        return ok(data);
    }

    private static JsonObject updateRoom(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject room = room(s, num(body, "roomId", -1));
        String name = str(body, "roomName");
        if (room == null) {
            return fail("no such room");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail("the room name is empty");
        }
        room.addProperty("name", name.trim());
        return ok("saved");
    }

    /** The room goes; its devices stay in the home without a room. */
    private static JsonObject deleteRoom(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        JsonObject room = room(s, num(body, "roomId", -1));
        if (room == null || u == null || !account(u).equalsIgnoreCase(str(room, "accountName"))) {
            return fail("no such room");
        }
        list(s, "rooms").remove(room);
        for (JsonElement e : list(s, "homeDevices")) {
            if (num(e.getAsJsonObject(), "roomId", 0) == room.get("id").getAsInt()) {
                e.getAsJsonObject().addProperty("roomId", 0);
            }
        }
        return ok("deleted");
    }

    /** Multipart: userId, roomName and an optional cover image "imagefile". */
    private static JsonObject addRoom(StandInServer s, StandInServer.Request r) {
        JsonObject u = r.param("userId") == null ? null : s.user(r.param("userId"));
        String name = r.param("roomName") == null ? "" : r.param("roomName").trim();
        if (u == null) {
            return fail("no such user");
        }
        if (name.isEmpty()) {
            return fail("the room name is empty");
        }
        for (JsonObject room : owned(s, "rooms", account(u))) {
            if (name.equalsIgnoreCase(str(room, "name"))) {
                return fail("a room of that name exists");
            }
        }
        int id = 1;
        for (JsonElement e : list(s, "rooms")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("accountName", account(u));
        room.addProperty("name", name);
        room.addProperty("cdn", r.param("imagefile") == null ? "" : imageUrl(id, r.param("imagefile")));
        room.addProperty("temp", -1);
        room.addProperty("humidity", -1);
        list(s, "rooms").add(room);
        return ok("added");
    }

    private static String imageUrl(int roomId, String file) {
        return "http://smarthome.example/room/image/" + roomId + "/" + file;
    }

    /** Multipart: roomId and the cover image "imagefile". */
    private static JsonObject updateImage(StandInServer s, StandInServer.Request r) {
        JsonObject room = room(s, r.param("roomId") == null ? -1 : PlantRoutes.parse(r.param("roomId"), -1));
        String file = r.param("imagefile");
        if (room == null) {
            return fail("no such room");
        }
        if (file == null || file.isEmpty()) {
            return fail("no image");
        }
        room.addProperty("cdn", imageUrl(room.get("id").getAsInt(), file));
        return ok("saved");
    }

    // --- devices ---

    /** All the user's devices; with "used":1 the commonly used ones (meters always are). */
    private static JsonObject devList(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        if (u == null) {
            return fail("no such user");
        }
        boolean usedOnly = num(body, "used", 0) == 1;
        JsonArray rows = new JsonArray();
        for (JsonObject dev : owned(s, "homeDevices", account(u))) {
            if (!usedOnly || num(dev, "used", 0) == 1 || "ameter".equals(str(dev, "devType"))) {
                rows.add(deviceRow(s, dev, false));
            }
        }
        return ok(rows);
    }

    /** devId with the new "used" flag and/or "name". */
    private static JsonObject updateDevice(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, str(body, "devId"));
        if (dev == null) {
            return fail("no such device");
        }
        if (body.has("used")) {
            dev.addProperty("used", num(body, "used", 0) == 1 ? 1 : 0);
        }
        String name = str(body, "name");
        if (body.has("name")) {
            if (name == null || name.trim().isEmpty()) {
                return fail("the name is empty");
            }
            dev.addProperty("name", name.trim());
        }
        return ok("saved");
    }

    private static JsonObject updateDeviceRoom(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, str(body, "devId"));
        JsonObject room = room(s, num(body, "roomId", -1));
        if (dev == null) {
            return fail("no such device");
        }
        if (room == null || !str(room, "accountName").equalsIgnoreCase(str(dev, "accountName"))) {
            return fail("no such room");
        }
        dev.addProperty("roomId", room.get("id").getAsInt());
        return ok("moved");
    }

    /** Removes the device (body devId); a given userId or roomId must be the device's. */
    private static JsonObject removeDevice(StandInServer s, JsonObject body) {
        JsonObject dev = device(s, str(body, "devId"));
        JsonObject u = bodyUser(s, body);
        if (dev == null || (body.has("userId") && (u == null || !account(u).equalsIgnoreCase(str(dev, "accountName"))))
                || (body.has("roomId") && num(body, "roomId", -1) != num(dev, "roomId", 0))) {
            return fail("no such device");
        }
        list(s, "homeDevices").remove(dev);
        return ok("deleted");
    }

    /** A new device of the user; refused when the device is in a home already. */
    static JsonObject addDevice(StandInServer s, JsonObject u, String devId, String devType, String name, int roomId) {
        if (devId == null || devId.isEmpty()) {
            return fail("no device id");
        }
        if (device(s, devId) != null) {
            return fail("the device has been added already");
        }
        JsonObject room = room(s, roomId);
        if (roomId > 0 && (room == null || !account(u).equalsIgnoreCase(str(room, "accountName")))) {
            return fail("no such room");
        }
        JsonObject dev = new JsonObject();
        dev.addProperty("devId", devId);
        dev.addProperty("devType", devType);
        dev.addProperty("name", name);
        dev.addProperty("accountName", account(u));
        dev.addProperty("roomId", Math.max(roomId, 0));
        dev.addProperty("online", 1);
        dev.addProperty("onoff", 0);
        dev.addProperty("road", "switch".equals(devType) ? 3 : 1);
        dev.addProperty("used", 0);
        dev.addProperty("eleDaily", 0);
        dev.addProperty("totalEle", "0");
        dev.addProperty("voltage", 0);
        dev.addProperty("current", 0);
        dev.addProperty("roomTemp", 0);
        dev.addProperty("setTemp", 0);
        list(s, "homeDevices").add(dev);
        return ok("added");
    }

    private static final String[][] TYPE_NAMES = {
            {"socket", "Smart socket"}, {"switch", "Panel switch"}, {"thermostat", "Thermostat"},
            {"wukong", "Air conditioner"}, {"charger", "Charger"}, {"ameter", "Meter"}};

    private static String typeName(String devType) {
        for (String[] t : TYPE_NAMES) {
            if (t[0].equals(devType)) {
                return t[1];
            }
        }
        return devType;
    }

    /** A paired cloud device (or air-conditioner companion): uid, devId, devType, roomId. */
    private static JsonObject addCloudDevice(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        String devType = str(body, "devType");
        if (u == null) {
            return fail("no such user");
        }
        if (devType == null || "ameter".equals(devType) || "charger".equals(devType) || typeName(devType).equals(devType)) {
            return fail("unknown device type");
        }
        return addDevice(s, u, str(body, "devId"), devType, typeName(devType), num(body, "roomId", 0));
    }

    /** A meter of the user's solar account: devId is "datalogger-address". */
    private static JsonObject addAmmeter(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        String devId = str(body, "devId");
        if (u == null) {
            return fail("no such user");
        }
        for (JsonObject m : owned(s, "userMeters", account(u))) {
            if ((str(m, "dataLogSn") + "-" + num(m, "address", 0)).equals(devId)) {
                return addDevice(s, u, devId, "ameter", str(m, "deviceName"), 0);
            }
        }
        return fail("no such meter");
    }

    /** A charger bound to the user on the charger platform (/ocpp/api/add). */
    private static JsonObject addCharger(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        String sn = str(body, "devId");
        if (u == null) {
            return fail("no such user");
        }
        JsonObject charger = charger(s, sn);
        if (charger == null || !account(u).equalsIgnoreCase(str(charger, "accountName"))) {
            return fail("the charger is not bound to the account");
        }
        return addDevice(s, u, sn, "charger", typeName("charger") + " " + sn, num(body, "roomId", 0));
    }

    static JsonObject charger(StandInServer s, String sn) {
        for (JsonElement e : list(s, "chargers")) {
            if (e.getAsJsonObject().get("sn").getAsString().equalsIgnoreCase(String.valueOf(sn))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The charger platform binds a free charger (or one of the user's) to the user. */
    private static JsonObject bindCharger(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        JsonObject charger = charger(s, str(body, "sn"));
        if (u == null) {
            return fail("no such user");
        }
        if (charger == null) {
            return fail("no such charger");
        }
        String owner = str(charger, "accountName");
        if (owner != null && !owner.equalsIgnoreCase(account(u))) {
            return fail("the charger belongs to another account");
        }
        charger.addProperty("accountName", account(u));
        return ok("bound");
    }

    /** The demo account may add a charger with the code. */
    private static JsonObject checkDemoCode(StandInServer s, StandInServer.Request r) {
        String code = str(r.json(), "code");
        JsonElement want = s.data().get("chargerDemoCode");
        return want != null && want.getAsString().equals(code) ? ok("ok") : fail("wrong code");
    }

    // --- switching from the lists ---

    /** A cloud device's data points were set: dp "1" is on/off. */
    private static JsonObject setting(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, str(body, "devId"));
        if (dev == null) {
            return fail("no such device");
        }
        JsonObject dps = body.has("dps") && body.get("dps").isJsonObject() ? body.getAsJsonObject("dps") : new JsonObject();
        if (dps.has("1")) {
            JsonElement v = dps.get("1");
            int on = v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1 : 0) : v.getAsInt();
            switched(s, dev, on);
        }
        return ok("saved");
    }

    /** A panel switch's gang was switched: devId, switchId, value. */
    private static JsonObject onoffSwitch(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, str(body, "devId"));
        if (dev == null) {
            return fail("no such device");
        }
        switched(s, dev, num(body, "value", 0));
        return ok("saved");
    }

    private static JsonObject onoffWukong(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = device(s, str(body, "devId"));
        if (dev == null) {
            return fail("no such device");
        }
        switched(s, dev, num(body, "onoff", 0));
        return ok("saved");
    }

    static void switched(StandInServer s, JsonObject dev, int on) {
        dev.addProperty("onoff", on == 1 ? 1 : 0);
        record(s, dev, on == 1 ? " switched on" : " switched off", on == 1 ? 1 : 0);
    }

    // --- history, energy, cloud account ---

    private static JsonObject actionRecord(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        if (u == null) {
            return fail("no such user");
        }
        List<JsonObject> recs = owned(s, "homeRecords", account(u));
        recs.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        int size = Math.max(1, num(body, "psize", 30));
        int from = (Math.max(1, num(body, "page", 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < recs.size() && i < from + size; i++) {
            JsonObject row = recs.get(i).deepCopy();
            row.remove("accountName");
            rows.add(row);
        }
        return ok(rows);
    }

    private static JsonObject emptyRecord(StandInServer s, StandInServer.Request r) {
        JsonObject u = bodyUser(s, r.json());
        if (u == null) {
            return fail("no such user");
        }
        for (JsonObject rec : owned(s, "homeRecords", account(u))) {
            list(s, "homeRecords").remove(rec);
        }
        return ok("cleared");
    }

    /**
     * The home's (or with roomId the room's) energy for ctype day (the days of the month ctime, "yyyy-MM"), month (the
     * months of the year ctime) or year (the five years up to ctime): the devices' daily use
     * times the days of each period that are not in the future.
     */
    private static JsonObject roomEle(StandInServer s, StandInServer.Request r) throws ParseException {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        String ctype = str(body, "ctype");
        String ctime = str(body, "ctime");
        if (u == null) {
            return fail("no such user");
        }
        if (ctime == null || !("day".equals(ctype) || "month".equals(ctype) || "year".equals(ctype))) {
            return fail("bad period");
        }
        int roomId = num(body, "roomId", -1);
        double daily = 0;
        for (JsonObject dev : owned(s, "homeDevices", account(u))) {
            if (roomId == -1 || num(dev, "roomId", 0) == roomId) {
                daily += dev.has("eleDaily") ? dev.get("eleDaily").getAsDouble() : 0;
            }
        }
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("day".equals(ctype) ? "yyyy-MM" : "yyyy", Locale.ROOT).parse(ctime));
        JsonObject ele = new JsonObject();
        if ("day".equals(ctype)) {
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                ele.addProperty(String.valueOf(d), c.after(now) ? 0 : round(daily));
            }
        } else if ("month".equals(ctype)) {
            for (int m = 0; m < 12; m++) {
                c.set(Calendar.MONTH, m);
                c.set(Calendar.DAY_OF_MONTH, 1);
                ele.addProperty(String.valueOf(m + 1), round(daily * daysUpTo(c, now, Calendar.MONTH)));
            }
        } else {
            int year = c.get(Calendar.YEAR);
            for (int y = year - 4; y <= year; y++) {
                c.set(y, Calendar.JANUARY, 1);
                ele.addProperty(String.valueOf(y), round(daily * daysUpTo(c, now, Calendar.YEAR)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("ele", ele);
        return ok(data);
    }

    /** The days of the period starting at start that are not after now. */
    private static int daysUpTo(Calendar start, Calendar now, int field) {
        Calendar c = (Calendar) start.clone();
        Calendar end = (Calendar) start.clone();
        end.add(field, 1);
        int days = 0;
        while (c.before(end) && !c.after(now)) {
            days++;
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Whether the user has told the server its cloud account ("isTuya"). */
    private static JsonObject totalList(StandInServer s, StandInServer.Request r) {
        JsonObject u = bodyUser(s, r.json());
        if (u == null) {
            return fail("no such user");
        }
        JsonObject o = ok(new JsonArray());
        o.addProperty("isTuya", tuyaIds(s).has(account(u)));
        return o;
    }

    /** The user's cloud account: uid (the account name) and tuyaId. */
    private static JsonObject regist(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = bodyUser(s, body);
        String tuyaId = str(body, "tuyaId");
        if (u == null) {
            return fail("no such user");
        }
        if (tuyaId == null || tuyaId.isEmpty()) {
            return fail("no cloud account");
        }
        tuyaIds(s).addProperty(account(u), tuyaId);
        return ok("registered");
    }

    static JsonObject tuyaIds(StandInServer s) {
        JsonObject ids = s.data().getAsJsonObject("tuyaIds");
        if (ids == null) {
            ids = new JsonObject();
            s.data().add("tuyaIds", ids);
        }
        return ids;
    }

    /** The scenes or linkages of the user. */
    private static JsonObject ofUser(StandInServer s, StandInServer.Request r, String key) {
        JsonObject u = bodyUser(s, r.json());
        if (u == null) {
            return fail("no such user");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : owned(s, key, account(u))) {
            rows.add(row);
        }
        return ok(rows);
    }

    /** The user server's list of the meters on the account (form key accountName). */
    private static JsonObject userMeters(StandInServer s, StandInServer.Request r) {
        JsonObject u = s.sessionUser(r);
        if (u == null || !account(u).equalsIgnoreCase(r.param("accountName"))) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : owned(s, "userMeters", account(u))) {
            JsonObject row = m.deepCopy();
            row.remove("accountName");
            rows.add(row);
        }
        return StandInServer.result(1, "", rows);
    }
}
