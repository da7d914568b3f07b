// Stand-in for the app's servers: Mix and SPA3000 storage inverters: status, series, parameters and settings.
package com.welbedex.standin;

import static com.welbedex.standin.EnergySeries.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.Locale;

/**
 * A Mix's or SPA3000's live values come from its device record (pac, status, energies) and its
 * entry in "mixInfo" (battery state of charge and capacity, rated power, versions, model). Series
 * are worked out from eToday/eMonth/eYear/eTotal. The settings password and the enabled settings
 * (device kinds 3 mix, 4 spa) come from postGetSetPassword (TlxRoutes); what the app sets is kept
 * per serial number in "deviceSettings" and read back from there.
 */
final class MixRoutes {
    private MixRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/postMixSystemStatus", r -> status(s, r, "mix", "mixId"));
        s.route("user", "/postSystemStatus_SPA3k", r -> status(s, r, "spa3000", "spaId"));
        s.route("user", "/postMixParams", r -> params(s, r, "mix", "mixId"));
        s.route("user", "/postParams_SPA3000", r -> params(s, r, "spa3000", "spaId"));
        s.route("user", "/postMixInfo", r -> info(s, r, "mix", "mixId"));
        s.route("user", "/postInfo_SPA3000", r -> info(s, r, "spa3000", "spaId"));
        s.route("user", "/postDayLineMix", r -> dayLine(s, r, "mix", "mixId"));
        s.route("user", "/postDayLine_SPA3000", r -> dayLine(s, r, "spa3000", "spaId"));
        s.route("user", "/getMixMonthPac", r -> monthBars(s, r, "mix", "mixId"));
        s.route("user", "/getMonthPac_SPA3000", r -> monthBars(s, r, "spa3000", "spaId"));
        s.route("user", "/getMixYearPac", r -> yearBars(s, r, "mix", "mixId"));
        s.route("user", "/getYearPac_SPA3000", r -> yearBars(s, r, "spa3000", "spaId"));
        s.route("user", "/getMixTotalPac", r -> totalBars(s, r, "mix", "mixId"));
        s.route("user", "/getTotalPac_SPA3000", r -> totalBars(s, r, "spa3000", "spaId"));
        s.route("user", "/getMixSetParams", r -> readSettings(s, r, "mix", "mixBean"));
        s.route("user", "/getSpaSetParams", r -> readSettings(s, r, "spa3000", "spaBean"));
        s.route("user", "/postSetMix", r -> set(s, r, "mix"));
        s.route("user", "/postSetSpa", r -> set(s, r, "spa3000"));
    }

    /** The session user's device of that kind with that serial number and the plant that holds it, or null. */
    private static JsonObject[] device(StandInServer s, StandInServer.Request r, String kind, String sn) {
        if (sn == null) {
            return null;
        }
        for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
            for (JsonElement e : p.getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (sn.equals(d.get("sn").getAsString()) && kind.equals(d.get("type").getAsString())) {
                    return new JsonObject[]{p, d};
                }
            }
        }
        return null;
    }

    private static JsonObject refusal(StandInServer s, StandInServer.Request r) {
        return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
    }

    private static JsonObject info(StandInServer s, String sn) {
        JsonObject all = s.data().getAsJsonObject("mixInfo");
        return all != null && all.has(sn) ? all.getAsJsonObject(sn) : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static String str(double v) {
        return String.valueOf(round(v, 1));
    }

    // --- live values ---

    /**
     * The power flow now: PV power is the device's pac while it runs; the house takes 60% of it,
     * the battery is charged with the rest while its SOC is below 100, else the rest goes to the
     * grid. A stopped device gives nothing.
     */
    private static JsonObject status(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        JsonObject dev = found[1];
        JsonObject in = info(s, dev.get("sn").getAsString());
        boolean on = dev.get("status").getAsInt() > 0;
        double ppv = on ? num(dev, "pac") : 0;
        double load = round(ppv * 0.6, 1);
        double rest = ppv - load;
        boolean charging = num(in, "soc") < 100;
        JsonObject o = new JsonObject();
        o.addProperty("ppv", ppv);
        o.addProperty("pMax", num(in, "pMax"));
        o.addProperty("pLocalLoad", load);
        o.addProperty("chargePower", charging ? round(rest, 1) : 0);
        o.addProperty("pdisCharge1", 0);
        o.addProperty("pactouser", 0);
        o.addProperty("pactogrid", charging ? 0 : round(rest, 1));
        return StandInServer.result(1, "", o);
    }

    /** The dashboard's parameters: discharged energy today and in all (the device's eToday/eTotal), SOC, versions. */
    private static JsonObject params(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        JsonObject dev = found[1];
        String sn = dev.get("sn").getAsString();
        JsonObject in = info(s, sn);
        JsonObject detail = new JsonObject();
        detail.addProperty("serialNum", sn);
        detail.addProperty("edischarge1Today", num(dev, "eToday"));
        detail.addProperty("edischarge1Total", num(dev, "eTotal"));
        detail.addProperty("soc", num(in, "soc"));
        JsonObject bean = new JsonObject();
        bean.addProperty("dataLogSn", dev.get("datalog").getAsString());
        bean.addProperty("deviceType", (int) num(in, "deviceType"));
        bean.addProperty("equipmentType", text(in, "model"));
        bean.addProperty("fwVersion", text(in, "fwVersion"));
        bean.addProperty("innerVersion", text(in, "innerVersion"));
        bean.addProperty("modelText", text(in, "modelText"));
        JsonObject o = new JsonObject();
        o.addProperty("apparentPower", text(in, "apparentPower"));
        if ("mix".equals(kind)) {
            o.add("mixBean", bean);
            o.add("mixDetailBean", detail);
        } else {
            double price = num(found[0], "price");
            String unit = found[0].has("moneyUnit") ? found[0].get("moneyUnit").getAsString() : "";
            o.add("spaBean", bean);
            o.add("spaDetailBean", detail);
            o.addProperty("edischarge1Todaytext", str(num(dev, "eToday")));
            o.addProperty("edischarge1Totaltext", str(num(dev, "eTotal")));
            o.addProperty("todayRevenue", str(num(dev, "eToday") * price));
            o.addProperty("totalRevenue", str(num(dev, "eTotal") * price));
            o.addProperty("todayRevenuetext", str(num(dev, "eToday") * price) + unit);
            o.addProperty("totalRevenuetext", str(num(dev, "eTotal") * price) + unit);
        }
        return StandInServer.result(1, "", o);
    }

    /** All real-time values of the parameter and full-data screens, from the flow above and the energies. */
    private static JsonObject info(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        JsonObject dev = found[1];
        JsonObject in = info(s, dev.get("sn").getAsString());
        JsonObject flow = status(s, r, kind, idKey).getAsJsonObject("obj");
        boolean on = dev.get("status").getAsInt() > 0;
        double ppv = num(flow, "ppv");
        JsonObject o = new JsonObject();
        o.addProperty("vpv1", on ? "368.0" : "0.0");
        o.addProperty("vpv2", on ? "376.0" : "0.0");
        o.addProperty("vbat", str(num(in, "vbat")));
        o.addProperty("vbatdsp", str(num(in, "vbat") - 0.2));
        o.addProperty("soc", String.valueOf((int) num(in, "soc")));
        o.addProperty("isCharge", num(flow, "chargePower") > 0 ? 1 : 0);
        o.addProperty("pCharge1", str(num(flow, "chargePower")));
        o.addProperty("acChargePower", "0.0");
        o.addProperty("epvToday", str(num(dev, "eToday")));
        o.addProperty("epvTotal", str(num(dev, "eTotal")));
        o.addProperty("acChargeEnergyToday", "0.0");
        o.addProperty("acChargeEnergyTotal", "0.0");
        // The battery takes 40% of the PV energy and gives back 90% of that.
        o.addProperty("eBatChargeToday", str(num(dev, "eToday") * 0.4));
        o.addProperty("eBatChargeTotal", str(num(dev, "eTotal") * 0.4));
        o.addProperty("eBatDisChargeToday", str(num(dev, "eToday") * 0.36));
        o.addProperty("eBatDisChargeTotal", str(num(dev, "eTotal") * 0.36));
        if ("mix".equals(kind)) {
            o.addProperty("pDischarge1", str(num(flow, "pdisCharge1")));
            o.addProperty("upsPac1", str(ppv * 0.6 / 3));
            o.addProperty("upsPac2", str(ppv * 0.6 / 3));
            o.addProperty("upsPac3", str(ppv * 0.6 / 3));
        } else {
            o.addProperty("pdischarge1", str(num(flow, "pdisCharge1")));
            o.addProperty("capacity", String.valueOf((int) num(in, "capacity")));
            o.addProperty("batteryTemperature", str(num(in, "batteryTemperature")));
            o.addProperty("vac1", on ? "230.1" : "0.0");
            o.addProperty("fac", on ? "50.0" : "0.0");
            o.addProperty("upsVac1", on ? "230.0" : "0.0");
            o.addProperty("upsFac", on ? "50.0" : "0.0");
            o.addProperty("etoUserToday", str(num(dev, "eToday") * 0.6));
            o.addProperty("etoUserTotal", str(num(dev, "eTotal") * 0.6));
            o.addProperty("etoGridToday", "0.0");
            o.addProperty("etogridTotal", "0.0");
            o.addProperty("pacToUserTotal", str(num(flow, "pactouser")));
            o.addProperty("pacToGridTotal", str(num(flow, "pactogrid")));
        }
        return StandInServer.result(1, "", o);
    }

    // --- charts ---

    /** Share of the PV energy a bar type counts: 1 PV, 2 charged, 3 discharged (as in info). */
    private static double barShare(StandInServer.Request r) {
        switch (PlantRoutes.parse(r.param("type"), 1)) {
            case 2:
                return 0.4;
            case 3:
                return 0.36;
            default:
                return 1;
        }
    }

    /**
     * {"HH:mm": value} every 15 minutes (up to now for today). The PV power follows the sun from
     * 06:00 to 20:00 and adds up to the day's energy; the type picks the value: 1 and 2 the PV
     * voltages, 3 and 4 the PV powers, 5 charge and 6 discharge power, 7 the inverter's, 8 the
     * house's and 9 the grid's power, 10 the battery's SOC.
     */
    private static JsonObject dayLine(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        JsonObject dev = found[1];
        double soc = num(info(s, dev.get("sn").getAsString()), "soc");
        LocalDate day = date(r.param("date"));
        int type = PlantRoutes.parse(r.param("type"), 1);
        double peak = dayEnergy(dev, day) * 1000 * Math.PI / 28;
        JsonObject line = new JsonObject();
        int end = day.equals(LocalDate.now()) ? LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() : 24 * 60 - 1;
        for (int minute = 0; minute <= end && !day.isAfter(LocalDate.now()); minute += 15) {
            double hours = minute / 60.0 - 6;
            double ppv = hours > 0 && hours < 14 ? peak * Math.sin(Math.PI * hours / 14) : 0;
            double value;
            switch (type) {
                case 1:
                case 2:
                    value = ppv > 0 ? 360 + 8 * type : 0;
                    break;
                case 3:
                case 4:
                    value = ppv * (type == 3 ? 0.52 : 0.48);
                    break;
                case 5:
                    value = ppv * 0.4;
                    break;
                case 6:
                    value = ppv == 0 && minute > 18 * 60 ? 300 : 0;
                    break;
                case 8:
                    value = ppv * 0.6;
                    break;
                case 9:
                    value = 0;
                    break;
                case 10:
                    // From 20 points under the present SOC in the morning up to it in the evening.
                    value = Math.max(0, soc - 20 + 20 * Math.min(1, Math.max(0, hours / 14)));
                    break;
                default:
                    value = ppv;
                    break;
            }
            line.addProperty(String.format(Locale.ROOT, "%02d:%02d", minute / 60, minute % 60), round(value, 1));
        }
        return line;
    }

    /** {"day": kWh} for the days of the month "yyyy-MM" up to today. */
    private static JsonObject monthBars(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        YearMonth ym;
        try {
            ym = YearMonth.parse(r.param("date"));
        } catch (RuntimeException e) {
            ym = YearMonth.now();
        }
        double share = barShare(r);
        JsonObject o = new JsonObject();
        for (int d = 1; d <= ym.lengthOfMonth() && !ym.atDay(d).isAfter(LocalDate.now()); d++) {
            o.addProperty(String.valueOf(d), round(dayEnergy(found[1], ym.atDay(d)) * share, 2));
        }
        return o;
    }

    /** {"month": kWh} for the months of the year up to this month. */
    private static JsonObject yearBars(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        int year = PlantRoutes.parse(r.param("date"), LocalDate.now().getYear());
        double share = barShare(r);
        JsonObject o = new JsonObject();
        for (int m = 1; m <= 12 && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++) {
            o.addProperty(String.valueOf(m), round(monthEnergy(found[1], YearMonth.of(year, m)) * share, 2));
        }
        return o;
    }

    /** {"year": kWh} for the last five years. */
    private static JsonObject totalBars(StandInServer s, StandInServer.Request r, String kind, String idKey) {
        JsonObject[] found = device(s, r, kind, r.param(idKey));
        if (found == null) {
            return refusal(s, r);
        }
        double share = barShare(r);
        JsonObject o = new JsonObject();
        for (int y = LocalDate.now().getYear() - 4; y <= LocalDate.now().getYear(); y++) {
            o.addProperty(String.valueOf(y), round(yearEnergy(found[1], y) * share, 2));
        }
        return o;
    }

    // --- settings ---

    private static JsonObject settings(StandInServer s, String sn) {
        JsonObject all = s.data().getAsJsonObject("deviceSettings");
        if (all == null) {
            all = new JsonObject();
            s.data().add("deviceSettings", all);
        }
        if (!all.has(sn)) {
            all.add(sn, new JsonObject());
        }
        return all.getAsJsonObject(sn);
    }

    /** {"result":1,"obj":{key:{...}}}: the device's stored settings. */
    private static JsonObject readSettings(StandInServer s, StandInServer.Request r, String kind, String key) {
        JsonObject[] found = device(s, r, kind, r.param("serialNum"));
        if (found == null) {
            return refusal(s, r);
        }
        JsonObject obj = new JsonObject();
        synchronized (s) {
            obj.add(key, settings(s, found[1].get("sn").getAsString()).deepCopy());
        }
        return StandInServer.result(1, "", obj);
    }

    /**
     * The names the settings screens read back for the params of a time-slot setting: each slot is
     * a start hour and minute, an end hour and minute and a switch; "" marks params that are not
     * stored. Slots of one setting may not overlap.
     */
    private static final String[][] SLOT_FIELDS = {
            // type, first slot param, then the fields (param1 on)
            {"mix_ac_discharge_time_period", "3", "disChargePowerCommand", "wdisChargeSOCLowLimit2"},
            {"mix_ac_charge_time_period", "4", "chargePowerCommand", "wchargeSOCLowLimit2", "acChargeEnable"},
            {"spa_load_flast", "1"},
            {"spa_ac_discharge_time_period", "3", "disChargePowerCommand", "wdisChargeSOCLowLimit2"},
            {"spa_ac_charge_time_period", "3", "chargePowerCommand", "wchargeSOCLowLimit2"},
    };

    /** Start, stop and switch names of the three slots of a time-slot setting. */
    private static String[] slotNames(String type, int slot) {
        switch (type) {
            case "mix_ac_charge_time_period":
            case "spa_ac_charge_time_period":
                return new String[]{"forcedChargeTimeStart" + slot, "forcedChargeTimeStop" + slot,
                        type.startsWith("spa") ? "batFirstSwitch" + slot : null};
            case "spa_load_flast":
                return new String[]{"loadFirstStartTime" + slot, "loadFirstStopTime" + slot, "loadFirstSwitch" + slot};
            default:
                return new String[]{"forcedDischargeTimeStart" + slot, "forcedDischargeTimeStop" + slot,
                        type.startsWith("spa") ? "gridFirstSwitch" + slot : null};
        }
    }

    private static int minutes(String hour, String minute) {
        return Integer.parseInt(hour.trim()) * 60 + Integer.parseInt(minute.trim());
    }

    /**
     * msg "200" done; "501" not signed in, "503" no serial number, "502" not the user's device,
     * "506" no setting type, "507" no value, "508" a power or SOC not a whole number, "509" a slot's times invalid or overlapping another
     * enabled slot, "701" a demo account, which may not set.
     */
    private static JsonObject set(StandInServer s, StandInServer.Request r, String kind) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "501", null);
        }
        String sn = r.param("serialNum");
        if (sn == null || sn.isEmpty()) {
            return StandInServer.result(0, "503", null);
        }
        if ("demo".equals(user.get("kind").getAsString())) {
            return StandInServer.result(0, "701", null);
        }
        JsonObject[] found = device(s, r, kind, sn);
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        String type = r.param("type");
        if (type == null || type.isEmpty()) {
            return StandInServer.result(0, "506", null);
        }
        String value = r.param("param1");
        if (value == null || value.trim().isEmpty()) {
            return StandInServer.result(0, "507", null);
        }
        for (String[] fields : SLOT_FIELDS) {
            if (fields[0].equals(type)) {
                return setSlots(s, r, sn, fields);
            }
        }
        synchronized (s) {
            settings(s, sn).addProperty(type, value.trim());
            if ("pv_on_off".equals(type)) {
                found[1].addProperty("status", "0000".equals(value.trim()) || "0".equals(value.trim()) ? 0 : 1);
            }
        }
        return StandInServer.result(1, "200", null);
    }

    /** Stores the values and the three slots (start h, m, stop h, m, switch from the first slot param on). */
    private static JsonObject setSlots(StandInServer s, StandInServer.Request r, String sn, String[] fields) {
        int first = Integer.parseInt(fields[1]);
        int[][] spans = new int[3][];
        String[] switches = new String[3];
        try {
            for (int i = 0; i < 3; i++) {
                int p = first + i * 5;
                int start = minutes(r.param("param" + p), r.param("param" + (p + 1)));
                int stop = minutes(r.param("param" + (p + 2)), r.param("param" + (p + 3)));
                switches[i] = r.param("param" + (p + 4));
                if (switches[i] != null) {
                    switches[i] = String.valueOf(Integer.parseInt(switches[i].trim()));
                }
                if (start < 0 || stop < 0 || start >= 24 * 60 || stop >= 24 * 60 || start >= stop) {
                    return StandInServer.result(0, "509", null);
                }
                spans[i] = new int[]{start, stop};
            }
        } catch (RuntimeException e) {
            return StandInServer.result(0, "509", null);
        }
        for (int i = 0; i < 3; i++) {
            for (int j = i + 1; j < 3; j++) {
                boolean bothOn = !"0".equals(switches[i]) && !"0".equals(switches[j]);
                if (bothOn && spans[i][0] < spans[j][1] && spans[j][0] < spans[i][1]) {
                    return StandInServer.result(0, "509", null);
                }
            }
        }
        int[] values = new int[fields.length];
        for (int i = 2; i < fields.length; i++) {
            try {
                values[i] = Integer.parseInt(String.valueOf(r.param("param" + (i - 1))).trim());
            } catch (NumberFormatException e) {
                return StandInServer.result(0, "508", null);
            }
        }
        synchronized (s) {
            JsonObject set = settings(s, sn);
            set.addProperty(fields[0], "1");
            for (int i = 2; i < fields.length; i++) {
                set.addProperty(fields[i], values[i]);
            }
            for (int i = 0; i < 3; i++) {
                String[] names = slotNames(fields[0], i + 1);
                set.addProperty(names[0], String.format(Locale.ROOT, "%02d:%02d", spans[i][0] / 60, spans[i][0] % 60));
                set.addProperty(names[1], String.format(Locale.ROOT, "%02d:%02d", spans[i][1] / 60, spans[i][1] % 60));
                if (names[2] != null && switches[i] != null) {
                    set.addProperty(names[2], Integer.parseInt(switches[i]));
                }
            }
        }
        return StandInServer.result(1, "200", null);
    }
}
