// Stand-in for the app's servers: smart-home scenes and linkages.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The "/smartHome/" commands of scenes and linkages (SmartHomeRoutes lists them). Data: "scenes"
 * (cid, accountName, userId, name, icon, timeValue "HH:mm", loopType -1 once / 0 daily / 1 the
 * days of loopValue, Monday first, status 0 on / 1 off, conf: the devices' settings, lastRun) and
 * "linkages" (cid, accountName, name, status, limitType, limitValue, isTime, timeValue, loopType,
 * loopValue, mainId: the trigger meter, mainHost, conf, priority). An enabled scene runs at its
 * time: its settings go to the devices' records ("onoff", "setTemp").
 */
final class SceneRoutes {
    private SceneRoutes() {
    }

    static void install(StandInServer s) {
        SmartHomeRoutes.command("/smartHome/", "updateScene", r -> updateScene(s, r));
        SmartHomeRoutes.command("/smartHome/", "deleteScense", r -> deleteScene(s, r));
        SmartHomeRoutes.command("/smartHome/", "fireScene", r -> fireScene(s, r));
        SmartHomeRoutes.command("/smartHome/", "selectSceneConfig", r -> sceneConfig(s, r));
        SmartHomeRoutes.command("/smartHome/", "selectSceneByDevId", r -> scenesOfDevice(s, r));
        SmartHomeRoutes.command("/smartHome/", "updateSmartLinkage", r -> updateLinkage(s, r));
        SmartHomeRoutes.command("/smartHome/", "deleteSmartLinkage", r -> deleteLinkage(s, r));
        Thread clock = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (s) {
                    runDue(s, new Date());
                }
            }
        }, "StandInSceneClock");
        clock.setDaemon(true);
        clock.start();
    }

    // --- scenes ---

    private static JsonObject updateScene(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        if (u == null) {
            return SmartHomeRoutes.fail("no such user");
        }
        String account = SmartHomeRoutes.account(u);
        String name = SmartHomeRoutes.str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            return SmartHomeRoutes.fail("the scene has no name");
        }
        if (!isTime(SmartHomeRoutes.str(body, "timeValue"))) {
            return SmartHomeRoutes.fail("the scene has no time");
        }
        String bad = checkConf(s, body, account);
        if (bad != null) {
            return SmartHomeRoutes.fail(bad);
        }
        int cid = SmartHomeRoutes.num(body, "cid", 0);
        JsonObject scene;
        if (cid > 0) {
            scene = byCid(s, "scenes", cid);
            if (scene == null || !account.equalsIgnoreCase(SmartHomeRoutes.str(scene, "accountName"))) {
                return SmartHomeRoutes.fail("no such scene");
            }
        } else {
            scene = new JsonObject();
            scene.addProperty("cid", nextCid(s, "scenes"));
            scene.addProperty("accountName", account);
            scene.addProperty("userId", account);
            SmartHomeRoutes.list(s, "scenes").add(scene);
        }
        scene.addProperty("name", name.trim());
        scene.addProperty("icon", SmartHomeRoutes.str(body, "icon"));
        scene.addProperty("timeValue", SmartHomeRoutes.str(body, "timeValue"));
        scene.addProperty("loopType", SmartHomeRoutes.num(body, "loopType", -1));
        scene.addProperty("loopValue", SmartHomeRoutes.str(body, "loopValue"));
        scene.addProperty("status", SmartHomeRoutes.num(body, "status", 0) == 0 ? 0 : 1);
        scene.add("conf", body.getAsJsonArray("conf").deepCopy());
        // A saved scene waits for its (next) time again.
        scene.remove("lastRun");
        return SmartHomeRoutes.ok("saved");
    }

    /** Body: cid (the app sends no user here). */
    private static JsonObject deleteScene(StandInServer s, StandInServer.Request r) {
        JsonObject scene = byCid(s, "scenes", SmartHomeRoutes.num(r.json(), "cid", -1));
        if (scene == null) {
            return SmartHomeRoutes.fail("no such scene");
        }
        SmartHomeRoutes.list(s, "scenes").remove(scene);
        return SmartHomeRoutes.ok("deleted");
    }

    /** Runs the scene now. */
    private static JsonObject fireScene(StandInServer s, StandInServer.Request r) {
        JsonObject scene = ownScene(s, r.json());
        if (scene == null) {
            return SmartHomeRoutes.fail("no such scene");
        }
        run(s, scene);
        return SmartHomeRoutes.ok("executed");
    }

    private static JsonObject sceneConfig(StandInServer s, StandInServer.Request r) {
        JsonObject scene = ownScene(s, r.json());
        if (scene == null) {
            return SmartHomeRoutes.fail("no such scene");
        }
        return SmartHomeRoutes.ok(scene.getAsJsonArray("conf").deepCopy());
    }

    /** The user's scenes that set the device. */
    private static JsonObject scenesOfDevice(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        if (u == null) {
            return SmartHomeRoutes.fail("no such user");
        }
        String devId = SmartHomeRoutes.str(body, "devId");
        JsonArray rows = new JsonArray();
        for (JsonObject scene : SmartHomeRoutes.owned(s, "scenes", SmartHomeRoutes.account(u))) {
            for (JsonElement e : scene.getAsJsonArray("conf")) {
                if (devId != null && devId.equals(SmartHomeRoutes.str(e.getAsJsonObject(), "devId"))) {
                    rows.add(scene);
                    break;
                }
            }
        }
        return SmartHomeRoutes.ok(rows);
    }

    private static JsonObject ownScene(StandInServer s, JsonObject body) {
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        JsonObject scene = byCid(s, "scenes", SmartHomeRoutes.num(body, "cid", -1));
        if (u == null || scene == null
                || !SmartHomeRoutes.account(u).equalsIgnoreCase(SmartHomeRoutes.str(scene, "accountName"))) {
            return null;
        }
        return scene;
    }

    /** Runs the enabled scenes whose time is this minute on a day they repeat on, once a minute. */
    static void runDue(StandInServer s, Date now) {
        String minute = new SimpleDateFormat("HH:mm", Locale.US).format(now);
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(now);
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (JsonElement e : SmartHomeRoutes.list(s, "scenes")) {
            JsonObject scene = e.getAsJsonObject();
            if (SmartHomeRoutes.num(scene, "status", 1) != 0 || !minute.equals(SmartHomeRoutes.str(scene, "timeValue"))) {
                continue;
            }
            String last = SmartHomeRoutes.str(scene, "lastRun");
            int loopType = SmartHomeRoutes.num(scene, "loopType", -1);
            String days = SmartHomeRoutes.str(scene, "loopValue");
            boolean today = loopType <= 0 || (days != null && days.length() > day && days.charAt(day) == '1');
            // A single run happens once; a repeat once in each due minute.
            if (!today || stamp.equals(last) || loopType == -1 && last != null) {
                continue;
            }
            run(s, scene);
            scene.addProperty("lastRun", stamp);
        }
    }

    /** Gives each device of the scene its setting. */
    private static void run(StandInServer s, JsonObject scene) {
        for (JsonElement e : scene.getAsJsonArray("conf")) {
            JsonObject set = e.getAsJsonObject();
            JsonObject dev = SmartHomeRoutes.device(s, SmartHomeRoutes.str(set, "devId"));
            if (dev == null) {
                continue;
            }
            String linkType = SmartHomeRoutes.str(set, "linkType");
            switch (String.valueOf(SmartHomeRoutes.str(dev, "devType"))) {
                case "switch":
                    String road = SmartHomeRoutes.str(set, "road");
                    SmartHomeRoutes.switched(s, dev, road != null && road.contains("1") ? 1 : 0);
                    break;
                case "thermostat":
                case "wukong":
                    if ("set".equals(linkType)) {
                        dev.addProperty("setTemp", set.get("linkValue").getAsDouble());
                    }
                    SmartHomeRoutes.switched(s, dev, "shut".equals(linkType) ? 0 : 1);
                    break;
                case "socket":
                case "charger":
                    SmartHomeRoutes.switched(s, dev, "open".equals(linkType) ? 1 : 0);
                    break;
                default:
                    break;
            }
        }
    }

    // --- linkages ---

    private static JsonObject updateLinkage(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        if (u == null) {
            return SmartHomeRoutes.fail("no such user");
        }
        String account = SmartHomeRoutes.account(u);
        String name = SmartHomeRoutes.str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            return SmartHomeRoutes.fail("the linkage has no name");
        }
        JsonObject meter = SmartHomeRoutes.device(s, SmartHomeRoutes.str(body, "mainId"));
        if (meter == null || !"ameter".equals(SmartHomeRoutes.str(meter, "devType"))
                || !account.equalsIgnoreCase(SmartHomeRoutes.str(meter, "accountName"))) {
            return SmartHomeRoutes.fail("the linkage has no meter");
        }
        if (SmartHomeRoutes.num(body, "isTime", 0) == 1 && !isTime(SmartHomeRoutes.str(body, "timeValue"))) {
            return SmartHomeRoutes.fail("the linkage has no time");
        }
        String bad = checkConf(s, body, account);
        if (bad != null) {
            return SmartHomeRoutes.fail(bad);
        }
        int cid = SmartHomeRoutes.num(body, "cid", 0);
        JsonObject linkage;
        if (cid > 0) {
            linkage = byCid(s, "linkages", cid);
            if (linkage == null || !account.equalsIgnoreCase(SmartHomeRoutes.str(linkage, "accountName"))) {
                return SmartHomeRoutes.fail("no such linkage");
            }
        } else {
            linkage = new JsonObject();
            linkage.addProperty("cid", nextCid(s, "linkages"));
            linkage.addProperty("accountName", account);
            SmartHomeRoutes.list(s, "linkages").add(linkage);
        }
        linkage.addProperty("name", name.trim());
        linkage.addProperty("status", SmartHomeRoutes.num(body, "status", 0) == 0 ? 0 : 1);
        linkage.addProperty("limitType", SmartHomeRoutes.str(body, "limitType"));
        linkage.addProperty("limitValue", SmartHomeRoutes.num(body, "limitValue", 0));
        linkage.addProperty("isTime", SmartHomeRoutes.num(body, "isTime", 0));
        linkage.addProperty("timeValue", SmartHomeRoutes.str(body, "timeValue"));
        linkage.addProperty("loopType", SmartHomeRoutes.str(body, "loopType"));
        linkage.addProperty("loopValue", SmartHomeRoutes.str(body, "loopValue"));
        linkage.addProperty("mainId", SmartHomeRoutes.str(body, "mainId"));
        linkage.addProperty("mainHost", SmartHomeRoutes.str(body, "mainHost"));
        linkage.add("conf", body.getAsJsonArray("conf").deepCopy());
        if (body.has("priority") && body.get("priority").isJsonObject()) {
            linkage.add("priority", body.getAsJsonObject("priority").deepCopy());
        } else {
            linkage.remove("priority");
        }
        return SmartHomeRoutes.ok("saved");
    }

    private static JsonObject deleteLinkage(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = SmartHomeRoutes.bodyUser(s, body);
        JsonObject linkage = byCid(s, "linkages", SmartHomeRoutes.num(body, "cid", -1));
        if (u == null || linkage == null
                || !SmartHomeRoutes.account(u).equalsIgnoreCase(SmartHomeRoutes.str(linkage, "accountName"))) {
            return SmartHomeRoutes.fail("no such linkage");
        }
        SmartHomeRoutes.list(s, "linkages").remove(linkage);
        return SmartHomeRoutes.ok("deleted");
    }

    // --- helpers ---

    /** Why the body's "conf" can't be kept: none, or a device that is not the user's; else null. */
    private static String checkConf(StandInServer s, JsonObject body, String account) {
        if (!body.has("conf") || !body.get("conf").isJsonArray() || body.getAsJsonArray("conf").size() == 0) {
            return "no devices";
        }
        for (JsonElement e : body.getAsJsonArray("conf")) {
            JsonObject dev = e.isJsonObject() ? SmartHomeRoutes.device(s, SmartHomeRoutes.str(e.getAsJsonObject(), "devId")) : null;
            if (dev == null || !account.equalsIgnoreCase(SmartHomeRoutes.str(dev, "accountName"))) {
                return "no such device";
            }
        }
        return null;
    }

    private static boolean isTime(String value) {
        return value != null && value.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    private static JsonObject byCid(StandInServer s, String key, int cid) {
        for (JsonElement e : SmartHomeRoutes.list(s, key)) {
            if (SmartHomeRoutes.num(e.getAsJsonObject(), "cid", 0) == cid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextCid(StandInServer s, String key) {
        int cid = 1;
        for (JsonElement e : SmartHomeRoutes.list(s, key)) {
            cid = Math.max(cid, SmartHomeRoutes.num(e.getAsJsonObject(), "cid", 0) + 1);
        }
        return cid;
    }
}
