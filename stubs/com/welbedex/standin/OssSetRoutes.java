// Stand-in for the app's servers: operations side: remote settings of MAX and Mix devices.
package com.welbedex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * postOssMixSet and postOssMaxSet: serialNum, type, param1... and serverId, the user server that
 * keeps the device. The answer is {"result":1 or a refusal,"msg":text}; the app shows the text as
 * it is. What is set goes to the device's "deviceSettings" by serial number, where the user's own
 * settings screens read it (param1 under the type, param2 under type + "_two", time slots under
 * the names of MixRoutes). Refused: a session that is no operator's or only a browse account's
 * (22), no such device on that server (502), an offline device (504), no type (506), no value
 * (507), slot times out of order (509).
 */
final class OssSetRoutes {
    /** Slot settings: type, the param of the first slot's start hour, slot name stem, names of param1 on. */
    private static final String[][] SLOTS = {
            {"mix_ac_discharge_time_period", "3", "forcedDischargeTime", "disChargePowerCommand", "wdisChargeSOCLowLimit2"},
            {"mix_ac_charge_time_period", "4", "forcedChargeTime", "chargePowerCommand", "wchargeSOCLowLimit2", "acChargeEnable"},
    };

    private OssSetRoutes() {
    }

    static void install(StandInServer s) {
        s.route("oss", "/postOssMixSet", r -> set(s, r, "mix"));
        s.route("oss", "/postOssMaxSet", r -> set(s, r, "max"));
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The device of the kind with the serial number in a plant of an end user of the server, or null. */
    private static JsonObject device(StandInServer s, int serverId, String kind, String sn) {
        for (JsonElement sv : s.data().getAsJsonArray("servers")) {
            JsonObject server = sv.getAsJsonObject();
            if (server.get("id").getAsInt() != serverId) {
                continue;
            }
            for (JsonElement e : s.data().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if ("oss".equals(str(u, "kind")) || !str(u, "server").equalsIgnoreCase(str(server, "url"))) {
                    continue;
                }
                for (JsonObject p : s.plantsOf(u)) {
                    for (JsonElement d : p.getAsJsonArray("devices")) {
                        JsonObject dev = d.getAsJsonObject();
                        if (str(dev, "sn").equalsIgnoreCase(sn) && kind.equals(str(dev, "type"))) {
                            return dev;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject set(StandInServer s, StandInServer.Request r, String kind) {
        JsonObject u = s.sessionUser(r);
        if (u != null && (!"oss".equals(str(u, "kind")) || "true".equals(str(u, "browseAccount")))) {
            return StandInServer.result(22, "No permission to set devices", null);
        }
        JsonObject dev = device(s, PlantRoutes.parse(r.param("serverId"), -1), kind, r.param("serialNum"));
        if (dev == null) {
            return StandInServer.result(502, "No such device on this server", null);
        }
        if (!"1".equals(str(dev, "status"))) {
            return StandInServer.result(504, "Device is offline", null);
        }
        String type = r.param("type");
        if (empty(type)) {
            return StandInServer.result(506, "No setting type", null);
        }
        if (empty(r.param("param1"))) {
            return StandInServer.result(507, "No value", null);
        }
        JsonObject all = s.data().getAsJsonObject("deviceSettings");
        if (all == null) {
            all = new JsonObject();
            s.data().add("deviceSettings", all);
        }
        String sn = str(dev, "sn");
        if (!all.has(sn)) {
            all.add(sn, new JsonObject());
        }
        JsonObject set = all.getAsJsonObject(sn);
        for (String[] slot : SLOTS) {
            if (slot[0].equals(type)) {
                return setSlots(set, r, slot) ? StandInServer.result(1, "Success", null)
                        : StandInServer.result(509, "Time slots out of order", null);
            }
        }
        set.addProperty(type, r.param("param1").trim());
        if (!empty(r.param("param2"))) {
            set.addProperty(type + "_two", r.param("param2").trim());
        }
        return StandInServer.result(1, "Success", null);
    }

    /** Three slots of start hour, minute, stop hour, minute and switch; each must start before it stops. */
    private static boolean setSlots(JsonObject set, StandInServer.Request r, String[] slot) {
        JsonObject values = new JsonObject();
        try {
            for (int i = 0; i < 3; i++) {
                int p = Integer.parseInt(slot[1]) + i * 5;
                int start = minutes(r, p);
                int stop = minutes(r, p + 2);
                if (start >= stop) {
                    return false;
                }
                values.addProperty(slot[2] + "Start" + (i + 1), String.format(Locale.ROOT, "%02d:%02d", start / 60, start % 60));
                values.addProperty(slot[2] + "Stop" + (i + 1), String.format(Locale.ROOT, "%02d:%02d", stop / 60, stop % 60));
            }
            for (int i = 3; i < slot.length; i++) {
                values.addProperty(slot[i], Integer.parseInt(r.param("param" + (i - 2)).trim()));
            }
        } catch (RuntimeException e) {
            return false;
        }
        set.addProperty(slot[0], "1");
        for (String name : values.keySet()) {
            set.add(name, values.get(name));
        }
        return true;
    }

    private static int minutes(StandInServer.Request r, int param) {
        int hour = Integer.parseInt(r.param("param" + param).trim());
        int minute = Integer.parseInt(r.param("param" + (param + 1)).trim());
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new IllegalArgumentException("no time");
        }
        return hour * 60 + minute;
    }
}
