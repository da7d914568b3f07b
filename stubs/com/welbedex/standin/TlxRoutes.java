// Stand-in for the app's servers: TLX and TLX-H inverters: live data, charts and the remote settings; ZC and MAX settings.
package com.welbedex.standin;

import static com.welbedex.standin.EnergySeries.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.Locale;

/**
 * A TLX's live values come from its device record (pac, status, energies), its entry in
 * "inverterInfo" (model, versions) and in "tlxInfo" (house load, battery power and the two BDC
 * states of charge). Settings: "setPassword" holds the settings password of each device kind
 * (postGetSetPassword's deviceType, "default" for the others) and "setEnable" the settings each kind
 * offers; what the app sets is kept per serial number in "deviceSettings" and read back from there.
 */
final class TlxRoutes {
    private TlxRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/postParams_TLX", r -> params(s, r));
        s.route("user", "/postTlxInfo", r -> info(s, r));
        s.route("user", "/postSystemStatus_TLXH", r -> status(s, r));
        s.route("user", "/postDetailData_TLX", r -> detail(s, r));
        s.route("user", "/postTlxData_xh", r -> dayLine(s, r));
        s.route("user", "/postMonthPac_xh", r -> monthBars(s, r));
        s.route("user", "/postYearPac_xh", r -> yearBars(s, r));
        s.route("user", "/postTotalPac_xh", r -> totalBars(s, r));
        s.route("user", "/postGetSetPassword", r -> password(s, r));
        s.route("user", "/getTlxSetParams", r -> readSettings(s, r));
        s.route("user", "/postSetTlx", r -> setTlx(s, r));
        s.route("user", "/postSetZC", r -> setZc(s, r));
        s.route("user", "/postReadRegister", r -> readRegister(s, r));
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

    /** A TLX or TLX-H of the session user, or null. */
    private static JsonObject[] tlx(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = device(s, r, r.param("id"));
        if (found == null) {
            return null;
        }
        String type = found[1].get("type").getAsString();
        return "tlx".equals(type) || "tlxh".equals(type) ? found : null;
    }

