// Stand-in for the user's server: a plant's device list and the weather at the user's plant.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/getAllDeviceListNew", r -> deviceList(s, r));
        s.route("user", "/postAPPWeattherTwo", r -> weather(s, r));
    }

    /** The session user's plant of that id, or null. */
    static JsonObject userPlant(StandInServer s, StandInServer.Request r, String plantId) {
        int id = PlantRoutes.parse(plantId, -1);
        for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
            if (p.get("id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject deviceList(StandInServer s, StandInServer.Request r) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonObject plant = userPlant(s, r, r.param("plantId"));
        String content = r.param("content") == null ? "" : r.param("content").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        if (plant != null) {
            for (JsonElement e : plant.getAsJsonArray("devices")) {
                JsonObject dev = e.getAsJsonObject();
                String sn = dev.get("sn").getAsString();
                String alias = dev.get("alias").getAsString();
                if (content.isEmpty() || sn.toLowerCase(Locale.ROOT).contains(content)
                        || alias.toLowerCase(Locale.ROOT).contains(content)) {
                    rows.add(deviceRow(plant, dev));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("deviceList", StandInServer.array(rows));
        return o;
    }

    /** The data's device families mapped onto the app's deviceType, invType, type and type2 (a TLX-H without BDC). */
    private static JsonObject deviceRow(JsonObject plant, JsonObject dev) {
        String family = dev.get("type").getAsString();
        String deviceType = family;
        String invType = "0";
        int type = 0;
        switch (family) {
            case "max":
                deviceType = "inverter";
                invType = "1";
                break;
            case "jlinv":
                deviceType = "inverter";
                invType = "2";
                break;
            case "zc":
                deviceType = "inverter";
                invType = "3";
                break;
            case "tlxh":
                deviceType = "tlx";
                type = 1;
                break;
            default:
                break;
        }
        int status = dev.get("status").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("plantId", plant.get("id").getAsString());
        row.addProperty("deviceSn", dev.get("sn").getAsString());
        row.addProperty("deviceAilas", dev.get("alias").getAsString());
        row.addProperty("datalogSn", dev.get("datalog").getAsString());
        row.addProperty("deviceType", deviceType);
        row.addProperty("invType", invType);
        row.addProperty("storageType", dev.has("storageType") ? dev.get("storageType").getAsInt() : 0);
        row.addProperty("type", type);
        row.addProperty("type2", dev.has("type2") ? dev.get("type2").getAsInt() : 0);
        row.addProperty("model", dev.has("model") ? dev.get("model").getAsString() : "");
        row.addProperty("deviceStatus", status);
        row.addProperty("lost", status < 0);
        return row;
    }

    /** The now-weather of the user's first plant. */
    private static JsonObject weather(StandInServer s, StandInServer.Request r) {
        List<JsonObject> plants = s.plantsOf(s.sessionUser(r));
        if (plants.isEmpty() || !plants.get(0).has("weather")) {
            return StandInServer.result(0, "no weather", null);
        }
        JsonObject p = plants.get(0);
        JsonObject w = p.getAsJsonObject("weather");
        JsonObject now = new JsonObject();
        for (String k : new String[]{"cond_code", "cond_txt", "tmp", "fl", "wind_spd", "wind_dir"}) {
            now.addProperty(k, w.get(k).getAsString());
        }
        JsonObject basic = new JsonObject();
        basic.addProperty("parent_city", p.get("city").getAsString());
        basic.addProperty("location", p.get("city").getAsString());
        basic.addProperty("sr", w.get("sunrise").getAsString());
        basic.addProperty("ss", w.get("sunset").getAsString());
        basic.addProperty("toDay", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        JsonObject he = new JsonObject();
        he.add("now", now);
        he.add("basic", basic);
        JsonArray list = new JsonArray();
        list.add(he);
        JsonObject data = new JsonObject();
        data.add("HeWeather6", list);
        JsonObject obj = new JsonObject();
        obj.add("data", data);
        return StandInServer.result(1, "", obj);
    }
}
