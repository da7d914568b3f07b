// Stand-in for the app's servers: panel-level optimizers: layouts, panels, charts.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Optimizer accounts ("tigoAccounts": user name, password, their inverters and panels) and the
 * plants' own optimizers ("optimizerPlants": type, grid size, strings per inverter, panels). A
 * panel's samples follow the sun between the plant's sunrise and sunset, scaled by its rated power
 * and its "shade" factor and by a factor of the day.
 */
final class TigoRoutes {
    private static final int INTERVAL = 5;
    private static final List<String> INVERTER_TYPES = Arrays.asList("inverter", "max", "zc", "tlx", "tlxh", "mix");

    private TigoRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/postTigoCheckUser", r -> checkUser(s, r));
        s.route("user", "/postSaveTigoUser", r -> saveUser(s, r));
        s.route("user", "/postTigoInvSnList", r -> invSnList(s, r));
        s.route("user", "/postGrtInvSnList", r -> invSnList(s, r));
        s.route("user", "/postAllStringByPlantId", r -> allStrings(s, r));
        s.route("user", "/postAddPanelAndGroupstr", r -> addStrings(s, r));
        s.route("user", "/postInverterGroups", r -> inverterGroups(s, r));
        s.route("user", "/postGrtAllOptimezerList", r -> layout(s, r, false));
        s.route("user", "/postTigoAllPanelInfo", r -> layout(s, r, true));
        s.route("user", "/postAddPanelList", r -> savePanels(s, r));
        s.route("user", "/postOptimezerData", r -> panelChart(s, r, false));
        s.route("user", "/postPanelCombinedData", r -> panelChart(s, r, true));
    }

    // --- data ---

    /** The plant if it is one of the signed-in user's. */
    private static JsonObject userPlant(StandInServer s, StandInServer.Request r, String plantId) {
        JsonObject user = s.sessionUser(r);
        int id = PlantRoutes.parse(plantId == null ? "" : plantId, -1);
        for (JsonObject p : s.plantsOf(user)) {
            if (p.get("id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    private static JsonArray list(StandInServer s, String name) {
        if (!s.data().has(name)) {
            s.data().add(name, new JsonArray());
        }
        return s.data().getAsJsonArray(name);
    }

    private static JsonObject optimizerPlant(StandInServer s, int plantId, boolean create) {
        for (JsonElement e : list(s, "optimizerPlants")) {
            if (e.getAsJsonObject().get("plantId").getAsInt() == plantId) {
                return e.getAsJsonObject();
            }
        }
        if (!create) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("plantId", plantId);
        o.addProperty("type", 0);
        o.addProperty("layoutSize", 0);
        o.add("strings", new JsonObject());
        o.add("panels", new JsonArray());
        list(s, "optimizerPlants").add(o);
        return o;
    }

    private static JsonObject account(StandInServer s, String userName) {
        for (JsonElement e : list(s, "tigoAccounts")) {
            if (e.getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> inverters(JsonObject plant) {
        List<String> sns = new ArrayList<>();
        for (JsonElement d : plant.getAsJsonArray("devices")) {
            JsonObject dev = d.getAsJsonObject();
            if (INVERTER_TYPES.contains(dev.get("type").getAsString())) {
                sns.add(dev.get("sn").getAsString());
            }
        }
        return sns;
    }

    private static JsonObject device(JsonObject plant, String sn) {
        for (JsonElement d : plant.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // --- optimizer account ---

    private static JsonObject checkUser(StandInServer s, StandInServer.Request r) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonObject acc = account(s, r.param("userName") == null ? "" : r.param("userName"));
        if (acc == null || !acc.get("password").getAsString().equals(r.param("password"))) {
            return StandInServer.result(0, "Wrong optimizer account or password", null);
        }
        JsonArray obj = new JsonArray();
        for (JsonElement e : acc.getAsJsonArray("inverters")) {
            JsonObject inv = e.getAsJsonObject().deepCopy();
            inv.addProperty("system_id", acc.get("systemId").getAsInt());
            obj.add(inv);
        }
        return StandInServer.result(1, "", obj);
    }

    /** Binds the account's inverters to the plant inverters listed; the others are unbound. */
    private static JsonObject saveUser(StandInServer s, StandInServer.Request r) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonObject body = r.json();
        JsonObject acc = account(s, text(body, "userName"));
        if (acc == null || !acc.get("password").getAsString().equals(text(body, "password"))) {
            return StandInServer.result(0, "Wrong optimizer account or password", null);
        }
        JsonArray list = body.has("inverterList") ? body.getAsJsonArray("inverterList") : new JsonArray();
        Set<Integer> plants = new LinkedHashSet<>();
        for (JsonElement e : list) {
            String sn = text(e.getAsJsonObject(), "inverterSN");
            JsonObject plant = null;
            for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
                if (inverters(p).contains(sn)) {
                    plant = p;
                }
            }
            if (plant == null) {
                return StandInServer.result(0, "Inverter " + sn + " is not in your plants", null);
            }
            plants.add(plant.get("id").getAsInt());
        }
        for (JsonElement i : acc.getAsJsonArray("inverters")) {
            JsonObject inv = i.getAsJsonObject();
            String sn = "";
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("inverterId").getAsInt() == inv.get("inverter_id").getAsInt()) {
                    sn = text(e.getAsJsonObject(), "inverterSN");
                }
            }
            inv.addProperty("inverter_serial", sn);
        }
        for (int plantId : plants) {
            JsonObject op = optimizerPlant(s, plantId, true);
            op.addProperty("type", 1);
            op.addProperty("tigoUser", acc.get("userName").getAsString());
        }
        return StandInServer.result(1, "", null);
    }

    // --- strings and panels of the plant's own optimizers ---

    private static JsonObject invSnList(StandInServer s, StandInServer.Request r) {
        JsonObject plant = userPlant(s, r, r.param("plantId"));
        if (plant == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        JsonArray obj = new JsonArray();
        for (String sn : inverters(plant)) {
            JsonObject o = new JsonObject();
            o.addProperty("serialNum", sn);
            obj.add(o);
        }
        return StandInServer.result(1, "", obj);
    }

    private static JsonObject stringsOf(JsonObject op, String sn) {
        if (op == null || !op.getAsJsonObject("strings").has(sn)) {
            return new JsonObject();
        }
        return op.getAsJsonObject("strings").getAsJsonObject(sn);
    }

    private static JsonObject allStrings(StandInServer s, StandInServer.Request r) {
        JsonObject plant = userPlant(s, r, r.param("plantId"));
        if (plant == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        JsonObject op = optimizerPlant(s, plant.get("id").getAsInt(), false);
        JsonArray invList = new JsonArray();
        for (String sn : inverters(plant)) {
            JsonObject o = new JsonObject();
            o.addProperty("serialNum", sn);
            o.add("groupStr", stringsOf(op, sn).deepCopy());
            invList.add(o);
        }
        JsonObject obj = new JsonObject();
        obj.add("invList", invList);
        return StandInServer.result(1, "", obj);
    }

    private static JsonObject inverterGroups(StandInServer s, StandInServer.Request r) {
        String sn = r.param("deviceSn");
        for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
            if (inverters(p).contains(sn)) {
                return StandInServer.result(1, "", stringsOf(optimizerPlant(s, p.get("id").getAsInt(), false), sn).deepCopy());
            }
        }
        return StandInServer.result(0, "no such device", null);
    }

    /**
     * Strings per inverter ({"A": panels, ...}); each string gets its panels "A-1", "A-2", ...: new
     * ones unplaced, those beyond the count removed.
     */
    private static JsonObject addStrings(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject plant = userPlant(s, r, text(body, "plantId"));
        if (plant == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        JsonArray invList = body.has("invList") ? body.getAsJsonArray("invList") : new JsonArray();
        if (!body.has("invList")) {
            JsonObject one = new JsonObject();
            one.addProperty("serialNum", text(body, "serialNum"));
            one.add("groupStr", body.has("groupStr") ? body.getAsJsonObject("groupStr") : new JsonObject());
            invList.add(one);
        }
        for (JsonElement e : invList) {
            if (!inverters(plant).contains(text(e.getAsJsonObject(), "serialNum"))) {
                return StandInServer.result(0, "Inverter " + text(e.getAsJsonObject(), "serialNum") + " is not in this plant", null);
            }
        }
        JsonObject op = optimizerPlant(s, plant.get("id").getAsInt(), true);
        if (op.get("type").getAsInt() == 0) {
            op.addProperty("type", 2);
        }
        JsonArray panels = op.getAsJsonArray("panels");
        for (JsonElement e : invList) {
            String sn = text(e.getAsJsonObject(), "serialNum");
            JsonObject groups = e.getAsJsonObject().getAsJsonObject("groupStr");
            op.getAsJsonObject("strings").add(sn, groups.deepCopy());
            JsonArray kept = new JsonArray();
            for (JsonElement pe : panels) {
                JsonObject panel = pe.getAsJsonObject();
                String label = text(panel, "string_label");
                String panelId = text(panel, "panelId");
                int no = PlantRoutes.parse(panelId.substring(panelId.lastIndexOf('-') + 1), 0);
                if (!sn.equals(text(panel, "deviceSn"))
                        || (groups.has(label) && no <= groups.get(label).getAsInt())) {
                    kept.add(panel);
                }
            }
            for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
                for (int no = 1; no <= g.getValue().getAsInt(); no++) {
                    String panelId = g.getKey() + "-" + no;
                    if (findPanel(kept, sn, panelId) == null) {
                        JsonObject panel = new JsonObject();
                        panel.addProperty("id", nextPanelId(s));
                        panel.addProperty("panelId", panelId);
                        panel.addProperty("deviceSn", sn);
                        panel.addProperty("string_label", g.getKey());
                        panel.addProperty("optimezerId", "");
                        panel.addProperty("comAddr", 1000);
                        panel.addProperty("location", "");
                        panel.addProperty("panelOrientation", "");
                        panel.addProperty("power", 300);
                        panel.addProperty("shade", 1.0);
                        kept.add(panel);
                    }
                }
            }
            panels = kept;
            op.add("panels", panels);
        }
        return StandInServer.result(1, "", null);
    }

    private static JsonObject findPanel(JsonArray panels, String sn, String panelId) {
        for (JsonElement e : panels) {
            JsonObject p = e.getAsJsonObject();
            if (sn.equals(text(p, "deviceSn")) && panelId.equals(text(p, "panelId"))) {
                return p;
            }
        }
        return null;
    }

    private static int nextPanelId(StandInServer s) {
        int max = 0;
        for (JsonElement e : list(s, "optimizerPlants")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("panels")) {
                max = Math.max(max, p.getAsJsonObject().get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** Places, directions, optimizer ids and COM addresses of the panels sent, and the grid size. */
    private static JsonObject savePanels(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject plant = userPlant(s, r, text(body, "plantId"));
        JsonObject op = plant == null ? null : optimizerPlant(s, plant.get("id").getAsInt(), false);
        if (op == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        for (JsonElement e : body.getAsJsonArray("panelList")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject panel = findPanel(op.getAsJsonArray("panels"), text(sent, "deviceSn"), text(sent, "panelId"));
            if (panel == null) {
                return StandInServer.result(0, "No panel " + text(sent, "panelId"), null);
            }
            panel.addProperty("optimezerId", text(sent, "optimezerId"));
            panel.addProperty("comAddr", sent.get("comAddr").getAsInt());
            panel.addProperty("location", text(sent, "location"));
            panel.addProperty("panelOrientation", text(sent, "panelOrientation"));
        }
        op.addProperty("layoutSize", body.get("panelLayoutSize").getAsInt());
        return StandInServer.result(1, "", null);
    }

    // --- layout and samples ---

    private static int minutes(String hm, int def) {
        try {
            String[] p = hm.split(":");
            return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int[] sun(JsonObject plant) {
        JsonObject w = plant.has("weather") ? plant.getAsJsonObject("weather") : new JsonObject();
        return new int[]{minutes(text(w, "sunrise"), 6 * 60), minutes(text(w, "sunset"), 20 * 60)};
    }

    private static double dayFactor(LocalDate day) {
        return 0.75 + 0.2 * Math.sin(1.7 * day.getDayOfMonth() + day.getMonthValue());
    }

    private static double rated(JsonObject panel) {
        if (panel.has("ui")) {
            return panel.getAsJsonObject("ui").get("maxPower").getAsDouble();
        }
        return panel.has("power") ? panel.get("power").getAsDouble() : panel.get("maxPower").getAsDouble();
    }

    private static double shade(JsonObject panel) {
        return panel.has("shade") ? panel.get("shade").getAsDouble() : 1;
    }

    /** W at that minute of the day (0 outside daylight). */
    private static double power(JsonObject plant, JsonObject panel, LocalDate day, int minute) {
        int[] sun = sun(plant);
        if (minute <= sun[0] || minute >= sun[1]) {
            return 0;
        }
        return rated(panel) * shade(panel) * dayFactor(day) * Math.sin(Math.PI * (minute - sun[0]) / (sun[1] - sun[0]));
    }

    private static double voltage(JsonObject plant, JsonObject panel, LocalDate day, int minute) {
        double p = power(plant, panel, day, minute);
        return p > 0 ? 30 + 8 * p / rated(panel) : 0;
    }

    private static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    private static int lastMinute(LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.isAfter(today)) {
            return -1;
        }
        return day.equals(today) ? LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() : 24 * 60 - 1;
    }

    /** kWh of the day: for today up to now, from the samples; for a past day, the whole arc. */
    private static double dayEnergy(JsonObject plant, JsonObject panel, LocalDate day) {
        int last = lastMinute(day);
        if (last < 0) {
            return 0;
        }
        if (day.equals(LocalDate.now())) {
            double wh = 0;
            for (int m = 0; m <= last; m += INTERVAL) {
                wh += power(plant, panel, day, m) * INTERVAL / 60.0;
            }
            return wh / 1000;
        }
        int[] sun = sun(plant);
        return rated(panel) * shade(panel) * dayFactor(day) * (sun[1] - sun[0]) / 60.0 * 2 / Math.PI / 1000;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** {"HH:mm:ss" or "HH:mm": value} every INTERVAL minutes of daylight, up to now for today. */
    private static JsonObject daySamples(JsonObject plant, JsonObject panel, LocalDate day, boolean volts, boolean seconds) {
        JsonObject map = new JsonObject();
        int[] sun = sun(plant);
        int last = lastMinute(day);
        for (int m = 0; m <= last; m += INTERVAL) {
            if (m < sun[0] - INTERVAL || m > sun[1] + INTERVAL) {
                continue;
            }
            String key = String.format(Locale.ROOT, seconds ? "%02d:%02d:00" : "%02d:%02d", m / 60, m % 60);
            map.addProperty(key, round(volts ? voltage(plant, panel, day, m) : power(plant, panel, day, m), 1));
        }
        return map;
    }

    /** The panels of the plant: its own optimizers, or those of the optimizer account bound to it. */
    private static List<JsonObject> panels(StandInServer s, JsonObject plant, boolean tigo) {
        List<JsonObject> list = new ArrayList<>();
        if (!tigo) {
            JsonObject op = optimizerPlant(s, plant.get("id").getAsInt(), false);
            if (op != null) {
                for (JsonElement e : op.getAsJsonArray("panels")) {
                    list.add(e.getAsJsonObject());
                }
            }
            return list;
        }
        List<String> sns = inverters(plant);
        for (JsonElement a : list(s, "tigoAccounts")) {
            JsonObject acc = a.getAsJsonObject();
            for (JsonElement i : acc.getAsJsonArray("inverters")) {
                JsonObject inv = i.getAsJsonObject();
                String sn = text(inv, "inverter_serial");
                if (!sns.contains(sn)) {
                    continue;
                }
                for (JsonElement pe : acc.getAsJsonArray("panels")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (p.get("inverter_id").getAsInt() == inv.get("inverter_id").getAsInt()) {
                        JsonObject panel = p.deepCopy();
                        panel.addProperty("inverterSn", sn);
                        panel.addProperty("deviceSn", sn);
                        JsonObject ui = new JsonObject();
                        ui.addProperty("maxPower", p.get("maxPower").getAsInt());
                        panel.add("ui", ui);
                        panel.remove("maxPower");
                        list.add(panel);
                    }
                }
            }
        }
        return list;
    }

    private static int layoutSize(StandInServer s, JsonObject plant, boolean tigo) {
        JsonObject op = optimizerPlant(s, plant.get("id").getAsInt(), false);
        if (tigo && op != null && op.has("tigoUser")) {
            JsonObject acc = account(s, op.get("tigoUser").getAsString());
            return acc == null ? 0 : acc.get("layoutSize").getAsInt();
        }
        return op == null ? 0 : op.get("layoutSize").getAsInt();
    }

    /**
     * The plant's panels with their places and, when isDataNull is 1, the day's samples of the
     * dataType ("ppv" power, "vpv" voltage); the optimizer account's panels come whole for code 2,
     * without new samples for the other codes.
     */
    private static JsonObject layout(StandInServer s, StandInServer.Request r, boolean tigo) {
        JsonObject plant = userPlant(s, r, r.param("plantId"));
        if (plant == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        LocalDate day = date(r.param("date"));
        String dataType = r.param("dataType") != null ? r.param("dataType") : "ppv";
        boolean withData = "1".equals(r.param("isDataNull")) && (!tigo || "2".equals(r.param("code")));
        JsonArray panelList = new JsonArray();
        int empty = 0;
        double today = 0;
        double total = 0;
        Set<String> invs = new LinkedHashSet<>();
        LocalDate created = date(text(plant, "createDate"));
        for (JsonObject p : panels(s, plant, tigo)) {
            JsonObject panel = p.deepCopy();
            panel.remove("shade");
            String loc = text(p, "location");
            if (loc.isEmpty() || "0-0".equals(loc)) {
                empty++;
            }
            invs.add(text(p, "deviceSn"));
            if (withData) {
                panel.add(tigo ? "map" : "dataMap", daySamples(plant, p, day, "vpv".equals(dataType), true));
            }
            today += dayEnergy(plant, p, LocalDate.now());
            for (LocalDate d = created; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                total += dayEnergy(plant, p, d);
            }
            panelList.add(panel);
        }
        int connected = 0;
        for (String sn : invs) {
            JsonObject dev = device(plant, sn);
            if (dev != null && dev.get("status").getAsInt() == 1) {
                connected++;
            }
        }
        int[] sun = sun(plant);
        JsonObject obj = new JsonObject();
        obj.addProperty("panelLayoutSize", layoutSize(s, plant, tigo));
        obj.addProperty("allPanelSize", panelList.size());
        obj.addProperty("emptyPanelSize", empty);
        obj.addProperty("panelCount", panelList.size());
        obj.addProperty("tigoCount", panelList.size());
        obj.addProperty("invCount", invs.size());
        obj.addProperty("connectCount", connected);
        obj.addProperty("eToday", String.format(Locale.ROOT, "%.1fkWh", today));
        obj.addProperty("eTotal", String.format(Locale.ROOT, "%.1fkWh", total));
        obj.addProperty("sr", String.format(Locale.ROOT, "%02d:%02d", sun[0] / 60, sun[0] % 60));
        obj.addProperty("ss", String.format(Locale.ROOT, "%02d:%02d", sun[1] / 60, sun[1] % 60));
        obj.addProperty("interval", INTERVAL);
        obj.add("panelList", panelList);
        return StandInServer.result(1, "", obj);
    }

    /**
     * One panel's chart: the day's power {"HH:mm": W} or kWh per day of the month, month of the
     * year or year. Own optimizers are named by optimizer id and type 0-3, the optimizer account's
     * panels by panel_id and dataType h/d/m/y.
     */
    private static JsonObject panelChart(StandInServer s, StandInServer.Request r, boolean tigo) {
        String id = r.param("panelId");
        JsonObject plant = null;
        JsonObject panel = null;
        for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
            for (JsonObject candidate : panels(s, p, tigo)) {
                if (id != null && !id.isEmpty() && id.equals(text(candidate, tigo ? "panel_id" : "optimezerId"))) {
                    plant = p;
                    panel = candidate;
                }
            }
        }
        if (panel == null) {
            return StandInServer.result(0, "no such panel", null);
        }
        int type = tigo ? "hdmy".indexOf(r.param("dataType") == null ? "h" : r.param("dataType"))
                : PlantRoutes.parse(r.param("type"), 0);
        LocalDate day = date(r.param("date"));
        LocalDate now = LocalDate.now();
        JsonObject data;
        switch (type) {
            case 1:
                data = new JsonObject();
                YearMonth ym = YearMonth.from(day);
                for (int d = 1; d <= ym.lengthOfMonth() && !ym.atDay(d).isAfter(now); d++) {
                    data.addProperty(String.valueOf(d), round(dayEnergy(plant, panel, ym.atDay(d)), 2));
                }
                break;
            case 2:
            case 3:
                data = new JsonObject();
                int from = type == 2 ? day.getYear() : date(text(plant, "createDate")).getYear();
                int to = type == 2 ? day.getYear() : now.getYear();
                for (int y = from; y <= to; y++) {
                    for (int m = 1; m <= (type == 2 ? 12 : 1); m++) {
                        double kwh = 0;
                        LocalDate start = type == 2 ? LocalDate.of(y, m, 1) : LocalDate.of(y, 1, 1);
                        LocalDate end = type == 2 ? start.plusMonths(1) : start.plusYears(1);
                        for (LocalDate d = start; d.isBefore(end) && !d.isAfter(now); d = d.plusDays(1)) {
                            kwh += dayEnergy(plant, panel, d);
                        }
                        if (!start.isAfter(now)) {
                            data.addProperty(String.valueOf(type == 2 ? m : y), round(kwh, 2));
                        }
                    }
                }
                break;
            default:
                data = daySamples(plant, panel, day, false, false);
                break;
        }
        if (tigo) {
            return StandInServer.result(1, "", data);
        }
        JsonObject obj = new JsonObject();
        obj.add("dataMap", data);
        return StandInServer.result(1, "", obj);
    }
}
