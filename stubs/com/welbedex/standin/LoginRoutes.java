// Stand-in for the user's server and the operations host: server discovery, logins and social-login binding.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LoginRoutes {
    /** Social-login types as the app sends them: 1 QQ, 2 WeChat; the user's field holding the uid. */
    private static final String[] UID_FIELDS = {null, "qq", "wx"};

    private LoginRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/getServerUrlList", r -> serverList(s));
        s.route("user", "/getServerUrl", r -> serverOfCountry(s, r));
        s.route("user", "/postUserServerUrlTwo", r -> serverOfUser(s, r));
        s.route("user", "/postUrlByuidAndType", r -> serverOfUid(s, r));
        s.route("user", "/postQXLogin", r -> socialLogin(s, r));
        s.route("user", "/postQXBindUser", r -> bindSocial(s, r));
        s.route("user", "/postLogin", r -> login(s, r));
    }

    /** Form keys userName and password (MD5 hex). */
    private static JsonObject login(StandInServer s, StandInServer.Request r) {
        JsonObject u = s.checkPassword(r.param("userName"), r.param("password"));
        if (u == null && r.param("password") != null) {
            // The operations side signs in to an end user's account with the day's key.
            String key = "Welbedex" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(new java.util.Date());
            JsonObject named = r.param("userName") == null ? null : s.user(r.param("userName"));
            if (named != null && "user".equals(named.get("kind").getAsString())
                    && (key.equals(r.param("password")) || StandInServer.md5(key).equalsIgnoreCase(r.param("password")))) {
                u = named;
            }
        }
        return u == null ? loginAnswer(null, "wrong user name or password") : signIn(s, r, u);
    }

    /** Opens the session and answers the user, its plants, whether it has a smart home and, for operators, "oss". */
    private static JsonObject signIn(StandInServer s, StandInServer.Request r, JsonObject u) {
        s.openSession(r, u.get("accountName").getAsString());
        JsonObject answer = loginAnswer(u, null);
        JsonObject back = answer.getAsJsonObject("back");
        JsonArray plants = new JsonArray();
        for (JsonObject p : s.plantsOf(u)) {
            JsonObject row = new JsonObject();
            row.addProperty("plantId", p.get("id").getAsString());
            row.addProperty("plantName", p.get("plantName").getAsString());
            plants.add(row);
        }
        back.add("data", plants);
        String account = u.get("accountName").getAsString();
        boolean home = !SmartHomeRoutes.owned(s, "rooms", account).isEmpty()
                || !SmartHomeRoutes.owned(s, "homeDevices", account).isEmpty();
        back.addProperty("isOpenSmartFamily", home ? 1 : 0);
        if ("oss".equals(u.get("kind").getAsString())) {
            back.add("oss", ossJson(s, u));
        }
        return answer;
    }

    /** The operator's session: servers, permissions and the flags they grant. */
    private static JsonObject ossJson(StandInServer s, JsonObject u) {
        List<String> perms = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("permissions")) {
            perms.add(e.getAsString());
        }
        JsonObject o = new JsonObject();
        JsonArray servers = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("servers")) {
            JsonObject server = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", server.get("id").getAsInt());
            row.addProperty("cnName", server.get("name").getAsString());
            row.addProperty("enName", server.get("name").getAsString());
            row.addProperty("url", server.get("url").getAsString());
            servers.add(row);
        }
        o.add("serverList", servers);
        o.addProperty("ossServerUrl", u.get("server").getAsString());
        o.addProperty("userServerUrl", s.data().getAsJsonArray("servers").get(0).getAsJsonObject().get("url").getAsString());
        o.addProperty("userName", u.get("accountName").getAsString());
        o.addProperty("userType", u.get("role").getAsInt());
        o.add("permissions", u.get("permissions"));
        o.addProperty("browseAccount", u.has("browseAccount") && u.get("browseAccount").getAsBoolean());
        o.addProperty("isDeviceSearch", perms.contains("4"));
        o.addProperty("isQuestionAll", perms.contains("201"));
        o.addProperty("isShowOrderList", perms.contains("20500") || perms.contains("20501"));
        o.addProperty("isShowAssignOrder", perms.contains("20502"));
        o.addProperty("isCreateOrder", perms.contains("20503"));
        o.addProperty("isAssign", perms.contains("20502"));
        o.addProperty("isReceiveOrFinishOrder", perms.contains("20507") && perms.contains("20509"));
        o.addProperty("isQuestionAndOrder", perms.contains("20500") || perms.contains("20501"));
        JsonObject user = new JsonObject();
        user.addProperty("role", u.get("role").getAsInt());
        o.add("user", user);
        return o;
    }

    /** The user record as the app reads it after a login. */
    static JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.get("id").getAsString());
        o.addProperty("accountName", u.get("accountName").getAsString());
        o.addProperty("password", StandInServer.md5(u.get("password").getAsString()));
        o.addProperty("counrty", u.get("country").getAsString());
        o.addProperty("email", u.get("email").getAsString());
        o.addProperty("phoneNum", u.get("phone").getAsString());
        o.addProperty("timeZone", u.get("timezone").getAsInt());
        o.addProperty("company", u.get("company").getAsString());
        o.addProperty("serverUrl", u.get("server").getAsString());
        return o;
    }

    /** {"back": {"success": true, "user": {...}}} or {"back": {"success": false, "msg": code}}. */
    static JsonObject loginAnswer(JsonObject u, String failCode) {
        JsonObject back = new JsonObject();
        back.addProperty("success", u != null);
        if (u != null) {
            back.add("user", userJson(u));
        } else {
            back.addProperty("msg", failCode);
        }
        JsonObject o = new JsonObject();
        o.add("back", back);
        return o;
    }

    private static JsonObject serverList(StandInServer s) {
        JsonObject o = new JsonObject();
        for (JsonElement e : s.data().getAsJsonArray("servers")) {
            JsonObject server = e.getAsJsonObject();
            o.addProperty(server.get("name").getAsString(), server.get("url").getAsString());
        }
        return o;
    }

    private static JsonObject serverOfCountry(StandInServer s, StandInServer.Request r) {
        String country = r.param("country");
        JsonObject o = new JsonObject();
        for (JsonElement e : s.data().getAsJsonArray("servers")) {
            JsonObject server = e.getAsJsonObject();
            for (JsonElement c : server.getAsJsonArray("countries")) {
                if (c.getAsString().equalsIgnoreCase(country)) {
                    o.addProperty("success", "true");
                    o.addProperty("server", server.get("url").getAsString());
                    return o;
                }
            }
        }
        o.addProperty("success", "false");
        return o;
    }

    private static JsonObject serverOfUser(StandInServer s, StandInServer.Request r) {
        JsonObject u = s.user(String.valueOf(r.param("userName")));
        JsonObject o = new JsonObject();
        o.addProperty("success", u != null ? "true" : "false");
        o.addProperty("msg", u != null ? u.get("server").getAsString() : "");
        return o;
    }

    private static JsonObject userOfUid(StandInServer s, StandInServer.Request r) {
        int type = PlantRoutes.parse(r.param("type"), 0);
        String uid = r.param("uid");
        if (type < 1 || type >= UID_FIELDS.length || uid == null || uid.isEmpty()) {
            return null;
        }
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(UID_FIELDS[type]) && uid.equals(u.get(UID_FIELDS[type]).getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject serverOfUid(StandInServer s, StandInServer.Request r) {
        JsonObject u = userOfUid(s, r);
        if (u == null) {
            return StandInServer.result(0, "", null);
        }
        JsonObject o = StandInServer.result(1, "", null);
        o.addProperty("obj", u.get("server").getAsString());
        return o;
    }

    private static JsonObject socialLogin(StandInServer s, StandInServer.Request r) {
        JsonObject u = userOfUid(s, r);
        // 502: no account is bound to this uid yet.
        return u == null ? loginAnswer(null, "502") : signIn(s, r, u);
    }

    private static JsonObject bindSocial(StandInServer s, StandInServer.Request r) {
        int type = PlantRoutes.parse(r.param("type"), 0);
        if (type < 1 || type >= UID_FIELDS.length || r.param("uid") == null) {
            return StandInServer.result(2, "", null);
        }
        JsonObject u = s.checkPassword(r.param("username"), r.param("password"));
        if (u == null) {
            return StandInServer.result(3, "", null);
        }
        u.addProperty(UID_FIELDS[type], r.param("uid"));
        return StandInServer.result(1, "", null);
    }
}
