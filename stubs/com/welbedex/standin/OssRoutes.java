// Stand-in for the app's servers: the operations (OSS) host: users, plants, devices, one-click add.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The operations host answers across all user servers ("servers" of the data): lists come as one
 * pager per server, in the servers' order. The operator's login session is opened on the login
 * host, so requests here carry none; an end user's session is refused (result 22), and the server
 * a change goes to is named by the request's serverId.
 */
final class OssRoutes {
    private static final int PAGE_SIZE = 20;
    /** Device families of the OSS device list (deviceType 1 inverters, 2 storage, 3 mix). */
    private static final String[][] FAMILIES = {{}, {"inverter", "max", "zc", "tlx", "tlxh"}, {"storage", "spa3000"}, {"mix"}};
    /** Status codes per family: online, lost (the data's status 1 and 0). */
    private static final String[][] STATUS = {{}, {"1", "-1"}, {"-2", "-1"}, {"5", "-1"}};
    /** Money unit ids of the plant edit screen for the data's unit names. */
    private static final String[][] UNITS = {{"RMB", "rmb"}, {"USD", "dallor"}, {"EUR", "euro"}, {"AUD", "aud"},
            {"JPY", "jpy"}, {"GBP", "gbp"}, {"INR", "inr"}};

    private OssRoutes() {
    }

    static void install(StandInServer s) {
        s.route("oss", "/postOssUserInfo", r -> guard(s, r, () -> userPage(s, r)));
        s.route("oss", "/postOssUserDetical", r -> guard(s, r, () -> userDetail(s, r)));
        s.route("oss", "/postOssJKAgentList", r -> guard(s, r, () -> StandInServer.result(1, "", s.data().getAsJsonArray("agents"))));
        s.route("oss", "/postOssUserManagerAssignInstall", r -> guard(s, r, () -> assignInstaller(s, r)));
        s.route("oss", "/postOssUserManagerResetPassword", r -> guard(s, r, () -> resetPassword(s, r)));
        s.route("oss", "/postOssUserManageEdit", r -> guard(s, r, () -> editAlias(s, r)));
        s.route("oss", "/postOssUserManageCreatUser", r -> guard(s, r, () -> createUser(s, r)));
        s.route("oss", "/postOssAddNewUser", r -> guard(s, r, () -> createUser(s, r)));
        s.route("oss", "/postOssUserManageEditPage", r -> guard(s, r, () -> userEditPage(s, r)));
        s.route("oss", "/postOssserManageEdit", r -> guard(s, r, () -> editUser(s, r)));
        s.route("oss", "/postOssPlantManageList", r -> guard(s, r, () -> plantPage(s, r)));
        s.route("oss", "/postOssGroupAndInstaller", r -> guard(s, r, () -> StandInServer.result(1, "", s.data().getAsJsonArray("plantGroups"))));
        s.route("oss", "/postOssPlantManageGetPlant", r -> guard(s, r, () -> plantEditPage(s, r)));
        s.route("oss", "/postOssPlantManageEdit", r -> guard(s, r, () -> editPlant(s, r)));
        s.route("oss", "/postOssAddNewStation", r -> guard(s, r, () -> addPlant(s, r)));
        s.route("oss", "/postOssDeviceManageList", r -> guard(s, r, () -> devicePage(s, r)));
        s.route("oss", "/postOssDeviceInfoV3", r -> guard(s, r, () -> deviceInfo(s, r)));
        s.route("oss", "/postOssAddDevice", r -> guard(s, r, () -> addDatalogger(s, r)));
        s.route("oss", "/postOssSaveShowCol", r -> guard(s, r, () -> saveShowCol(s, r)));
    }

    private interface Answer {
        JsonObject get();
    }

    /** A session of an account that is no operator is refused. */
    private static JsonObject guard(StandInServer s, StandInServer.Request r, Answer answer) {
        JsonObject u = s.sessionUser(r);
        if (u != null && !"oss".equals(str(u, "kind"))) {
            return StandInServer.result(22, "not an operator", null);
        }
        return answer.get();
    }

