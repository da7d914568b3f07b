// Stand-in for the app's servers: alarms, notices, monthly reports and support questions.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A device's alarms (kept in its plant's "alarms", by serial) page by page, and the support
 * questions that users ask (kept in "questions").
 */
final class MessageRoutes {
    /** Alarms per page of postDeviceEventByDeviceType. */
    static final int EVENTS_PER_PAGE = 10;

    private MessageRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/postDeviceEventByDeviceType", r -> deviceEvents(s, r));
        s.route("user", "/postAddQuestion", r -> addQuestion(s, r));
    }

    /** The app's deviceType of the alarm list for a data device family: 0, 1, 3, 4 or 8. */
    private static int eventType(String family) {
        switch (family) {
            case "storage":
                return 1;
            case "mix":
                return 3;
            case "spa3000":
                return 4;
            case "tlx":
            case "tlxh":
                return 8;
            default:
                return 0;
        }
    }

    /**
     * One page of the device's alarms, newest first, with its plant; "pageSize" carries the number
     * of pages, which the alarm list reads as its last page.
     */
    private static JsonObject deviceEvents(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        String sn = r.param("deviceSn");
        int type = PlantRoutes.parse(r.param("deviceType"), -1);
        for (JsonObject p : s.plantsOf(user)) {
            for (JsonElement e : p.getAsJsonArray("devices")) {
                JsonObject dev = e.getAsJsonObject();
                if (dev.get("sn").getAsString().equals(sn) && eventType(dev.get("type").getAsString()) == type) {
                    return eventPage(p, dev, PlantRoutes.parse(r.param("toPageNum"), 1));
                }
            }
        }
        return StandInServer.result(0, "no such device", null);
    }

    private static JsonObject eventPage(JsonObject plant, JsonObject dev, int page) {
        String sn = dev.get("sn").getAsString();
        List<JsonObject> alarms = new ArrayList<>();
        if (plant.has("alarms")) {
            for (JsonElement e : plant.getAsJsonArray("alarms")) {
                if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                    alarms.add(e.getAsJsonObject());
                }
            }
        }
        alarms.sort((a, b) -> b.get("occurTime").getAsString().compareTo(a.get("occurTime").getAsString()));
        int pages = Math.max(1, (alarms.size() + EVENTS_PER_PAGE - 1) / EVENTS_PER_PAGE);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * EVENTS_PER_PAGE; i >= 0 && i < Math.min(alarms.size(), page * EVENTS_PER_PAGE); i++) {
            rows.add(eventRow(plant, dev, alarms.get(i)));
        }
        JsonObject obj = new JsonObject();
        addPlant(obj, plant, dev);
        obj.addProperty("pageSize", pages);
        obj.add("eventList", rows);
        return StandInServer.result(1, "", obj);
    }

    /**
     * One alarm as the app's event bean (OVUserCenterDataBean.EventMessBeanListBean): the device,
     * the alarm and the plant with its place; the plant's alarm list (eventMessBeanList) takes
     * the same rows.
     */
    static JsonObject eventRow(JsonObject plant, JsonObject dev, JsonObject alarm) {
        JsonObject row = new JsonObject();
        row.addProperty("deviceSerialNum", dev.get("sn").getAsString());
        row.addProperty("deviceAlias", dev.get("alias").getAsString());
        for (String k : new String[]{"eventCode", "description", "event", "solution", "occurTime"}) {
            row.addProperty(k, alarm.get(k).getAsString());
        }
        addPlant(row, plant, dev);
        return row;
    }

    private static void addPlant(JsonObject o, JsonObject plant, JsonObject dev) {
        o.addProperty("plantId", plant.get("id").getAsInt());
        o.addProperty("plantName", plant.get("plantName").getAsString());
        o.addProperty("deviceType", dev.get("type").getAsString());
        o.addProperty("country", plant.get("country").getAsString());
        o.addProperty("city", plant.get("city").getAsString());
        o.addProperty("plantAddress", plant.get("address").getAsString());
        o.addProperty("plant_lat", plant.get("lat").getAsString());
        o.addProperty("plant_lng", plant.get("lng").getAsString());
    }

    /** Keeps the signed-in user's question; a question without a title or text is refused. */
    private static JsonObject addQuestion(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        String title = r.param("title") == null ? "" : r.param("title").trim();
        String content = r.param("content") == null ? "" : r.param("content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return StandInServer.result(0, "title and question are required", null);
        }
        JsonArray questions = s.data().getAsJsonArray("questions");
        JsonObject q = new JsonObject();
        q.addProperty("id", questions.size() + 1);
        q.addProperty("accountName", user.get("accountName").getAsString());
        q.addProperty("userId", user.get("id").getAsInt());
        q.addProperty("title", title);
        q.addProperty("content", content);
        q.addProperty("status", 0);
        q.addProperty("lastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        questions.add(q);
        return StandInServer.result(1, "", null);
    }
}