    private static JsonObject entry(StandInServer s, String table, String sn) {
        JsonObject all = s.data().getAsJsonObject(table);
        return all != null && all.has(sn) ? all.getAsJsonObject(sn) : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean on(JsonObject dev) {
        return dev.get("status").getAsInt() > 0;
    }

    // --- dashboards ---

    /** inverterType and newBean (rated power, versions), as the TLX dashboards and parameter screen read them. */
    private static JsonObject params(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        JsonObject info = entry(s, "inverterInfo", found[1].get("sn").getAsString());
        JsonObject bean = new JsonObject();
        bean.addProperty("serialNum", found[1].get("sn").getAsString());
        bean.addProperty("dataLogSn", found[1].get("datalog").getAsString());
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

    /** Today's and all energy, the revenue at the plant's price, the two BDC states; msg "502" for no such device. */
    private static JsonObject info(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        JsonObject dev = found[1];
        JsonObject tlx = entry(s, "tlxInfo", dev.get("sn").getAsString());
        double price = num(found[0], "price");
        String unit = found[0].has("moneyUnit") ? found[0].get("moneyUnit").getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("status", dev.get("status").getAsInt());
        o.addProperty("lost", !on(dev));
        o.addProperty("edischargeToday", num(dev, "eToday"));
        o.addProperty("edischargeTotal", num(dev, "eTotal"));
        o.addProperty("todayRevenue", String.valueOf(round(num(dev, "eToday") * price, 2)));
        o.addProperty("totalRevenue", String.valueOf(round(num(dev, "eTotal") * price, 2)));
        o.addProperty("todayRevenuetext", round(num(dev, "eToday") * price, 2) + unit);
        o.addProperty("totalRevenuetext", round(num(dev, "eTotal") * price, 2) + unit);
        o.addProperty("bdc1Soc", num(tlx, "bdc1Soc"));
        o.addProperty("bdc2Soc", num(tlx, "bdc2Soc"));
        o.addProperty("bdc1Status", (int) num(tlx, "bdc1Status"));
        o.addProperty("bdc2Status", (int) num(tlx, "bdc2Status"));
        return StandInServer.result(1, "", o);
    }

    /**
     * The energy flow: PV power (pac at 97 %), house load, battery charge (positive) or discharge
     * (negative "battery"), and what is left over goes to the grid or comes from it.
     */
    private static JsonObject status(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        JsonObject dev = found[1];
        String sn = dev.get("sn").getAsString();
        JsonObject tlx = entry(s, "tlxInfo", sn);
        boolean on = on(dev);
        double pac = on ? num(dev, "pac") : 0;
        double load = on ? num(tlx, "load") : 0;
        double battery = on ? num(tlx, "battery") : 0;
        double balance = pac - load - battery;
        JsonObject o = new JsonObject();
        o.addProperty("ppv", round(pac / 0.97, 1));
        o.addProperty("pMax", num(entry(s, "inverterInfo", sn), "pmax"));
        o.addProperty("pLocalLoad", load);
        o.addProperty("chargePower", Math.max(battery, 0));
        o.addProperty("pdisCharge1", Math.max(-battery, 0));
        o.addProperty("pactogrid", Math.max(balance, 0));
        o.addProperty("pactouser", Math.max(-balance, 0));
        return StandInServer.result(1, "", o);
    }

    /** "data": the live values by their camelCase names; "parameterName": "Name(unit)" of each. */
    private static JsonObject detail(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        JsonObject dev = found[1];
        JsonObject tlx = entry(s, "tlxInfo", dev.get("sn").getAsString());
        boolean on = on(dev);
        double pac = on ? num(dev, "pac") : 0;
        double ppv = pac / 0.97;
        JsonObject data = new JsonObject();
        StringBuilder names = new StringBuilder();
        for (int i = 1; i <= 2; i++) {
            double p = ppv * (i == 1 ? 0.52 : 0.48);
            double v = on ? 360 + 8 * i : 0;
            data.addProperty("vpv" + i, round(v, 1));
            data.addProperty("ipv" + i, round(v > 0 ? p / v : 0, 1));
            data.addProperty("ppv" + i, round(p, 1));
            names.append("Vpv").append(i).append("(V),Ipv").append(i).append("(A),Ppv").append(i).append("(W),");
        }
        double vac = on ? 230 : 0;
        data.addProperty("vacr", vac);
        data.addProperty("iacr", round(vac > 0 ? pac / vac : 0, 1));
        data.addProperty("pacr", round(pac, 1));
        data.addProperty("pac", round(pac, 1));
        data.addProperty("fac", on ? 50.0 : 0);
        data.addProperty("eacToday", num(dev, "eToday"));
        data.addProperty("eacTotal", num(dev, "eTotal"));
        names.append("Vacr(V),Iacr(A),Pacr(W),Pac(W),Fac(Hz),EacToday(kWh),EacTotal(kWh)");
        if ("tlxh".equals(dev.get("type").getAsString())) {
            data.addProperty("bdc1Soc", num(tlx, "bdc1Soc"));
            data.addProperty("bdc2Soc", num(tlx, "bdc2Soc"));
            names.append(",Bdc1Soc(%),Bdc2Soc(%)");
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("parameterName", names.toString());
        return o;
    }

    // --- charts ---

    /** Share of the day's PV energy that the bar type counts: 0 PV, 1 charged, 2 discharged. */
    private static double barShare(JsonObject[] found, StandInServer.Request r) {
        switch (PlantRoutes.parse(r.param("type"), 0)) {
            case 1:
                return "tlxh".equals(found[1].get("type").getAsString()) ? 0.3 : 0;
            case 2:
                return "tlxh".equals(found[1].get("type").getAsString()) ? 0.25 : 0;
            default:
                return 1;
        }
    }

    /**
     * {"invPacData": {"HH:mm": value}} every 15 minutes (up to now for today). The power follows
     * the sun from 06:00 to 20:00 and adds up to the day's energy; the type picks the value: 0 and
     * 1 the PV voltages, 2 and 3 the PV powers, 4 charge and 5 discharge power, 6 and later the
     * inverter's power.
     */
    private static JsonObject dayLine(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        LocalDate day = date(r.param("date"));
        int type = PlantRoutes.parse(r.param("type"), 0);
        boolean hybrid = "tlxh".equals(found[1].get("type").getAsString());
        double peak = dayEnergy(found[1], day) * 1000 * Math.PI / 28;
        JsonObject line = new JsonObject();
        int end = day.equals(LocalDate.now()) ? LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() : 24 * 60 - 1;
        for (int minute = 0; minute <= end && !day.isAfter(LocalDate.now()); minute += 15) {
            double hours = minute / 60.0 - 6;
            double pac = hours > 0 && hours < 14 ? peak * Math.sin(Math.PI * hours / 14) : 0;
            double value;
            switch (type) {
                case 0:
                case 1:
                    value = pac > 0 ? 368 + 8 * type : 0;
                    break;
                case 2:
                case 3:
                    value = pac / 0.97 * (type == 2 ? 0.52 : 0.48);
                    break;
                case 4:
                    value = hybrid && hours < 7 ? pac * 0.3 : 0;
                    break;
                case 5:
                    value = hybrid && pac == 0 && minute > 18 * 60 ? 600 : 0;
                    break;
                default:
                    value = pac;
                    break;
            }
            line.addProperty(String.format(Locale.ROOT, "%02d:%02d", minute / 60, minute % 60), round(value, 1));
        }
        JsonObject o = new JsonObject();
        o.add("invPacData", line);
        return o;
    }

    /** {"day": kWh} for the days of the month "yyyy-MM" up to today. */
    private static JsonObject monthBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        YearMonth ym;
        try {
            ym = YearMonth.parse(r.param("date"));
        } catch (RuntimeException e) {
            ym = YearMonth.now();
        }
        double share = barShare(found, r);
        JsonObject o = new JsonObject();
        for (int d = 1; d <= ym.lengthOfMonth() && !ym.atDay(d).isAfter(LocalDate.now()); d++) {
            o.addProperty(String.valueOf(d), round(dayEnergy(found[1], ym.atDay(d)) * share, 2));
        }
        return o;
    }

    /** {"month": kWh} for the months of the year up to this month. */
    private static JsonObject yearBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        int year = PlantRoutes.parse(r.param("date"), LocalDate.now().getYear());
        double share = barShare(found, r);
        JsonObject o = new JsonObject();
        for (int m = 1; m <= 12 && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++) {
            o.addProperty(String.valueOf(m), round(monthEnergy(found[1], YearMonth.of(year, m)) * share, 2));
        }
        return o;
    }

    /** {"year": kWh} for the last five years. */
    private static JsonObject totalBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = tlx(s, r);
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        double share = barShare(found, r);
        JsonObject o = new JsonObject();
        for (int y = LocalDate.now().getYear() - 4; y <= LocalDate.now().getYear(); y++) {
            o.addProperty(String.valueOf(y), round(yearEnergy(found[1], y) * share, 2));
        }
        return o;
    }

