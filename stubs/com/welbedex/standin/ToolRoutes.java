// Stand-in for the app's servers: the tools menu (manuals, inverter tool data, the app's update).
package com.welbedex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ToolRoutes {
    private ToolRoutes() {
    }

    static void install(StandInServer s) {
        s.route("oss", "/postOssDatalogCheckCode", r -> checkCode(s, r));
        s.route("user", "/app/update.json", r -> s.data().getAsJsonObject("appUpdate"));
        s.route("user", "/app/*", r -> apk(s, r));
    }

    /**
     * The file that the data's "appUpdate" download_url names: apkBytes bytes (the package itself
     * is not kept here); any other file is not found.
     */
    private static Object apk(StandInServer s, StandInServer.Request r) {
        JsonObject update = s.data().getAsJsonObject("appUpdate");
        if (!update.get("download_url").getAsString().endsWith(r.path)) {
            return StandInServer.result(0, "not found", null);
        }
        byte[] apk = new byte[update.get("apkBytes").getAsInt()];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        return apk;
    }

    /**
     * datalogSn → {"result":1,"obj":{"datalogSn","checkCode"}}; result 0 for a serial the data does
     * not hold, 22 for a session of an account that is no operator.
     */
    private static JsonObject checkCode(StandInServer s, StandInServer.Request r) {
        JsonObject u = s.sessionUser(r);
        if (u != null && !"oss".equals(u.get("kind").getAsString())) {
            return StandInServer.result(22, "not an operator", null);
        }
        String sn = String.valueOf(r.param("datalogSn")).trim();
        if (s.data().has("dataloggers")) {
            for (JsonElement e : s.data().getAsJsonArray("dataloggers")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("sn").getAsString().equalsIgnoreCase(sn)) {
                    JsonElement code = d.has("checkCode") ? d.get("checkCode") : d.get("validCode");
                    JsonObject obj = new JsonObject();
                    obj.addProperty("datalogSn", d.get("sn").getAsString());
                    obj.add("checkCode", code);
                    return StandInServer.result(1, "", obj);
                }
            }
        }
        return StandInServer.result(0, "no such datalogger", null);
    }
}
