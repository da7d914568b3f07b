// Stand-in for the app's servers: a plant's devices: edit and delete, inverter parameters, live data, charts and energy tables.
package com.welbedex.standin;

import static com.welbedex.standin.EnergySeries.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.Iterator;
import java.util.Locale;

/**
 * Parameters and live values are worked out from a device's record (pac, status, energies) and its
 * entry in "inverterInfo" (model, rated power, versions); the chart series spread the record's
 * energies over hours, days, months and years so that they add up to eToday, eMonth, eYear and
 * eTotal.
 */
final class InverterRoutes {
    private InverterRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/editDivice", r -> edit(s, r));
        s.route("user", "/getInverterParams", r -> params(s, r, "inverter", r.param("inverterId")));
        s.route("user", "/getInverterParams_max", r -> params(s, r, "max", r.param("maxId")));
        s.route("user", "/getInverterParams_jlinv", r -> params(s, r, "jlinv", r.param("jlinvId")));
        s.route("user", "/postGetParamsZC", r -> inObj(params(s, r, "zc", r.param("id"))));
        s.route("user", "/getInverterDetailData_new", r -> detail(s, r, "inverter", r.param("inverterId")));
        s.route("user", "/getInverterDetailData_max_new", r -> detail(s, r, "max", r.param("inverterId")));
        s.route("user", "/getInverterDetailData_jlinv", r -> detail(s, r, "jlinv", r.param("jlinvId")));
        s.route("user", "/postGetDetailDataZC", r -> inObj(detail(s, r, "zc", r.param("id"))));
        s.route("user", "/postInverterDayLine", r -> dayLine(s, r));
        s.route("user", "/getInverterMonthPac", r -> monthBars(s, r));
        s.route("user", "/getInverterYearPac", r -> yearBars(s, r));
        s.route("user", "/getInverterTotalPac", r -> totalBars(s, r));
    }

    /** The session user's device with that serial number and the plant that holds it, or null. */
    private static JsonObject[] device(StandInServer s, StandInServer.Request r, String sn) {
        if (sn == null) {
            return null;
        }
        for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
            for (JsonElement e : p.getAsJsonArray("devices")) {
                if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) {
                    return new JsonObject[]{p, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject inverter(StandInServer s, StandInServer.Request r, String family, String sn) {
        JsonObject[] found = device(s, r, sn);
        return found != null && family.equals(found[1].get("type").getAsString()) ? found[1] : null;
    }

    private static JsonObject inObj(JsonObject answer) {
        return answer.has("result") ? answer : StandInServer.result(1, "", answer);
    }

    /**
     * msg "200" done, "501" refused (not signed in, or an empty name), "502" no such device. A
     * rename (updateType 0) sets the alias, a delete (2) takes the device out of its plant.
     */
    private static JsonObject edit(StandInServer s, StandInServer.Request r) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "501", null);
        }
        JsonObject[] found = device(s, r, r.param("deviceSn"));
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        String type = r.param("updateType");
        if ("2".equals(type)) {
            Iterator<JsonElement> it = found[0].getAsJsonArray("devices").iterator();
            while (it.hasNext()) {
                if (it.next().getAsJsonObject() == found[1]) {
                    it.remove();
                }
            }
            return StandInServer.result(1, "200", null);
        }
        String name = r.param("content") == null ? "" : r.param("content").trim();
        if (!"0".equals(type) || name.isEmpty()) {
            return StandInServer.result(0, "501", null);
        }
        found[1].addProperty("alias", name);
        return StandInServer.result(1, "200", null);
    }

    private static JsonObject info(StandInServer s, JsonObject dev) {
        JsonObject all = s.data().getAsJsonObject("inverterInfo");
        String sn = dev.get("sn").getAsString();
        return all != null && all.has(sn) ? all.getAsJsonObject(sn) : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** inverterType (the model) and newBean with the rated power and versions. */
    private static JsonObject params(StandInServer s, StandInServer.Request r, String family, String sn) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonObject dev = inverter(s, r, family, sn);
        if (dev == null) {
            return StandInServer.result(0, "no such device", null);
        }
        JsonObject info = info(s, dev);
        JsonObject bean = new JsonObject();
        bean.addProperty("serialNum", sn);
        bean.addProperty("dataLogSn", dev.get("datalog").getAsString());
        bean.addProperty("pmax", (long) num(info, "pmax"));
        bean.addProperty("fwVersion", text(info, "fwVersion"));
        bean.addProperty("innerVersion", text(info, "innerVersion"));
        bean.addProperty("modelText", text(info, "modelText"));
        bean.addProperty("communicationVersion", text(info, "communicationVersion"));
        JsonObject o = new JsonObject();
        o.addProperty("inverterType", text(info, "model"));
        o.add("newBean", bean);
        return o;
    }

    /**
     * "data": the live values (PV strings, AC phases, energies) worked out from pac; "parameterName":
     * the names of the values the screen lists, "Name(unit)", found in data by the name lower-cased.
     */
    private static JsonObject detail(StandInServer s, StandInServer.Request r, String family, String sn) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonObject dev = inverter(s, r, family, sn);
        if (dev == null) {
            return StandInServer.result(0, "no such device", null);
        }
        boolean on = dev.get("status").getAsInt() > 0;
        double pac = on ? num(dev, "pac") : 0;
        int strings = "max".equals(family) ? 8 : "jlinv".equals(family) ? 4 : "zc".equals(family) ? 1 : 2;
        JsonObject data = new JsonObject();
        StringBuilder names = new StringBuilder();
        // The PV side gives pac at 97 % efficiency, shared unevenly between the strings.
        double ppvAll = pac / 0.97;
        double weights = 0;
        for (int i = 1; i <= strings; i++) {
            weights += 1 + 0.04 * (strings - i);
        }
        for (int i = 1; i <= strings; i++) {
            String n = strings == 1 ? "" : String.valueOf(i);
            double ppv = ppvAll * (1 + 0.04 * (strings - i)) / weights;
            double vpv = on ? 360 + 8 * i : 0;
            data.addProperty("vpv" + n, round(vpv, 1));
            data.addProperty("ipv" + n, round(vpv > 0 ? ppv / vpv : 0, 1));
            data.addProperty("ppv" + n, round(ppv, 1));
            names.append("Vpv").append(n).append("(V),Ipv").append(n).append("(A),Ppv").append(n).append("(W),");
        }
        String[] phases = "zc".equals(family) ? new String[]{"r"} : new String[]{"r", "s", "t"};
        String[] lines = {"rs", "st", "tr"};
        for (int i = 0; i < phases.length; i++) {
            String ph = phases[i];
            double p = pac / phases.length;
            double v = on ? 230 : 0;
            // MAX reports line-to-line voltages.
            String vKey = "max".equals(family) ? "vac" + lines[i] : "vac" + ph;
            data.addProperty(vKey, round("max".equals(family) ? v * Math.sqrt(3) : v, 1));
            data.addProperty("iac" + ph, round(v > 0 ? p / v : 0, 1));
            data.addProperty("pac" + ph, round(p, 1));
            names.append("V").append(vKey.substring(1)).append("(V),Iac").append(ph).append("(A),Pac").append(ph).append("(W),");
        }
        data.addProperty("pac", round(pac, 1));
        data.addProperty("fac", on ? 50.0 : 0);
        data.addProperty("e_today", num(dev, "eToday"));
        data.addProperty("e_total", num(dev, "eTotal"));
        names.append("Pac(W),Fac(Hz),E_today(kWh),E_total(kWh)");
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("parameterName", names.toString());
        return o;
    }

    // --- energy series ---

    private static JsonObject[] chartDevice(StandInServer s, StandInServer.Request r) {
        if (s.sessionUser(r) == null) {
            return null;
        }
        return device(s, r, r.param("inverterId"));
    }

    /**
     * {"HH:mm": value} every 15 minutes of the day (up to now for today): type 1 the power, 2 and 3
     * the two PV powers, 4 and 5 their voltages. The power follows the sun from 06:00 to 20:00 and
     * adds up to the day's energy.
     */
    private static JsonObject dayLine(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "no such device", null);
        }
        LocalDate day = date(r.param("date"));
        int type = PlantRoutes.parse(r.param("type"), 1);
        double energy = dayEnergy(found[0], found[1], day);
        // The area under peak * sin over 14 hours is peak * 28 / pi (Wh for W).
        double peak = energy * 1000 * Math.PI / 28;
        JsonObject o = new JsonObject();
        int end = day.equals(LocalDate.now()) ? LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() : 24 * 60 - 1;
        if (day.isAfter(LocalDate.now())) {
            return o;
        }
        for (int minute = 0; minute <= end; minute += 15) {
            double hours = minute / 60.0 - 6;
            double pac = hours > 0 && hours < 14 ? peak * Math.sin(Math.PI * hours / 14) : 0;
            double ppv = pac / 0.97;
            double value;
            switch (type) {
                case 2:
                    value = ppv * 0.52;
                    break;
                case 3:
                    value = ppv * 0.48;
                    break;
                case 4:
                    value = pac > 0 ? 368 : 0;
                    break;
                case 5:
                    value = pac > 0 ? 376 : 0;
                    break;
                default:
                    value = pac;
                    break;
            }
            o.addProperty(String.format(Locale.ROOT, "%02d:%02d", minute / 60, minute % 60), round(value, 1));
        }
        return o;
    }

    /** {"day": kWh} for the days of the month "yyyy-MM" up to today. */
    private static JsonObject monthBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "no such device", null);
        }
        YearMonth ym;
        try {
            ym = YearMonth.parse(r.param("date"));
        } catch (RuntimeException e) {
            ym = YearMonth.now();
        }
        JsonObject o = new JsonObject();
        for (int d = 1; d <= ym.lengthOfMonth() && !ym.atDay(d).isAfter(LocalDate.now()); d++) {
            o.addProperty(String.valueOf(d), round(dayEnergy(found[0], found[1], ym.atDay(d)), 2));
        }
        return o;
    }

    /** {"month": kWh} for the months of the year up to this month. */
    private static JsonObject yearBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "no such device", null);
        }
        int year = PlantRoutes.parse(r.param("date"), LocalDate.now().getYear());
        JsonObject o = new JsonObject();
        for (int m = 1; m <= 12 && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++) {
            o.addProperty(String.valueOf(m), round(monthEnergy(found[0], found[1], YearMonth.of(year, m)), 2));
        }
        return o;
    }

    /** {"year": kWh} from the plant's first year to this one. */
    private static JsonObject totalBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "no such device", null);
        }
        JsonObject o = new JsonObject();
        for (int y = createYear(found[0]); y <= LocalDate.now().getYear(); y++) {
            o.addProperty(String.valueOf(y), round(yearEnergy(found[0], found[1], y), 2));
        }
        return o;
    }
}
