// Stand-in for the app's servers: storage units: parameters, series, logs and settings.
package com.welbedex.standin;

import static com.welbedex.standin.EnergySeries.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.Locale;

/**
 * A storage unit's parameters come from its device record (storageType, status, pac, capacity as
 * the SOC in %, energies) and its entry in "storageInfo" (model, versions, rated power). The
 * record's energies are the battery's discharge (eToday ... eTotal); the series spread them over
 * the day, month, year and total so that they add up. Status 1 charges with pac, 2 discharges.
 * Settings go to "deviceSettings" per serial number (read back by postReadRegister); the names a
 * kind may set are its "setEnable" list (TlxRoutes answers the settings password).
 */
final class StorageRoutes {
    private StorageRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/getStorageParams", r -> params(s, r, false));
        s.route("user", "/getSkStorageParams", r -> params(s, r, true));
        s.route("user", "/storageAgetgetDls", r -> dayLine(s, r));
        s.route("user", "/storageAgetgetMls", r -> monthBars(s, r));
        s.route("user", "/storageAgetgetYls", r -> yearBars(s, r));
        s.route("user", "/storageAgetgetTls", r -> totalBars(s, r));
        s.route("user", "/skStorageAgetgetMls", r -> monthBars(s, r));
        s.route("user", "/skStorageAgetgetYls", r -> yearBars(s, r));
        s.route("user", "/skStorageAgetgetTls", r -> totalBars(s, r));
        s.route("user", "/postSetStorage", r -> set(s, r, "1"));
        s.route("user", "/postSetSpf5k", r -> set(s, r, "2"));
        s.route("user", "/postSetSacolar", r -> set(s, r, "22"));
        s.route("user", "/postSetSacolarStorage", r -> set(s, r, "22"));
    }

    /** The session user's storage unit with that serial number and its plant, or null. */
    private static JsonObject[] storage(StandInServer s, StandInServer.Request r, String sn) {
        if (sn == null) {
            return null;
        }
        for (JsonObject p : s.plantsOf(s.sessionUser(r))) {
            for (JsonElement e : p.getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (sn.equals(d.get("sn").getAsString()) && "storage".equals(d.get("type").getAsString())) {
                    return new JsonObject[]{p, d};
                }
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonObject info(StandInServer s, String sn) {
        JsonObject all = s.data().getAsJsonObject("storageInfo");
        return all != null && all.has(sn) ? all.getAsJsonObject(sn) : new JsonObject();
    }

    /** Battery voltage of a 48 V pack at that SOC. */
    private static double vBat(double soc) {
        return round(46 + 0.08 * soc, 1);
    }

    /**
     * storageType (the model), storageBean (versions) and storageDetailBean (live values); msg
     * "502" when the session user has no such unit of that URL's kind (getSkStorageParams: type 3).
     */
    private static JsonObject params(StandInServer s, StandInServer.Request r, boolean sacolar) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "501", null);
        }
        JsonObject[] found = storage(s, r, r.param("storageId"));
        if (found == null || (found[1].get("storageType").getAsInt() == 3) != sacolar) {
            return StandInServer.result(0, "502", null);
        }
        JsonObject dev = found[1];
        JsonObject info = info(s, dev.get("sn").getAsString());
        int status = dev.get("status").getAsInt();
        double pac = num(dev, "pac");
        double soc = num(dev, "capacity");
        JsonObject bean = new JsonObject();
        bean.addProperty("fwVersion", text(info, "fwVersion"));
        bean.addProperty("innerVersion", text(info, "innerVersion"));
        bean.addProperty("modelText", text(info, "modelText"));
        JsonObject detail = new JsonObject();
        detail.addProperty("alias", text(dev, "alias"));
        detail.addProperty("serialNum", dev.get("sn").getAsString());
        detail.addProperty("capacity", (int) soc);
        detail.addProperty("normalPower", text(info, "normalPower"));
        detail.addProperty("ppv", status == 1 ? String.valueOf(round(pac / 0.97, 1)) : "0");
        detail.addProperty("vac", status >= 0 ? "230.0" : "0");
        detail.addProperty("vBat", String.valueOf(vBat(soc)));
        detail.addProperty("eDischargeToday", num(dev, "eToday"));
        detail.addProperty("eDischargeTotal", num(dev, "eTotal"));
        detail.addProperty("pCharge", status == 1 ? pac : 0);
        detail.addProperty("pDischarge", status == 2 ? pac : 0);
        JsonObject o = new JsonObject();
        o.addProperty("storageType", text(info, "model"));
        o.addProperty("activePower", String.valueOf(pac));
        o.addProperty("apparentPower", String.valueOf(round(pac * 1.05, 1)));
        o.add("storageBean", bean);
        o.add("storageDetailBean", detail);
        return o;
    }

    // --- energy series: the battery's discharge; charging takes it back at 95 %, 90 % of it from PV ---

    /**
     * The share of a period's discharge that a bar of that type shows. Type 1 storage: PV charged,
     * 2 battery charged, 3 battery discharged; the others add 4, AC charged.
     */
    private static double energyShare(int type) {
        switch (type) {
            case 1:
                return 0.9 / 0.95;
            case 2:
                return 1 / 0.95;
            case 4:
                return 0.1 / 0.95;
            default:
                return 1;
        }
    }

    private static JsonObject[] chartDevice(StandInServer s, StandInServer.Request r) {
        return s.sessionUser(r) == null ? null : storage(s, r, r.param("id"));
    }

    /**
     * {"HH:mm": value} every 15 minutes (up to now for today). The battery charges from PV along
     * the sun (06:00 to 20:00) and gives the day's energy back from 18:00 to midnight; SOC and
     * voltages follow. Type 3 ("storage") uses types 1 to 7, the others 3 and 7 to 18 (see
     * StorageDetailActivity.selectKeys for the units).
     */
    private static JsonObject dayLine(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        LocalDate day;
        try {
            day = LocalDate.parse(r.param("date"));
        } catch (RuntimeException e) {
            day = LocalDate.now();
        }
        JsonObject o = new JsonObject();
        if (day.isAfter(LocalDate.now())) {
            return o;
        }
        boolean sp = found[1].get("storageType").getAsInt() == 1;
        int type = PlantRoutes.parse(r.param("type"), sp ? 1 : 8);
        double out = dayEnergy(found[0], found[1], day);
        double in = out / 0.95;
        // The area under peak * sin over 14 hours is peak * 28 / pi (kWh for kW).
        double peak = in * Math.PI / 28;
        double dischargePower = out / 6;
        double soc = num(found[1], "capacity");
        int end = day.equals(LocalDate.now()) ? LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() : 24 * 60 - 1;
        for (int minute = 0; minute <= end; minute += 15) {
            double h = minute / 60.0;
            double charge = h > 6 && h < 20 ? peak * Math.sin(Math.PI * (h - 6) / 14) : 0;
            double discharge = h >= 18 ? dischargePower : 0;
            double charged = h <= 6 ? 0 : h >= 20 ? in : in * (1 - Math.cos(Math.PI * (h - 6) / 14)) / 2;
            double discharged = h <= 18 ? 0 : dischargePower * (h - 18);
            double level = Math.max(0, Math.min(100, soc - 20 + 40 * (charged - discharged) / Math.max(in, 1)));
            double value;
            if (sp) {
                switch (type) {
                    case 1:
                        value = charge;
                        break;
                    case 2:
                        value = discharge;
                        break;
                    case 3:
                        value = vBat(level);
                        break;
                    case 4:
                        value = (charge - discharge) * 1000 / vBat(level);
                        break;
                    case 5:
                        value = charge / 0.97;
                        break;
                    case 6:
                        value = discharge;
                        break;
                    default:
                        value = level;
                        break;
                }
            } else {
                switch (type) {
                    case 8:
                        value = charge * 0.9 * 0.55;
                        break;
                    case 10:
                        value = charge * 0.9 * 0.45;
                        break;
                    case 3:
                        value = charge > 0 ? 120 : 0;
                        break;
                    case 9:
                        value = charge > 0 ? 118 : 0;
                        break;
                    case 11:
                        value = vBat(level);
                        break;
                    case 12:
                        value = discharge;
                        break;
                    case 13:
                    case 14:
                        value = 230;
                        break;
                    case 15:
                        value = charged * 0.9;
                        break;
                    case 16:
                        value = charged * 0.1;
                        break;
                    case 17:
                        value = charged;
                        break;
                    case 18:
                        value = discharged;
                        break;
                    default:
                        value = level;
                        break;
                }
            }
            o.addProperty(String.format(Locale.ROOT, "%02d:%02d", minute / 60, minute % 60), round(value, 2));
        }
        return o;
    }

    /** {"day": kWh} for the days of the month "yyyy-MM" up to today. */
    private static JsonObject monthBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        YearMonth ym;
        try {
            ym = YearMonth.parse(r.param("date"));
        } catch (RuntimeException e) {
            ym = YearMonth.now();
        }
        double share = energyShare(PlantRoutes.parse(r.param("type"), 1));
        JsonObject o = new JsonObject();
        for (int d = 1; d <= ym.lengthOfMonth() && !ym.atDay(d).isAfter(LocalDate.now()); d++) {
            o.addProperty(String.valueOf(d), round(share * dayEnergy(found[0], found[1], ym.atDay(d)), 2));
        }
        return o;
    }

    /** {"month": kWh} for the months of the year up to this month. */
    private static JsonObject yearBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        int year = PlantRoutes.parse(r.param("date"), LocalDate.now().getYear());
        double share = energyShare(PlantRoutes.parse(r.param("type"), 1));
        JsonObject o = new JsonObject();
        for (int m = 1; m <= 12 && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++) {
            o.addProperty(String.valueOf(m), round(share * monthEnergy(found[0], found[1], YearMonth.of(year, m)), 2));
        }
        return o;
    }

    /** {"year": kWh} from the plant's first year to this one. */
    private static JsonObject totalBars(StandInServer s, StandInServer.Request r) {
        JsonObject[] found = chartDevice(s, r);
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        double share = energyShare(PlantRoutes.parse(r.param("type"), 1));
        JsonObject o = new JsonObject();
        for (int y = createYear(found[0]); y <= LocalDate.now().getYear(); y++) {
            o.addProperty(String.valueOf(y), round(share * yearEnergy(found[0], found[1], y), 2));
        }
        return o;
    }

    // --- settings ---

    /**
     * Stores param1 under the setting's type. msg: "200" done, "501" not signed in, "502" no such
     * unit, "503" no serial number, "504" the unit is offline, "506" a type this kind does not
     * offer, "507" no value.
     */
    private static JsonObject set(StandInServer s, StandInServer.Request r, String kind) {
        if (s.sessionUser(r) == null) {
            return StandInServer.result(0, "501", null);
        }
        String sn = r.param("serialNum");
        if (sn == null || sn.isEmpty()) {
            return StandInServer.result(0, "503", null);
        }
        JsonObject[] found = storage(s, r, sn);
        if (found == null) {
            return StandInServer.result(0, "502", null);
        }
        if (found[1].get("status").getAsInt() < 0) {
            return StandInServer.result(0, "504", null);
        }
        String type = r.param("type");
        JsonObject lists = s.data().getAsJsonObject("setEnable");
        boolean known = false;
        if (lists != null && lists.has(kind)) {
            for (JsonElement e : lists.getAsJsonArray(kind)) {
                known |= e.getAsString().equals(type);
            }
        }
        if (!known) {
            return StandInServer.result(0, "506", null);
        }
        String value = r.param("param1");
        if (value == null || value.trim().isEmpty()) {
            return StandInServer.result(0, "507", null);
        }
        synchronized (s) {
            JsonObject all = s.data().getAsJsonObject("deviceSettings");
            if (all == null) {
                all = new JsonObject();
                s.data().add("deviceSettings", all);
            }
            if (!all.has(sn)) {
                all.add(sn, new JsonObject());
            }
            all.getAsJsonObject(sn).addProperty(type, value.trim());
        }
        return StandInServer.result(1, "200", null);
    }
}