    // --- settings ---

    /** {"result":1,"msg":password,"obj":{"enable":{param:"1"}}} for the device kind; result 0 when not signed in. */
    private static JsonObject password(StandInServer s, StandInServer.Request r) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "", null);
        }
        String kind = r.param("deviceType") == null ? "" : r.param("deviceType");
        JsonObject passwords = s.data().getAsJsonObject("setPassword");
        String pwd = passwords.has(kind) ? passwords.get(kind).getAsString() : passwords.get("default").getAsString();
        JsonObject enable = new JsonObject();
        JsonObject lists = s.data().getAsJsonObject("setEnable");
        if (lists != null && lists.has(kind)) {
            for (JsonElement e : lists.getAsJsonArray(kind)) {
                enable.addProperty(e.getAsString(), "1");
            }
        }
        JsonObject obj = new JsonObject();
        obj.add("enable", enable);
        return StandInServer.result(1, pwd, obj);
    }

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

    /** {"result":1,"obj":{"tlxBean":{...}}}: the TLX's stored settings. */
    private static JsonObject readSettings(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = device(s, r, r.param("serialNum"));
        if (found == null || !found[1].get("type").getAsString().startsWith("tlx")) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        JsonObject obj = new JsonObject();
        synchronized (s) {
            obj.add("tlxBean", settings(s, found[1].get("sn").getAsString()).deepCopy());
        }
        return StandInServer.result(1, "", obj);
    }

    /** The names that the settings screens read back, for the params of a setting with more than one value. */
    private static final String[][] TLX_FIELDS = {
            {"pv_active_p_rate", "activeRate", "pvPfCmdMemoryState"},
            {"pv_reactive_p_rate", "tlx_pf", "pfModel", "pvPfCmdMemoryState"},
            {"backflow_setting", "exportLimit", "exportLimitPowerRateStr"},
            {"tlx_custom_pf_curve", "tlx_pflinep1_lp", "tlx_pflinep1_pf", "tlx_pflinep2_lp", "tlx_pflinep2_pf",
                    "tlx_pflinep3_lp", "tlx_pflinep3_pf", "tlx_pflinep4_lp", "tlx_pflinep4_pf"},
            {"tlx_ac_discharge_time_period", "chargePowerCommand", "wchargeSOCLowLimit", "disChargePowerCommand",
                    "wdisChargeSOCLowLimit", "acChargeEnable"},
            {"charge_power", "chargePowerCommand"},
            {"charge_stop_soc", "wchargeSOCLowLimit"},
            {"discharge_power", "disChargePowerCommand"},
            {"discharge_stop_soc", "wdisChargeSOCLowLimit"},
            {"ac_charge", "acChargeEnable"},
    };

    /**
     * msg "200" done; "501" not signed in, "503" no serial number, "502" not the user's TLX, "506"
     * no setting type, "507" no value, "701" a demo account, which may not set.
     */
    private static JsonObject setTlx(StandInServer s, StandInServer.Request r) {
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
        JsonObject[] found = device(s, r, sn);
        if (found == null || !found[1].get("type").getAsString().startsWith("tlx")) {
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
        synchronized (s) {
            JsonObject set = settings(s, sn);
            set.addProperty(type, value.trim());
            for (String[] fields : TLX_FIELDS) {
                if (fields[0].equals(type)) {
                    for (int i = 1; i < fields.length; i++) {
                        String p = r.param("param" + i);
                        if (p != null) {
                            set.addProperty(fields[i], p);
                        }
                    }
                }
            }
            // A charge/discharge time segment N: mode, start hour and minute, stop hour and minute, switch.
            if (type.startsWith("time_segment")) {
                String n = type.substring("time_segment".length());
                set.addProperty("time" + n + "Mode", value.trim());
                set.addProperty("forcedTimeStart" + n, r.param("param2") + ":" + r.param("param3"));
                set.addProperty("forcedTimeStop" + n, r.param("param4") + ":" + r.param("param5"));
                set.addProperty("forcedStopSwitch" + n, r.param("param6"));
            }
            if ("tlx_on_off".equals(type)) {
                found[1].addProperty("status", "0000".equals(value) || "0".equals(value) ? 0 : 1);
            }
        }
        return StandInServer.result(1, "200", null);
    }

    /**
     * The ZC's reactive (param1, kVAR) and active (param2, kW) dispatch values. result 1 done, 0
     * failed (not signed in, a demo account: msg "701", not the user's ZC: "502"), 4 no serial number,
     * 7 a value missing, 8 a value out of range (reactive -500..500, active 0 and more).
     */
    private static JsonObject setZc(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "501", null);
        }
        if ("demo".equals(user.get("kind").getAsString())) {
            return StandInServer.result(0, "701", null);
        }
        String sn = r.param("serialNum");
        if (sn == null || sn.isEmpty()) {
            return StandInServer.result(4, "", null);
        }
        JsonObject[] found = device(s, r, sn);
        if (found == null || !"zc".equals(found[1].get("type").getAsString())) {
            return StandInServer.result(0, "502", null);
        }
        String reactive = r.param("param1");
        String active = r.param("param2");
        if (reactive == null || active == null || reactive.trim().isEmpty() || active.trim().isEmpty()) {
            return StandInServer.result(7, "", null);
        }
        try {
            int q = Integer.parseInt(reactive.trim());
            int p = Integer.parseInt(active.trim());
            if (q < -500 || q > 500 || p < 0) {
                return StandInServer.result(8, "", null);
            }
        } catch (NumberFormatException e) {
            return StandInServer.result(8, "", null);
        }
        synchronized (s) {
            JsonObject set = settings(s, sn);
            set.addProperty("reactive_power", reactive.trim());
            set.addProperty("active_power", active.trim());
        }
        return StandInServer.result(1, "1", null);
    }

    /** {"result":1,"msg":{"param1":value}}: the stored value of paramId; result 0 for no such device. */
    private static JsonObject readRegister(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = device(s, r, r.param("serialNum"));
        if (found == null) {
            return StandInServer.result(0, s.sessionUser(r) == null ? "501" : "502", null);
        }
        JsonObject msg = new JsonObject();
        synchronized (s) {
            JsonObject set = settings(s, found[1].get("sn").getAsString());
            String id = r.param("paramId");
            msg.addProperty("param1", id != null && set.has(id) ? set.get(id).getAsString() : "");
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.add("msg", msg);
        return o;
    }
}
