// Stand-in for the app's servers: adding, editing and deleting plants, with their lists of cities, currencies and agreements.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plants live in the data's "plants"; a user lists the ids of his in "plants". The currencies are
 * the data's "moneyUnits", a country's own currency is in "countryMoneyUnits" (keyed by the
 * country in lower case) and the cities are the data's "cities".
 */
final class PlantEditRoutes {
    private PlantEditRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/getPlant", r -> getPlant(s, r));
        s.route("user", "/addPlant", r -> addPlant(s, r));
        s.route("user", "/updatePlant", r -> updatePlant(s, r));
        s.route("user", "/deletePlant", r -> deletePlant(s, r));
        s.route("user", "/getMoneyUnit", r -> moneyUnits(s));
        s.route("user", "/getUserAgreeUnit", r -> countryUnit(s, r));
        s.route("user", "/getCityList", r -> cities(s, r));
        s.route("user", "/getPlantImageInfo/*", r -> plantImage(s, r));
    }

    /** The session user's plant of the id, or null. */
    private static JsonObject ownPlant(StandInServer s, JsonObject user, String plantId) {
        int id = PlantRoutes.parse(plantId, -1);
        for (JsonObject p : s.plantsOf(user)) {
            if (p.get("id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field, String def) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : def;
    }

    /** The plant as the edit screens read it (Powerdata plus nominalPower in kW, formulaMoneyUnitId, createDateText, unitMap). */
    private static JsonObject getPlant(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return StandInServer.result(0, "not logged in", null);
        }
        JsonObject p = ownPlant(s, user, r.param("plantId"));
        if (p == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        int tz = p.get("timezone").getAsInt();
        String money = String.valueOf(p.get("price").getAsDouble());
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("plantName", p.get("plantName").getAsString());
        o.addProperty("plantType", p.has("plantType") ? p.get("plantType").getAsInt() : 0);
        o.addProperty("createDateText", p.get("createDate").getAsString());
        o.addProperty("designCompany", str(p, "designCompany", ""));
        double kw = p.get("nominalPower").getAsDouble() / 1000;
        o.addProperty("nominalPower", kw == Math.rint(kw) ? (Number) (long) kw : kw);
        o.addProperty("country", str(p, "country", ""));
        o.addProperty("city", p.get("city").getAsString());
        o.addProperty("timezone", String.valueOf(tz));
        o.addProperty("timezoneText", "GMT" + (tz > 0 ? "+" + tz : String.valueOf(tz)));
        o.addProperty("plant_lat", p.get("lat").getAsString());
        o.addProperty("plant_lng", p.get("lng").getAsString());
        o.addProperty("plantAddress", p.get("address").getAsString());
        o.addProperty("formulaMoney", money);
        o.addProperty("formulaMoneyStr", money);
        o.addProperty("formulaMoneyUnitId", p.get("moneyUnit").getAsString());
        o.addProperty("formulaCoal", str(p, "formulaCoal", "0.4"));
        o.addProperty("formulaCo2", str(p, "formulaCo2", "0.997"));
        o.addProperty("formulaSo2", str(p, "formulaSo2", "0.03"));
        o.addProperty("plantImgName", str(p, "plantImgName", ""));
        JsonObject units = new JsonObject();
        for (JsonElement u : s.data().getAsJsonArray("moneyUnits")) {
            units.addProperty(u.getAsString(), u.getAsString());
        }
        o.add("unitMap", units);
        return o;
    }

    /** {"msg": code}: 200 with "plantId", or the refusal codes that the add screen tells apart. */
    private static JsonObject code(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    static Double number(String text) {
        try {
            return Double.valueOf(text.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean nameTaken(StandInServer s, JsonObject user, String name, JsonObject self) {
        for (JsonObject p : s.plantsOf(user)) {
            if (p.get("id").getAsInt() != self.get("id").getAsInt()
                    && p.get("plantName").getAsString().trim().equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the form and writes it into the plant; returns null when done or the refusal code
     * (countryCode is 504 when adding, 505 when editing).
     */
    private static String apply(StandInServer s, JsonObject user, StandInServer.Request r, JsonObject plant,
                                String countryCode) {
        String name = r.param("plantName");
        if (name == null || name.trim().isEmpty()) {
            return "508";
        }
        if (nameTaken(s, user, name, plant)) {
            return "502";
        }
        String country = r.param("country");
        if (country == null || country.trim().isEmpty()) {
            return countryCode;
        }
        Double power = number(String.valueOf(r.param("nominalPower")));
        if (power == null || power < 0) {
            return "509";
        }
        String income = r.param("formulaMoney");
        Double price = income == null || income.trim().isEmpty() ? null : number(income);
        if (price == null && income != null && !income.trim().isEmpty()) {
            return "507";
        }
        plant.addProperty("plantName", name.trim());
        plant.addProperty("plantType", PlantRoutes.parse(r.param("plantType"), 0));
        // The form takes kW; the data keeps W.
        plant.addProperty("nominalPower", Math.round(power * 1000));
        plant.addProperty("country", country.trim());
        plant.addProperty("city", nz(r.param("city")));
        plant.addProperty("timezone", PlantRoutes.parse(nz(r.param("timezone")).replace("GMT", "").replace("+", ""),
                plant.has("timezone") ? plant.get("timezone").getAsInt() : 0));
        String date = nz(r.param("createDate"));
        if (!date.isEmpty() || !plant.has("createDate")) {
            plant.addProperty("createDate", date);
        }
        plant.addProperty("lat", r.param("plant_lat") == null || r.param("plant_lat").isEmpty() ? "0" : r.param("plant_lat"));
        plant.addProperty("lng", r.param("plant_lng") == null || r.param("plant_lng").isEmpty() ? "0" : r.param("plant_lng"));
        plant.addProperty("address", nz(r.param("plantAddress")));
        if (price != null) {
            plant.addProperty("price", price);
        } else if (!plant.has("price")) {
            plant.addProperty("price", 0.0);
        }
        String unit = nz(r.param("formulaMoneyUnit"));
        if (!unit.isEmpty() && !"null".equals(unit)) {
            plant.addProperty("moneyUnit", unit);
        } else if (!plant.has("moneyUnit")) {
            plant.addProperty("moneyUnit", "");
        }
        for (String f : new String[]{"designCompany", "formulaCoal", "formulaCo2", "formulaSo2"}) {
            String v = r.param(f);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                plant.addProperty(f, v);
            }
        }
        // A picture comes as a file part, whose value here is its file name.
        String img = nz(r.param("plantImg"));
        if (!img.isEmpty()) {
            plant.addProperty("plantImgName", img.substring(img.lastIndexOf('/') + 1));
        }
        return null;
    }

    /**
     * /getPlantImageInfo/<account>/<file>: a small generated picture when one of the account's
     * plants has that picture name, else a refusal.
     */
    private static Object plantImage(StandInServer s, StandInServer.Request r) throws java.io.IOException {
        String[] parts = r.path.split("/");
        JsonObject u = parts.length == 4 ? s.user(parts[2]) : null;
        if (u != null) {
            for (JsonObject p : s.plantsOf(u)) {
                if (parts[3].equals(str(p, "plantImgName", ""))) {
                    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(img, "png", png);
                    return png.toByteArray();
                }
            }
        }
        return StandInServer.result(0, "no such picture", null);
    }

    private static String nz(String v) {
        return v == null ? "" : v.trim();
    }

    /** Multipart form with userName and password (MD5 hex or plain) and the plant's fields. */
    private static JsonObject addPlant(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.checkPassword(r.param("userName"), r.param("password"));
        if (user == null || "demo".equals(str(user, "kind", ""))) {
            return code("500");
        }
        JsonArray plants = s.data().getAsJsonArray("plants");
        int id = 0;
        for (JsonElement e : plants) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject plant = new JsonObject();
        plant.addProperty("id", id);
        String refused = apply(s, user, r, plant, "504");
        if (refused != null) {
            return code(refused);
        }
        plant.add("devices", new JsonArray());
        plants.add(plant);
        if (!user.has("plants")) {
            user.add("plants", new JsonArray());
        }
        user.getAsJsonArray("plants").add(id);
        JsonObject o = code("200");
        o.addProperty("plantId", String.valueOf(id));
        return o;
    }

    /** Multipart form with plantId and the plant's fields, for the session user's own plant. */
    private static JsonObject updatePlant(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null || "demo".equals(str(user, "kind", ""))) {
            return code("701");
        }
        JsonObject plant = ownPlant(s, user, r.param("plantId"));
        if (plant == null) {
            return code("701");
        }
        // Checked on a copy, so that a refused form changes nothing.
        JsonObject edited = plant.deepCopy();
        String refused = apply(s, user, r, edited, "505");
        if (refused != null) {
            return code(refused);
        }
        for (String key : edited.keySet()) {
            plant.add(key, edited.get(key));
        }
        return code("200");
    }

    private static JsonObject deletePlant(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null || "demo".equals(str(user, "kind", ""))) {
            return StandInServer.result(0, "no permission", null);
        }
        JsonObject plant = ownPlant(s, user, r.param("plantId"));
        if (plant == null) {
            return StandInServer.result(0, "no such plant", null);
        }
        int id = plant.get("id").getAsInt();
        JsonArray mine = user.getAsJsonArray("plants");
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).getAsInt() == id) {
                mine.remove(i);
            }
        }
        s.data().getAsJsonArray("plants").remove(plant);
        return StandInServer.result(1, "", null);
    }

    /** All currencies as the values of "obj". */
    private static JsonObject moneyUnits(StandInServer s) {
        JsonObject units = new JsonObject();
        int i = 1;
        for (JsonElement u : s.data().getAsJsonArray("moneyUnits")) {
            units.addProperty(String.valueOf(i++), u.getAsString());
        }
        return StandInServer.result(1, "", units);
    }

    /** The currency of the country (in lower case), result 0 when it has none. */
    private static JsonObject countryUnit(StandInServer s, StandInServer.Request r) {
        String country = nz(r.param("country")).toLowerCase(Locale.ROOT);
        JsonObject map = s.data().getAsJsonObject("countryMoneyUnits");
        if (!map.has(country)) {
            return StandInServer.result(0, "no currency for " + country, null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("monetaryUnit", map.get(country).getAsString());
        return StandInServer.result(1, "", o);
    }

    /**
     * The country's cities: for China [{province: [{city, lat, lon}]}], else [[{city, cnty, id,
     * lat, lon}]]; result 0 when there are none.
     */
    private static JsonObject cities(StandInServer s, StandInServer.Request r) {
        String country = nz(r.param("country"));
        boolean china = "中国".equals(country) || "china".equalsIgnoreCase(country);
        Map<String, JsonArray> provinces = new LinkedHashMap<>();
        JsonArray flat = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("country").getAsString().equalsIgnoreCase(china ? "China" : country)) {
                continue;
            }
            JsonObject city = new JsonObject();
            city.addProperty("city", c.get("city").getAsString());
            city.addProperty("lat", c.get("lat").getAsString());
            city.addProperty("lon", c.get("lon").getAsString());
            if (china) {
                provinces.computeIfAbsent(c.get("province").getAsString(), k -> new JsonArray()).add(city);
            } else {
                city.addProperty("cnty", c.get("country").getAsString());
                city.addProperty("id", c.get("id").getAsString());
                flat.add(city);
            }
        }
        JsonArray obj = new JsonArray();
        if (china) {
            for (Map.Entry<String, JsonArray> p : provinces.entrySet()) {
                JsonObject province = new JsonObject();
                province.add(p.getKey(), p.getValue());
                obj.add(province);
            }
        } else if (flat.size() > 0) {
            obj.add(flat);
        }
        if (obj.size() == 0) {
            return StandInServer.result(0, "no cities for " + country, null);
        }
        return StandInServer.result(1, "", obj);
    }
}
