// Stand-in for the user's server: the signed-in user's plant list and overview totals.
package com.welbedex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PlantRoutes {
    /** kg of CO2 and of standard coal saved per kWh, kg of CO2 one tree takes up in a year. */
    private static final double CO2_PER_KWH = 0.997;
    private static final double COAL_PER_KWH = 0.4;
    private static final double CO2_PER_TREE = 18.3;

    private PlantRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/getAllPlantListTwo", r -> plantList(s, r));
        s.route("user", "/postUserCenterEnertyData", r -> overview(s, r));
        s.route("user", "/postAllPlantHistoryMonth", r -> history(s, r, 2));
        s.route("user", "/postAllPlantHistoryYear", r -> history(s, r, 3));
        s.route("user", "/postAllPlantHistoryTotal", r -> history(s, r, 4));
    }

    static double sum(JsonObject plant, String field) {
        double total = 0;
        for (JsonElement d : plant.getAsJsonArray("devices")) {
            JsonObject dev = d.getAsJsonObject();
            if (dev.has(field)) {
                total += dev.get(field).getAsDouble();
            }
        }
        return total;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String fmt(double v, String unit) {
        return String.format(Locale.ROOT, "%.1f%s", v, unit);
    }

    private static JsonObject plantList(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        String name = r.param("plantName");
        // The capacity searched for is typed in kW, as the plant form takes it; the data keeps W.
        Double kw = r.param("nominalPower") == null ? null : PlantEditRoutes.number(r.param("nominalPower"));
        List<JsonObject> plants = new ArrayList<>();
        for (JsonObject p : s.plantsOf(user)) {
            if ((name == null || name.isEmpty()
                    || p.get("plantName").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    && (kw == null || Math.round(kw * 1000) == Math.round(p.get("nominalPower").getAsDouble()))) {
                plants.add(p);
            }
        }
        sort(plants, parse(r.param("order"), 1));
        int pageSize = parse(r.param("pageSize"), 20);
        int page = Math.max(1, parse(r.param("toPageNum"), 1));
        int pages = Math.max(1, (plants.size() + pageSize - 1) / pageSize);

        JsonObject out = new JsonObject();
        out.addProperty("currentPageNum", page);
        out.addProperty("totalPageNum", pages);
        double today = 0;
        double total = 0;
        double todayMoney = 0;
        double totalMoney = 0;
        double pac = 0;
        int power = 0;
        String unit = "";
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < plants.size(); i++) {
            JsonObject p = plants.get(i);
            double price = p.get("price").getAsDouble();
            double pToday = sum(p, "eToday");
            double pTotal = sum(p, "eTotal");
            double pPac = sum(p, "pac");
            today += pToday;
            total += pTotal;
            todayMoney += pToday * price;
            totalMoney += pTotal * price;
            pac += pPac;
            power += p.get("nominalPower").getAsInt();
            unit = p.get("moneyUnit").getAsString();
            if (i / pageSize + 1 != page) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsInt());
            row.addProperty("plantName", p.get("plantName").getAsString());
            // The list shows capacity and power in kW (whole kW: the row keeps an int).
            row.addProperty("nominalPower", Math.round(p.get("nominalPower").getAsDouble() / 1000));
            row.addProperty("currentPac", round(pPac / 1000));
            row.addProperty("eToday", round(pToday));
            row.addProperty("eTotal", round(pTotal));
            row.addProperty("etodayMoney", round(pToday * price));
            row.addProperty("etotalMoney", round(pTotal * price));
            row.addProperty("deviceCount", p.getAsJsonArray("devices").size());
            row.addProperty("createDateText", p.get("createDate").getAsString());
            row.addProperty("city", p.get("city").getAsString());
            row.addProperty("timezone", p.get("timezone").getAsInt());
            row.addProperty("moneyUnitText", p.get("moneyUnit").getAsString());
            row.addProperty("alarmValue", p.has("alarms") ? p.getAsJsonArray("alarms").size() : 0);
            row.addProperty("plantAddress", p.get("address").getAsString());
            row.addProperty("plant_lat", p.get("lat").getAsString());
            row.addProperty("plant_lng", p.get("lng").getAsString());
            row.add("eventMessBeanList", events(p));
            rows.add(row);
        }
        out.addProperty("usereToday", round(today));
        out.addProperty("usereTodayMoney", round(todayMoney));
        out.addProperty("usereTotal", round(total));
        out.addProperty("usereTotalMoney", round(totalMoney));
        out.addProperty("usercurrentPac", round(pac / 1000));
        out.addProperty("usernominalPower", Math.round(power / 1000.0));
        out.addProperty("moneyUnitText", unit);
        out.addProperty("plantNum", plants.size());
        out.add("PlantList", StandInServer.array(rows));
        return out;
    }

    /**
     * The list screen's order codes, in pairs for one column each, odd rising and even falling:
     * 1/2 build date, 3/4 device count, 5/6 installed power, 7/8 current power, 9/10 today's
     * energy, 11/12 today's income, 13/14 total energy, 15/16 total income.
     */
    private static void sort(List<JsonObject> plants, int order) {
        java.util.function.Function<JsonObject, Comparable> key;
        switch ((order + 1) / 2) {
            case 2: key = p -> p.getAsJsonArray("devices").size(); break;
            case 3: key = p -> p.get("nominalPower").getAsDouble(); break;
            case 4: key = p -> sum(p, "pac"); break;
            case 5: key = p -> sum(p, "eToday"); break;
            case 6: key = p -> sum(p, "eToday") * p.get("price").getAsDouble(); break;
            case 7: key = p -> sum(p, "eTotal"); break;
            case 8: key = p -> sum(p, "eTotal") * p.get("price").getAsDouble(); break;
            default: key = p -> p.get("createDate").getAsString(); break;
        }
        java.util.Comparator<JsonObject> by = (a, b) -> key.apply(a).compareTo(key.apply(b));
        plants.sort(order % 2 == 0 ? by.reversed() : by);
    }

    /** All the user's plants, or with plantId that plant with its place and weather. */
    private static JsonObject overview(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        double today = 0;
        double month = 0;
        double year = 0;
        double total = 0;
        double power = 0;
        double nominal = 0;
        double todayMoney = 0;
        double monthMoney = 0;
        double totalMoney = 0;
        int alarms = 0;
        com.google.gson.JsonArray events = new com.google.gson.JsonArray();
        String unit = "";
        List<JsonObject> plants = s.plantsOf(user);
        String plantId = r.param("plantId");
        JsonObject one = null;
        if (plantId != null && !plantId.isEmpty()) {
            one = DeviceRoutes.userPlant(s, r, plantId);
            if (one == null) {
                return StandInServer.result(0, "no such plant", null);
            }
            plants = new ArrayList<>();
            plants.add(one);
        }
        for (JsonObject p : plants) {
            double price = p.get("price").getAsDouble();
            today += sum(p, "eToday");
            month += sum(p, "eMonth");
            year += sum(p, "eYear");
            total += sum(p, "eTotal");
            power += sum(p, "pac");
            nominal += p.get("nominalPower").getAsDouble();
            todayMoney += sum(p, "eToday") * price;
            monthMoney += sum(p, "eMonth") * price;
            totalMoney += sum(p, "eTotal") * price;
            alarms += p.has("alarms") ? p.getAsJsonArray("alarms").size() : 0;
            events.addAll(events(p));
            unit = p.get("moneyUnit").getAsString();
        }
        double co2 = total * CO2_PER_KWH;
        JsonObject o = new JsonObject();
        o.addProperty("plantNumber", plants.size());
        o.addProperty("nominalPowerValue", nominal);
        o.addProperty("nominalPowerStr", fmt(nominal / 1000, "kW"));
        o.addProperty("powerValue", power);
        o.addProperty("todayValue", round(today));
        o.addProperty("todayStr", fmt(today, "kWh"));
        o.addProperty("monthValue", round(month));
        o.addProperty("monthStr", fmt(month, "kWh"));
        o.addProperty("yearValue", round(year));
        o.addProperty("yearStr", fmt(year, "kWh"));
        o.addProperty("totalValue", round(total));
        o.addProperty("totalStr", fmt(total, "kWh"));
        o.addProperty("todayProfitStr", fmt(todayMoney, unit));
        o.addProperty("monthProfitStr", fmt(monthMoney, unit));
        o.addProperty("totalProfitStr", fmt(totalMoney, unit));
        o.addProperty("formulaCo2Vlue", round(co2));
        o.addProperty("formulaCo2Str", fmt(co2, "kg"));
        o.addProperty("formulaCoalValue", round(total * COAL_PER_KWH));
        o.addProperty("formulaCoalStr", fmt(total * COAL_PER_KWH, "kg"));
        o.addProperty("treeValue", Math.floor(co2 / CO2_PER_TREE));
        o.addProperty("treeStr", String.valueOf((long) Math.floor(co2 / CO2_PER_TREE)));
        o.addProperty("alarmValue", alarms);
        o.add("eventMessBeanList", events);
        if (one != null) {
            o.add("plantBean", plantBean(one));
            optimizers(s, one, o);
            if (one.has("weather")) {
                JsonObject w = one.getAsJsonObject("weather");
                JsonObject weather = new JsonObject();
                weather.addProperty("cond_code", w.get("cond_code").getAsString());
                weather.addProperty("cond_txt", w.get("cond_txt").getAsString());
                weather.addProperty("tmp", w.get("tmp").getAsString());
                o.add("weatherMap", weather);
            }
        }
        return o;
    }

    /**
     * {"result":1,"obj":{x: kWh}}: the energy of the user's plants (id 0) or of one plant, by day of
     * the month "yyyy-MM" (dateType 2), month of the year (3) or year (4), summed over the devices.
     */
    private static JsonObject history(StandInServer s, StandInServer.Request r, int dateType) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        List<JsonObject> plants = s.plantsOf(user);
        String id = r.param("id");
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            JsonObject one = DeviceRoutes.userPlant(s, r, id);
            if (one == null) {
                return StandInServer.result(0, "no such plant", null);
            }
            plants = java.util.Collections.singletonList(one);
        }
        String date = r.param("date") == null ? "" : r.param("date").trim();
        YearMonth ym;
        try {
            ym = YearMonth.parse(date);
        } catch (RuntimeException e) {
            ym = YearMonth.now();
        }
        int year = parse(date.length() >= 4 ? date.substring(0, 4) : date, LocalDate.now().getYear());
        java.util.Map<Integer, Double> sums = new java.util.TreeMap<>();
        for (JsonObject p : plants) {
            for (JsonElement d : p.getAsJsonArray("devices")) {
                JsonObject dev = d.getAsJsonObject();
                if (dateType == 3) {
                    for (int m = 1; m <= 12 && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++) {
                        sums.merge(m, EnergySeries.monthEnergy(p, dev, YearMonth.of(year, m)), Double::sum);
                    }
                } else if (dateType == 4) {
                    for (int y = EnergySeries.createYear(p); y <= LocalDate.now().getYear(); y++) {
                        sums.merge(y, EnergySeries.yearEnergy(p, dev, y), Double::sum);
                    }
                } else {
                    for (int day = 1; day <= ym.lengthOfMonth() && !ym.atDay(day).isAfter(LocalDate.now()); day++) {
                        sums.merge(day, EnergySeries.dayEnergy(p, dev, ym.atDay(day)), Double::sum);
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<Integer, Double> e : sums.entrySet()) {
            o.addProperty(String.valueOf(e.getKey()), round(e.getValue()));
        }
        return StandInServer.result(1, "", o);
    }

    /** The plant's alarms as event rows. */
    private static com.google.gson.JsonArray events(JsonObject plant) {
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        if (plant.has("alarms")) {
            for (JsonElement e : plant.getAsJsonArray("alarms")) {
                JsonObject alarm = e.getAsJsonObject();
                for (JsonElement d : plant.getAsJsonArray("devices")) {
                    if (d.getAsJsonObject().get("sn").getAsString().equals(alarm.get("sn").getAsString())) {
                        rows.add(MessageRoutes.eventRow(plant, d.getAsJsonObject(), alarm));
                    }
                }
            }
        }
        return rows;
    }

    /** The plant's optimizers (the data's "optimizerPlants"): their type, count and power. */
    private static void optimizers(StandInServer s, JsonObject plant, JsonObject o) {
        if (!s.data().has("optimizerPlants")) {
            return;
        }
        for (JsonElement e : s.data().getAsJsonArray("optimizerPlants")) {
            JsonObject op = e.getAsJsonObject();
            if (op.get("plantId").getAsInt() != plant.get("id").getAsInt() || !op.has("panels")
                    || op.getAsJsonArray("panels").size() == 0) {
                continue;
            }
            int power = 0;
            for (JsonElement panel : op.getAsJsonArray("panels")) {
                JsonObject pj = panel.getAsJsonObject();
                power += pj.has("power") ? pj.get("power").getAsInt() : 0;
            }
            JsonObject map = new JsonObject();
            map.addProperty("isHaveOptimezer", 1);
            map.addProperty("optimezerNum", op.getAsJsonArray("panels").size());
            map.addProperty("optimezerPower", power);
            o.addProperty("isHaveTigo", op.get("type").getAsInt());
            o.add("optimezerMap", map);
        }
    }

    private static JsonObject plantBean(JsonObject p) {
        JsonObject b = new JsonObject();
        b.addProperty("id", p.get("id").getAsInt());
        b.addProperty("plantName", p.get("plantName").getAsString());
        b.addProperty("plantAddress", p.get("address").getAsString());
        b.addProperty("createDateText", p.get("createDate").getAsString());
        b.addProperty("plant_lat", p.get("lat").getAsString());
        b.addProperty("plant_lng", p.get("lng").getAsString());
        return b;
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
