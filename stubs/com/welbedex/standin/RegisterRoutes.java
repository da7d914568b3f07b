// Stand-in for the app's servers: registration, password recovery and dataloggers.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Accounts made by registration join the data's users. Dataloggers are the data's "dataloggers"
 * (sn, validCode, and type and datalogType where known); one belongs to the plant whose devices
 * report through it or whose "dataloggers" list holds its serial. A password reset sets a new
 * password and keeps the mail in the data's "outbox".
 */
final class RegisterRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RegisterRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/creatAccount", r -> createAccount(s, r));
        s.route("user", "/sendResetEmailByAccount", r -> resetPassword(s, r));
        s.route("user", "/postAddDataLogger", r -> addDataloggerOnRegister(s, r));
        s.route("user", "/addDatalog", r -> addDatalogger(s, r));
        s.route("user", "/getDatalogInfoNew", r -> dataloggerInfo(s, r));
        s.route("user", "/postSetDatalogWifi", r -> setWifi(s, r));
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static JsonObject datalogger(StandInServer s, String sn) {
        if (empty(sn) || !s.data().has("dataloggers")) {
            return null;
        }
        for (JsonElement e : s.data().getAsJsonArray("dataloggers")) {
            if (e.getAsJsonObject().get("sn").getAsString().equalsIgnoreCase(sn.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean codeMatches(JsonObject logger, String code) {
        return !empty(code) && logger.has("validCode") && logger.get("validCode").getAsString().equalsIgnoreCase(code.trim());
    }

    private static int type(JsonObject logger) {
        return logger.has("type") ? logger.get("type").getAsInt() : 0;
    }

    private static String datalogType(JsonObject logger) {
        return logger.has("datalogType") ? logger.get("datalogType").getAsString() : "";
    }

    /** The plant the datalogger belongs to, or null. */
    static JsonObject plantOf(StandInServer s, JsonObject logger) {
        String sn = logger.get("sn").getAsString();
        for (JsonElement e : s.data().getAsJsonArray("plants")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement d : p.getAsJsonArray("devices")) {
                JsonObject dev = d.getAsJsonObject();
                if (dev.has("datalog") && dev.get("datalog").getAsString().equalsIgnoreCase(sn)) {
                    return p;
                }
            }
            if (p.has("dataloggers")) {
                for (JsonElement d : p.getAsJsonArray("dataloggers")) {
                    if (d.getAsString().equalsIgnoreCase(sn)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    private static void bindTo(JsonObject plant, JsonObject logger) {
        if (!plant.has("dataloggers")) {
            plant.add("dataloggers", new JsonArray());
        }
        plant.getAsJsonArray("dataloggers").add(logger.get("sn").getAsString());
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static boolean owns(JsonObject user, int plantId) {
        if (user == null || !user.has("plants")) {
            return false;
        }
        for (JsonElement id : user.getAsJsonArray("plants")) {
            if (id.getAsInt() == plantId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject userById(StandInServer s, String id) {
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** {"success": true|false, "msg": code}. */
    private static JsonObject answer(boolean success, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * regUserName, regPassword, regEmail, regPhoneNumber, regCountry, regLanguage; with
     * regDataLoggerNo and regValidateCode the account also gets a plant with that datalogger.
     * Refusals: 501 name taken, 502 no such datalogger, 503 wrong check code, 504 a field empty,
     * 505 the datalogger is someone else's already.
     */
    private static JsonObject createAccount(StandInServer s, StandInServer.Request r) {
        String name = r.param("regUserName");
        if (empty(name) || empty(r.param("regPassword")) || empty(r.param("regEmail")) || empty(r.param("regCountry"))) {
            return answer(false, "504");
        }
        if (s.user(name.trim()) != null) {
            return answer(false, "501");
        }
        String sn = r.param("regDataLoggerNo");
        JsonObject logger = null;
        if (sn != null) {
            logger = datalogger(s, sn);
            if (logger == null) {
                return answer(false, "502");
            }
            if (!codeMatches(logger, r.param("regValidateCode"))) {
                return answer(false, "503");
            }
            if (plantOf(s, logger) != null) {
                return answer(false, "505");
            }
        }
        JsonArray users = s.data().getAsJsonArray("users");
        JsonObject u = new JsonObject();
        int id = nextId(users);
        u.addProperty("id", id);
        u.addProperty("accountName", name.trim());
        u.addProperty("password", r.param("regPassword"));
        u.addProperty("kind", "user");
        u.addProperty("server", r.host);
        u.addProperty("email", r.param("regEmail").trim());
        u.addProperty("phone", r.param("regPhoneNumber") == null ? "" : r.param("regPhoneNumber").trim());
        u.addProperty("country", r.param("regCountry").trim());
        u.addProperty("timezone", 0);
        u.addProperty("company", "");
        u.addProperty("language", r.param("regLanguage") == null ? "" : r.param("regLanguage"));
        u.add("plants", new JsonArray());
        users.add(u);
        if (logger != null) {
            JsonObject plant = newPlant(s, name.trim(), u.get("country").getAsString());
            u.getAsJsonArray("plants").add(plant.get("id").getAsInt());
            bindTo(plant, logger);
        }
        JsonObject o = answer(true, "200");
        o.addProperty("userId", String.valueOf(id));
        return o;
    }

    /** A plant with no devices yet, in the data's plants. */
    private static JsonObject newPlant(StandInServer s, String plantName, String country) {
        JsonArray plants = s.data().getAsJsonArray("plants");
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId(plants));
        p.addProperty("plantName", plantName);
        p.addProperty("nominalPower", 0);
        p.addProperty("city", "");
        p.addProperty("country", country);
        p.addProperty("timezone", 0);
        p.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()));
        p.addProperty("lat", "");
        p.addProperty("lng", "");
        p.addProperty("address", "");
        p.addProperty("moneyUnit", "");
        p.addProperty("price", 0.0);
        p.add("devices", new JsonArray());
        plants.add(p);
        return p;
    }

    /** accountName: a new password goes to the account's email; result 0 when there is none to send to. */
    private static JsonObject resetPassword(StandInServer s, StandInServer.Request r) {
        JsonObject u = empty(r.param("accountName")) ? null : s.user(r.param("accountName").trim());
        if (u == null || empty(u.get("email").getAsString())) {
            return StandInServer.result(0, "", null);
        }
        String pwd = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        u.addProperty("password", pwd);
        if (!s.data().has("outbox")) {
            s.data().add("outbox", new JsonArray());
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", u.get("email").getAsString());
        mail.addProperty("account", u.get("accountName").getAsString());
        mail.addProperty("text", "Your new password: " + pwd);
        s.data().getAsJsonArray("outbox").add(mail);
        return StandInServer.result(1, "", null);
    }

    /**
     * Binds the datalogger to the user's plant after the check code matched. Refusals: 502 not the
     * user's plant or the datalogger is bound already, 503 no serial, 504 wrong check code, 506 no
     * such datalogger, 701 demo account.
     */
    private static JsonObject bind(JsonObject u, String plantId, String sn, String code, StandInServer s) {
        if (u != null && "demo".equals(u.get("kind").getAsString())) {
            return answer(false, "701");
        }
        int id = PlantRoutes.parse(plantId, -1);
        if (!owns(u, id)) {
            return answer(false, "502");
        }
        if (empty(sn)) {
            return answer(false, "503");
        }
        JsonObject logger = datalogger(s, sn);
        if (logger == null) {
            return answer(false, "506");
        }
        if (!codeMatches(logger, code)) {
            return answer(false, "504");
        }
        if (plantOf(s, logger) != null) {
            return answer(false, "502");
        }
        bindTo(s.plant(id), logger);
        JsonObject o = answer(true, "200");
        o.addProperty("type", type(logger));
        o.addProperty("datalogType", datalogType(logger));
        return o;
    }

    /** Registration: userId, plantId, dataLogSN, checkCode; answers the datalogger's type too. */
    private static JsonObject addDataloggerOnRegister(StandInServer s, StandInServer.Request r) {
        JsonObject u = empty(r.param("userId")) ? null : userById(s, r.param("userId").trim());
        return bind(u, r.param("plantId"), r.param("dataLogSN"), r.param("checkCode"), s);
    }

    /** The session user's plant: plantId, datalogSN, validCode. */
    private static JsonObject addDatalogger(StandInServer s, StandInServer.Request r) {
        return bind(s.sessionUser(r), r.param("plantId"), r.param("datalogSN"), r.param("validCode"), s);
    }

    /** datalogSn of a datalogger on one of the session user's plants: {"type", "deviceType"}. */
    private static JsonObject dataloggerInfo(StandInServer s, StandInServer.Request r) {
        JsonObject logger = datalogger(s, r.param("datalogSn"));
        JsonObject plant = logger == null ? null : plantOf(s, logger);
        if (plant == null || !owns(s.sessionUser(r), plant.get("id").getAsInt())) {
            return StandInServer.result(0, "", null);
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("datalogSn", logger.get("sn").getAsString());
        obj.addProperty("type", type(logger));
        obj.addProperty("deviceType", datalogType(logger));
        return StandInServer.result(1, "", obj);
    }

    /**
     * datalogSn, ssid, wifiPassword: the network the datalogger joins. Refusals: msg 506 no such
     * datalogger; result 0 for a datalogger without Wi-Fi or an empty network name.
     */
    private static JsonObject setWifi(StandInServer s, StandInServer.Request r) {
        JsonObject logger = datalogger(s, r.param("datalogSn"));
        if (logger == null) {
            return StandInServer.result(0, "506", null);
        }
        if (empty(r.param("ssid")) || !datalogType(logger).toLowerCase(Locale.ROOT).contains("wifi")) {
            return StandInServer.result(0, "", null);
        }
        logger.addProperty("ssid", r.param("ssid").trim());
        logger.addProperty("wifiPassword", r.param("wifiPassword") == null ? "" : r.param("wifiPassword"));
        return StandInServer.result(1, "", null);
    }
}