    // --- data ---

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static List<JsonObject> servers(StandInServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("servers")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject server(StandInServer s, int id) {
        for (JsonObject server : servers(s)) {
            if (server.get("id").getAsInt() == id) {
                return server;
            }
        }
        return null;
    }

    /** The end users (no operators) kept on the server. */
    private static List<JsonObject> usersOn(StandInServer s, JsonObject server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!"oss".equals(str(u, "kind")) && str(u, "server").equalsIgnoreCase(str(server, "url"))) {
                list.add(u);
            }
        }
        return list;
    }

    private static JsonObject userById(StandInServer s, int serverId, String uId) {
        JsonObject server = server(s, serverId);
        if (server != null) {
            for (JsonObject u : usersOn(s, server)) {
                if (str(u, "id").equals(uId)) {
                    return u;
                }
            }
        }
        return null;
    }

    private static JsonObject userByName(StandInServer s, int serverId, String name) {
        JsonObject server = server(s, serverId);
        if (server != null && name != null) {
            for (JsonObject u : usersOn(s, server)) {
                if (str(u, "accountName").equalsIgnoreCase(name.trim())) {
                    return u;
                }
            }
        }
        return null;
    }

    /** A plant belongs to the first end user that lists it. */
    private static JsonObject owner(StandInServer s, int plantId) {
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!"oss".equals(str(u, "kind")) && u.has("plants")) {
                for (JsonElement id : u.getAsJsonArray("plants")) {
                    if (id.getAsInt() == plantId) {
                        return u;
                    }
                }
            }
        }
        return null;
    }

    private static List<JsonObject> ownPlants(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.plantsOf(user)) {
            if (owner(s, p.get("id").getAsInt()) == user) {
                list.add(p);
            }
        }
        return list;
    }

    private static int deviceCount(StandInServer s, JsonObject user) {
        int n = 0;
        for (JsonObject p : ownPlants(s, user)) {
            n += p.getAsJsonArray("devices").size();
        }
        return n;
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject pagers(JsonArray pagers) {
        JsonObject obj = new JsonObject();
        obj.add("pagers", pagers);
        return obj;
    }

    // --- users ---

    private static JsonObject userRow(StandInServer s, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uId", str(u, "id"));
        o.addProperty("accountName", str(u, "accountName"));
        o.addProperty("activeName", str(u, "name"));
        o.addProperty("alias", str(u, "alias"));
        o.addProperty("company", str(u, "company"));
        o.addProperty("creatDate", str(u, "createDate"));
        o.addProperty("deviceCount", String.valueOf(deviceCount(s, u)));
        o.addProperty("email", str(u, "email"));
        o.addProperty("phoneNum", str(u, "phone"));
        o.addProperty("iCode", str(u, "iCode"));
        return o;
    }

    /** pageSize, page, userName (part of the account name), iCode (the user's installer). */
    private static JsonObject userPage(StandInServer s, StandInServer.Request r) {
        int size = Math.max(1, PlantRoutes.parse(r.param("pageSize"), PAGE_SIZE));
        int page = Math.max(1, PlantRoutes.parse(r.param("page"), 1));
        String iCode = r.param("iCode");
        JsonArray pagers = new JsonArray();
        for (JsonObject server : servers(s)) {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : usersOn(s, server)) {
                if (contains(str(u, "accountName"), r.param("userName"))
                        && (iCode == null || iCode.isEmpty() || iCode.equalsIgnoreCase(str(u, "iCode")))) {
                    users.add(u);
                }
            }
            JsonArray datas = new JsonArray();
            for (JsonObject u : page(users, page, size)) {
                datas.add(userRow(s, u));
            }
            JsonObject pager = new JsonObject();
            pager.addProperty("serverId", server.get("id").getAsInt());
            pager.addProperty("total", users.size());
            pager.add("datas", datas);
            pagers.add(pager);
        }
        return StandInServer.result(1, "", pagers(pagers));
    }

    private static JsonObject userDetail(StandInServer s, StandInServer.Request r) {
        JsonObject u = userByName(s, PlantRoutes.parse(r.param("serverId"), -1), r.param("userName"));
        JsonObject obj = new JsonObject();
        JsonArray datas = new JsonArray();
        if (u != null) {
            datas.add(userRow(s, u));
        }
        obj.add("datas", datas);
        return StandInServer.result(1, "", obj);
    }

    private static JsonObject agent(StandInServer s, String code) {
        for (JsonElement e : s.data().getAsJsonArray("agents")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(String.valueOf(code))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** iCode, ids {"serverId":"uId", ...}. */
    private static JsonObject assignInstaller(StandInServer s, StandInServer.Request r) {
        JsonObject agent = agent(s, r.param("iCode"));
        if (agent == null) {
            return StandInServer.result(0, "no such installer", null);
        }
        JsonObject ids;
        try {
            ids = JsonParser.parseString(String.valueOf(r.param("ids")).replace('\'', '"')).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandInServer.result(0, "no users given", null);
        }
        List<JsonObject> users = new ArrayList<>();
        for (String serverId : ids.keySet()) {
            JsonObject u = userById(s, PlantRoutes.parse(serverId, -1), ids.get(serverId).getAsString());
            if (u == null) {
                return StandInServer.result(0, "no such user", null);
            }
            users.add(u);
        }
        if (users.isEmpty()) {
            return StandInServer.result(0, "no users given", null);
        }
        for (JsonObject u : users) {
            u.addProperty("iCode", str(agent, "code"));
        }
        return StandInServer.result(1, "installer assigned", null);
    }

    private static JsonObject resetPassword(StandInServer s, StandInServer.Request r) {
        JsonObject u = userById(s, PlantRoutes.parse(r.param("serverId"), -1), r.param("uId"));
        if (u == null) {
            return StandInServer.result(0, "no such user", null);
        }
        u.addProperty("password", "123456");
        return StandInServer.result(1, "password reset to 123456", null);
    }

    private static JsonObject editAlias(StandInServer s, StandInServer.Request r) {
        JsonObject u = userById(s, PlantRoutes.parse(r.param("serverId"), -1), r.param("uId"));
        if (u == null) {
            return StandInServer.result(0, "no such user", null);
        }
        u.addProperty("alias", String.valueOf(r.param("alias")).trim());
        return StandInServer.result(1, "saved", null);
    }

    /** serverId, userName, password, passwordtwo, timezone, email, company, phone, iCode. */
    private static JsonObject createUser(StandInServer s, StandInServer.Request r) {
        JsonObject server = server(s, PlantRoutes.parse(r.param("serverId"), -1));
        String name = String.valueOf(r.param("userName")).trim();
        String pwd = r.param("password");
        if (server == null) {
            return StandInServer.result(0, "no such server", null);
        }
        if (name.isEmpty() || "null".equals(name) || pwd == null || pwd.isEmpty()) {
            return StandInServer.result(0, "user name and password are needed", null);
        }
        if (!pwd.equals(r.param("passwordtwo"))) {
            return StandInServer.result(0, "the passwords differ", null);
        }
        if (s.user(name) != null) {
            return StandInServer.result(2, "the user name is taken", null);
        }
        String iCode = r.param("iCode");
        if (iCode != null && !iCode.isEmpty() && agent(s, iCode) == null) {
            return StandInServer.result(0, "no such installer", null);
        }
        JsonArray users = s.data().getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(users));
        u.addProperty("accountName", name);
        u.addProperty("password", pwd);
        u.addProperty("kind", "user");
        u.addProperty("server", str(server, "url"));
        u.addProperty("email", r.param("email") == null ? "" : r.param("email"));
        u.addProperty("phone", r.param("phone") == null ? "" : r.param("phone"));
        u.addProperty("country", "");
        u.addProperty("timezone", PlantRoutes.parse(r.param("timezone"), 0));
        u.addProperty("company", r.param("company") == null ? "" : r.param("company"));
        u.addProperty("iCode", iCode == null ? "" : iCode);
        u.addProperty("createDate", java.time.LocalDate.now().toString());
        u.add("plants", new JsonArray());
        users.add(u);
        JsonObject obj = new JsonObject();
        obj.addProperty("userName", name);
        return StandInServer.result(1, "user added", obj);
    }

    private static JsonObject userEditPage(StandInServer s, StandInServer.Request r) {
        JsonObject u = userById(s, PlantRoutes.parse(r.param("serverId"), -1), r.param("userId"));
        if (u == null) {
            return StandInServer.result(0, "no such user", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userName", str(u, "accountName"));
        o.addProperty("alias", str(u, "alias"));
        o.addProperty("name", str(u, "name"));
        o.addProperty("company", str(u, "company"));
        o.addProperty("email", str(u, "email"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("timezone", str(u, "timezone"));
        return StandInServer.result(1, "", o);
    }

    /** serverId, uid, userName, timezone, isResetPwd, isSendPweToEmail, name, email, company, phone, alias. */
    private static JsonObject editUser(StandInServer s, StandInServer.Request r) {
        JsonObject u = userById(s, PlantRoutes.parse(r.param("serverId"), -1), r.param("uid"));
        if (u == null) {
            return StandInServer.result(0, "no such user", null);
        }
        String email = String.valueOf(r.param("email")).trim();
        if (!email.contains("@")) {
            return StandInServer.result(0, "the e-mail address is not valid", null);
        }
        u.addProperty("timezone", PlantRoutes.parse(r.param("timezone"), u.get("timezone").getAsInt()));
        u.addProperty("name", String.valueOf(r.param("name")));
        u.addProperty("email", email);
        u.addProperty("company", String.valueOf(r.param("company")));
        u.addProperty("phone", String.valueOf(r.param("phone")));
        u.addProperty("alias", String.valueOf(r.param("alias")));
        if ("1".equals(r.param("isResetPwd"))) {
            u.addProperty("password", "123456");
        }
        return StandInServer.result(1, "saved", null);
    }

    // --- plants ---

    private static JsonObject plantRow(StandInServer s, JsonObject p, JsonObject owner) {
        JsonObject o = new JsonObject();
        o.addProperty("pId", str(p, "id"));
        o.addProperty("plantName", str(p, "plantName"));
        o.addProperty("accountName", str(owner, "accountName"));
        o.addProperty("alias", str(p, "alias"));
        o.addProperty("cityText", str(p, "city"));
        o.addProperty("creatDate", str(p, "createDate"));
        o.addProperty("deviceCount", String.valueOf(p.getAsJsonArray("devices").size()));
        o.addProperty("etoday", String.valueOf(PlantRoutes.sum(p, "eToday")));
        o.addProperty("etotal", String.valueOf(PlantRoutes.sum(p, "eTotal")));
        o.addProperty("formula_money", str(p, "price"));
        o.addProperty("groupId", str(p, "groupId"));
        o.addProperty("lowEnergy", str(p, "lowEnergy"));
        o.addProperty("nominal_power", str(p, "nominalPower"));
        o.addProperty("timezone", str(p, "timezone"));
        o.addProperty("iCode", str(owner, "iCode"));
        return o;
    }

    /** pageSize, page, plantName, userName, iCode, groupId (-1 any), city, designPower, serverId (optional). */
    private static JsonObject plantPage(StandInServer s, StandInServer.Request r) {
        int size = Math.max(1, PlantRoutes.parse(r.param("pageSize"), PAGE_SIZE));
        int page = Math.max(1, PlantRoutes.parse(r.param("page"), 1));
        int groupId = PlantRoutes.parse(r.param("groupId"), -1);
        int onlyServer = PlantRoutes.parse(r.param("serverId"), -1);
        String iCode = r.param("iCode");
        String power = r.param("designPower");
        JsonArray pagers = new JsonArray();
        for (JsonObject server : servers(s)) {
            JsonArray datas = new JsonArray();
            List<JsonObject[]> rows = new ArrayList<>();
            if (onlyServer == -1 || onlyServer == server.get("id").getAsInt()) {
                for (JsonObject u : usersOn(s, server)) {
                    if (!contains(str(u, "accountName"), r.param("userName"))
                            || (iCode != null && !iCode.isEmpty() && !iCode.equalsIgnoreCase(str(u, "iCode")))) {
                        continue;
                    }
                    for (JsonObject p : ownPlants(s, u)) {
                        if (contains(str(p, "plantName"), r.param("plantName")) && contains(str(p, "city"), r.param("city"))
                                && (groupId == -1 || str(p, "groupId").equals(String.valueOf(groupId)))
                                && (power == null || power.isEmpty() || power.equals(str(p, "nominalPower")))) {
                            rows.add(new JsonObject[]{p, u});
                        }
                    }
                }
            }
            for (JsonObject[] row : page(rows, page, size)) {
                datas.add(plantRow(s, row[0], row[1]));
            }
            JsonObject pager = new JsonObject();
            pager.addProperty("serverId", server.get("id").getAsInt());
            pager.addProperty("total", rows.size());
            pager.add("datas", datas);
            pagers.add(pager);
        }
        return StandInServer.result(1, "", pagers(pagers));
    }

    private static String unitId(JsonObject p) {
        if (p.has("formulaMoneyUnitId")) {
            return str(p, "formulaMoneyUnitId");
        }
        for (String[] u : UNITS) {
            if (u[0].equalsIgnoreCase(str(p, "moneyUnit"))) {
                return u[1];
            }
        }
        return "";
    }

    private static JsonObject plantEditPage(StandInServer s, StandInServer.Request r) {
        JsonObject p = s.plant(PlantRoutes.parse(r.param("plantId"), -1));
        if (p == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("plantName", str(p, "plantName"));
        o.addProperty("plantType", PlantRoutes.parse(str(p, "plantType"), 0));
        o.addProperty("createDateText", str(p, "createDate"));
        o.addProperty("nominalPower", PlantRoutes.parse(str(p, "nominalPower"), 0));
        o.addProperty("formulaMoney", p.has("price") ? p.get("price").getAsFloat() : 0f);
        o.addProperty("formulaMoneyUnitId", unitId(p));
        o.addProperty("formulaCoal", p.has("formulaCoal") ? p.get("formulaCoal").getAsFloat() : 0.4f);
        o.addProperty("formulaCo2", p.has("formulaCo2") ? p.get("formulaCo2").getAsFloat() : 0.997f);
        o.addProperty("formulaSo2", p.has("formulaSo2") ? p.get("formulaSo2").getAsFloat() : 0.03f);
        o.addProperty("timezone", PlantRoutes.parse(str(p, "timezone"), 0));
        o.addProperty("country", str(p, "country"));
        o.addProperty("city", str(p, "city"));
        o.addProperty("plant_lat", str(p, "lat"));
        o.addProperty("plant_lng", str(p, "lng"));
        return StandInServer.result(1, "", o);
    }

    private static float number(String text, float def) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Multipart: serverId, plantId, userName, plantName, plantType, alias, addDate, designPower, city,
     * timezone, jd, wd, zjsy, zjsy_uint, coal, co2, so2, country, file1, file2 (plant and location images). */
    private static JsonObject editPlant(StandInServer s, StandInServer.Request r) {
        int plantId = PlantRoutes.parse(r.param("plantId"), -1);
        JsonObject p = s.plant(plantId);
        JsonObject owner = owner(s, plantId);
        JsonObject server = owner == null ? null : server(s, PlantRoutes.parse(r.param("serverId"), -1));
        if (p == null || server == null || !str(owner, "server").equalsIgnoreCase(str(server, "url"))) {
            return StandInServer.result(0, "no such plant", null);
        }
        String power = String.valueOf(r.param("designPower")).trim();
        if (PlantRoutes.parse(power, -1) <= 0) {
            return StandInServer.result(0, "the design power is not valid", null);
        }
        p.addProperty("nominalPower", PlantRoutes.parse(power, 0));
        if (r.param("plantName") != null && !r.param("plantName").trim().isEmpty()) {
            p.addProperty("plantName", r.param("plantName").trim());
        }
        p.addProperty("plantType", PlantRoutes.parse(r.param("plantType"), 0));
        p.addProperty("alias", String.valueOf(r.param("alias")));
        if (r.param("addDate") != null && !r.param("addDate").isEmpty()) {
            p.addProperty("createDate", r.param("addDate"));
        }
        if (r.param("city") != null && !r.param("city").isEmpty() && !"null".equals(r.param("city"))) {
            p.addProperty("city", r.param("city"));
        }
        p.addProperty("timezone", PlantRoutes.parse(r.param("timezone"), PlantRoutes.parse(str(p, "timezone"), 0)));
        if (r.param("wd") != null && !r.param("wd").isEmpty()) {
            p.addProperty("lat", r.param("wd"));
            p.addProperty("lng", r.param("jd"));
        }
        p.addProperty("price", number(String.valueOf(r.param("zjsy")), 0));
        if (r.param("zjsy_uint") != null && !r.param("zjsy_uint").isEmpty() && !"null".equals(r.param("zjsy_uint"))) {
            p.addProperty("formulaMoneyUnitId", r.param("zjsy_uint"));
        }
        p.addProperty("formulaCoal", number(String.valueOf(r.param("coal")), 0.4f));
        p.addProperty("formulaCo2", number(String.valueOf(r.param("co2")), 0.997f));
        p.addProperty("formulaSo2", number(String.valueOf(r.param("so2")), 0.03f));
        if (r.param("country") != null && !r.param("country").isEmpty()) {
            p.addProperty("country", r.param("country"));
        }
        if (r.param("file1") != null && !r.param("file1").isEmpty()) {
            p.addProperty("plantImg", r.param("file1"));
        }
        if (r.param("file2") != null && !r.param("file2").isEmpty()) {
            p.addProperty("locationImg", r.param("file2"));
        }
        return StandInServer.result(1, "saved", null);
    }

    /** serverId, userName, plantType, timezone, plantName, addDate, country, designPower, wd, jd. */
    private static JsonObject addPlant(StandInServer s, StandInServer.Request r) {
        JsonObject u = userByName(s, PlantRoutes.parse(r.param("serverId"), -1), r.param("userName"));
        String name = String.valueOf(r.param("plantName")).trim();
        if (u == null) {
            return StandInServer.result(0, "no such user on this server", null);
        }
        if (name.isEmpty() || "null".equals(name)) {
            return StandInServer.result(0, "the plant needs a name", null);
        }
        if (PlantRoutes.parse(r.param("designPower"), -1) <= 0) {
            return StandInServer.result(0, "the design power is not valid", null);
        }
        for (JsonObject p : s.plantsOf(u)) {
            if (str(p, "plantName").equalsIgnoreCase(name)) {
                return StandInServer.result(0, "the user has a plant of this name", null);
            }
        }
        JsonArray plants = s.data().getAsJsonArray("plants");
        JsonObject p = new JsonObject();
        int id = nextId(plants);
        p.addProperty("id", id);
        p.addProperty("plantName", name);
        p.addProperty("plantType", PlantRoutes.parse(r.param("plantType"), 0));
        p.addProperty("nominalPower", PlantRoutes.parse(r.param("designPower"), 0));
        p.addProperty("city", "");
        p.addProperty("country", String.valueOf(r.param("country")));
        p.addProperty("timezone", PlantRoutes.parse(r.param("timezone"), 0));
        p.addProperty("createDate", String.valueOf(r.param("addDate")));
        String lat = r.param("wd");
        p.addProperty("lat", lat == null || "-1.0".equals(lat) ? "" : lat);
        p.addProperty("lng", lat == null || "-1.0".equals(lat) ? "" : String.valueOf(r.param("jd")));
        p.addProperty("address", "");
        p.addProperty("moneyUnit", "EUR");
        p.addProperty("price", 0);
        if (plants.size() > 0 && plants.get(0).getAsJsonObject().has("weather")) {
            p.add("weather", plants.get(0).getAsJsonObject().get("weather").deepCopy());
        }
        p.add("devices", new JsonArray());
        plants.add(p);
        u.getAsJsonArray("plants").add(id);
        JsonObject obj = new JsonObject();
        obj.addProperty("plantId", id);
        obj.addProperty("plantName", name);
        return StandInServer.result(1, "plant added", obj);
    }

    // --- devices ---

    private static int family(JsonObject dev) {
        for (int f = 1; f < FAMILIES.length; f++) {
            for (String type : FAMILIES[f]) {
                if (type.equals(str(dev, "type"))) {
                    return f;
                }
            }
        }
        return 0;
    }

    private static String status(JsonObject dev) {
        return STATUS[family(dev)]["1".equals(str(dev, "status")) ? 0 : 1];
    }

    /** A device with its plant, the plant's owner and the owner's server. */
    private static final class Found {
        JsonObject dev;
        JsonObject plant;
        JsonObject owner;
        JsonObject server;
    }

    private static List<Found> devicesOn(StandInServer s, JsonObject server) {
        List<Found> list = new ArrayList<>();
        for (JsonObject u : usersOn(s, server)) {
            for (JsonObject p : ownPlants(s, u)) {
                for (JsonElement d : p.getAsJsonArray("devices")) {
                    Found f = new Found();
                    f.dev = d.getAsJsonObject();
                    f.plant = p;
                    f.owner = u;
                    f.server = server;
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String ratedPower(Found f) {
        return f.dev.has("nominalPower") ? str(f.dev, "nominalPower") : str(f.plant, "nominalPower");
    }

    private static JsonObject deviceRow(Found f) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceSn", str(f.dev, "sn"));
        o.addProperty("alias", str(f.dev, "alias"));
        o.addProperty("type", "max".equals(str(f.dev, "type")) ? "6" : "1");
        o.addProperty("accountName", str(f.owner, "accountName"));
        o.addProperty("plantName", str(f.plant, "plantName"));
        o.addProperty("cityText", str(f.plant, "city"));
        o.addProperty("datalog_sn", str(f.dev, "datalog"));
        o.addProperty("etoday", str(f.dev, "eToday"));
        o.addProperty("etotal", str(f.dev, "eTotal"));
        o.addProperty("pac", str(f.dev, "pac"));
        o.addProperty("nominal_power", ratedPower(f));
        o.addProperty("status", status(f.dev));
        o.addProperty("time", str(f.dev, "lastUpdate"));
        o.addProperty("iCode", str(f.owner, "iCode"));
        o.addProperty("charge", str(f.dev, "pCharge"));
        o.addProperty("discharge", str(f.dev, "pDischarge"));
        return o;
    }

    /** The sort of an order code: 1/2 status, 3/4 rated power, 5/6 today, 7/8 total, 9/10 user,
     * 11/12 plant, 13/14 power; odd codes put the highest first. */
    private static Comparator<Found> order(String code) {
        int c = PlantRoutes.parse(code, 7);
        Comparator<Found> by;
        switch ((c + 1) / 2) {
            case 1:
                by = Comparator.comparing(f -> status(f.dev));
                break;
            case 2:
                by = Comparator.comparingDouble(f -> number(ratedPower(f), 0));
                break;
            case 3:
                by = Comparator.comparingDouble(f -> number(str(f.dev, "eToday"), 0));
                break;
            case 5:
                by = Comparator.comparing(f -> str(f.owner, "accountName").toLowerCase(Locale.ROOT));
                break;
            case 6:
                by = Comparator.comparing(f -> str(f.plant, "plantName").toLowerCase(Locale.ROOT));
                break;
            case 7:
                by = Comparator.comparingDouble(f -> number(str(f.dev, "pac"), 0));
                break;
            default:
                by = Comparator.comparingDouble(f -> number(str(f.dev, "eTotal"), 0));
                break;
        }
        return c % 2 == 1 ? by.reversed() : by;
    }

    private static void count(JsonObject nums, String field) {
        nums.addProperty(field, nums.get(field).getAsInt() + 1);
    }

    /** lineType (1 without, 2 with a datalogger, 3 all), page, deviceType, order, iCode, deviceStatus,
     * userName (user or plant), deviceSn, city, ratedPower. The counts are of all statuses. */
    private static JsonObject devicePage(StandInServer s, StandInServer.Request r) {
        int type = PlantRoutes.parse(r.param("deviceType"), 1);
        int lineType = PlantRoutes.parse(r.param("lineType"), 3);
        int page = Math.max(1, PlantRoutes.parse(r.param("page"), 1));
        String iCode = r.param("iCode");
        String status = r.param("deviceStatus");
        String power = r.param("ratedPower");
        JsonArray pagers = new JsonArray();
        for (JsonObject server : servers(s)) {
            JsonObject nums = new JsonObject();
            for (String n : new String[]{"totalNum", "onlineNum", "lostNum", "faultNum", "waitNum", "chargeNum",
                    "dischargeNum", "selfCheck", "offlineNum", "nullNum"}) {
                nums.addProperty(n, 0);
            }
            List<Found> shown = new ArrayList<>();
            for (Found f : devicesOn(s, server)) {
                boolean linked = !str(f.dev, "datalog").isEmpty();
                if (family(f.dev) != type || (lineType == 1 && linked) || (lineType == 2 && !linked)
                        || (iCode != null && !iCode.isEmpty() && !iCode.equalsIgnoreCase(str(f.owner, "iCode")))
                        || !contains(str(f.dev, "sn"), r.param("deviceSn")) || !contains(str(f.plant, "city"), r.param("city"))
                        || !(contains(str(f.owner, "accountName"), r.param("userName")) || contains(str(f.plant, "plantName"), r.param("userName")))
                        || (power != null && !power.isEmpty() && number(power, -1) != number(ratedPower(f), -2))) {
                    continue;
                }
                count(nums, "totalNum");
                count(nums, "1".equals(str(f.dev, "status")) ? "onlineNum" : "lostNum");
                if (status == null || status.isEmpty() || status.equals(status(f.dev))) {
                    shown.add(f);
                }
            }
            shown.sort(order(r.param("order")));
            JsonArray datas = new JsonArray();
            for (Found f : page(shown, page, PAGE_SIZE)) {
                datas.add(deviceRow(f));
            }
            JsonObject pager = new JsonObject();
            pager.addProperty("serverId", server.get("id").getAsInt());
            pager.add("nums", nums);
            pager.add("datas", datas);
            pagers.add(pager);
        }
        return StandInServer.result(1, "", pagers(pagers));
    }

    /** deviceSn, deviceType (1 inverter, 2 storage, 3 mix, 4 max). */
    private static JsonObject deviceInfo(StandInServer s, StandInServer.Request r) {
        int type = PlantRoutes.parse(r.param("deviceType"), 1);
        Found found = null;
        for (JsonObject server : servers(s)) {
            for (Found f : devicesOn(s, server)) {
                if (str(f.dev, "sn").equalsIgnoreCase(String.valueOf(r.param("deviceSn")))) {
                    found = f;
                }
            }
        }
        if (found == null || family(found.dev) != (type == 4 ? 1 : type)
                || (type == 4) != "max".equals(str(found.dev, "type"))) {
            return StandInServer.result(0, "no such device", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("deviceSn", str(found.dev, "sn"));
        d.addProperty("alias", str(found.dev, "alias"));
        d.addProperty("deviceModel", str(found.dev, "type"));
        d.addProperty("accountName", str(found.owner, "accountName"));
        d.addProperty("plantName", str(found.plant, "plantName"));
        d.addProperty("datalogSn", str(found.dev, "datalog"));
        d.addProperty("status", status(found.dev));
        d.addProperty("eToday", str(found.dev, "eToday"));
        d.addProperty("lastUpdateTime", str(found.dev, "lastUpdate"));
        if (type == 2 || type == 3) {
            d.addProperty("capacity", str(found.dev, "capacity"));
            d.addProperty("pCharge", str(found.dev, "pCharge"));
            d.addProperty("pDischarge", str(found.dev, "pDischarge"));
        } else {
            d.addProperty("nominalPower", ratedPower(found));
            d.addProperty("pac", str(found.dev, "pac"));
            d.addProperty("eTotal", str(found.dev, "eTotal"));
        }
        JsonArray list = new JsonArray();
        list.add(d);
        JsonObject obj = new JsonObject();
        obj.addProperty("serverId", found.server.get("id").getAsInt());
        obj.addProperty("serverUrl", str(found.server, "url"));
        obj.add(new String[]{"", "invList", "storageList", "mixList", "maxList"}[Math.max(1, Math.min(4, type))], list);
        return StandInServer.result(1, "", obj);
    }

    /** Whether a plant already has the datalogger (its devices report through it, or it was added). */
    private static boolean bound(StandInServer s, String sn) {
        for (JsonElement e : s.data().getAsJsonArray("plants")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement d : p.getAsJsonArray("devices")) {
                if (str(d.getAsJsonObject(), "datalog").equalsIgnoreCase(sn)) {
                    return true;
                }
            }
            if (p.has("dataloggers")) {
                for (JsonElement d : p.getAsJsonArray("dataloggers")) {
                    if (d.getAsString().equalsIgnoreCase(sn)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** serverId, pId, datalog (serial), validCode (its check code). */
    private static JsonObject addDatalogger(StandInServer s, StandInServer.Request r) {
        int plantId = PlantRoutes.parse(r.param("pId"), -1);
        JsonObject p = s.plant(plantId);
        JsonObject owner = owner(s, plantId);
        JsonObject server = server(s, PlantRoutes.parse(r.param("serverId"), -1));
        if (p == null || owner == null || server == null || !str(owner, "server").equalsIgnoreCase(str(server, "url"))) {
            return StandInServer.result(0, "no such plant on this server", null);
        }
        String sn = String.valueOf(r.param("datalog")).trim();
        JsonObject logger = null;
        if (s.data().has("dataloggers")) {
            for (JsonElement e : s.data().getAsJsonArray("dataloggers")) {
                if (str(e.getAsJsonObject(), "sn").equalsIgnoreCase(sn)) {
                    logger = e.getAsJsonObject();
                }
            }
        }
        if (logger == null || !str(logger, "validCode").equalsIgnoreCase(String.valueOf(r.param("validCode")).trim())) {
            return StandInServer.result(0, "wrong serial number or check code", null);
        }
        if (bound(s, sn)) {
            return StandInServer.result(0, "the datalogger belongs to a plant already", null);
        }
        if (!p.has("dataloggers")) {
            p.add("dataloggers", new JsonArray());
        }
        p.getAsJsonArray("dataloggers").add(str(logger, "sn"));
        return StandInServer.result(1, "datalogger added", null);
    }

    /** key (dm_invapp, dm_storageapp, dm_mixapp, dm_userapp, dm_plantapp), text (JSON int array). */
    private static JsonObject saveShowCol(StandInServer s, StandInServer.Request r) {
        String key = String.valueOf(r.param("key"));
        if (!key.matches("dm_(inv|storage|mix|user|plant)app")) {
            return StandInServer.result(0, "no such list", null);
        }
        JsonArray cols;
        try {
            cols = JsonParser.parseString(String.valueOf(r.param("text"))).getAsJsonArray();
            for (JsonElement c : cols) {
                c.getAsInt();
            }
        } catch (RuntimeException e) {
            return StandInServer.result(0, "the columns are not valid", null);
        }
        if (cols.size() == 0) {
            return StandInServer.result(0, "choose at least one column", null);
        }
        if (!s.data().has("ossShowCols")) {
            s.data().add("ossShowCols", new JsonObject());
        }
        s.data().getAsJsonObject("ossShowCols").add(key, cols);
        return StandInServer.result(1, "saved", null);
    }
}
