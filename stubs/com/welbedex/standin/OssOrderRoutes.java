// Stand-in for the app's servers: operations side: work orders with their receivers and service reports.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * On the operations host, which the operator's requests reach without a session (an end user's
 * session is refused with result 22, as on the rest of the host). The receivers a work order can
 * be given to are the engineers ("ossEngineers": id, name, jobId, phone, role) and the authorized
 * service companies ("ossCompanies": id, companyName). postOssAddWorkOrder with workOrderId 0 adds
 * an order to "workOrders" (FlowRoutes serves their detail) given to the receivers in workerPd,
 * "id_id_" (engineers for selectType 1, a company for 2), so it waits for them to accept
 * (status 2); with the id and number of an existing order it changes that order's fields and its
 * service report. A blank title, an unknown receiver or order is refused (result 0). FlowRoutes
 * hands on the orders other operators make for a customer.
 */
final class OssOrderRoutes {
    /** Text fields of an order as the request names them and as the order keeps them. */
    private static final String[][] TEXT_FIELDS = {{"customerName", "customerName"}, {"contact", "contact"},
            {"applicationTime", "applicationTime"}, {"doorTime", "doorTime"}, {"addressNo", "address"},
            {"remarks", "remarks"}, {"serviceReport", "serviceReport"}};

    private OssOrderRoutes() {
    }

    static void install(StandInServer s) {
        s.route("oss", "/postOssEngineerList", r -> guard(s, r, () -> engineerList(s, r)));
        s.route("oss", "/postOssAddWorkOrder", r -> guard(s, r, () -> addOrEditOrder(s, r)));
    }

    private static JsonObject guard(StandInServer s, StandInServer.Request r, Supplier<JsonObject> answer) {
        JsonObject u = s.sessionUser(r);
        if (u != null && !"oss".equals(str(u, "kind"))) {
            return StandInServer.result(22, "not an operator", null);
        }
        return answer.get();
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int num(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonArray list(StandInServer s, String key) {
        if (!s.data().has(key)) {
            s.data().add(key, new JsonArray());
        }
        return s.data().getAsJsonArray(key);
    }

    private static JsonObject byId(StandInServer s, String key, String id) {
        for (JsonElement e : list(s, key)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The engineers of the role asked for (all without one) and all service companies. */
    private static JsonObject engineerList(StandInServer s, StandInServer.Request r) {
        int role = num(String.valueOf(r.param("role")), -1);
        JsonArray users = new JsonArray();
        for (JsonElement e : list(s, "ossEngineers")) {
            JsonObject engineer = e.getAsJsonObject();
            if (role == -1 || engineer.get("role").getAsInt() == role) {
                JsonObject row = new JsonObject();
                row.add("id", engineer.get("id"));
                row.add("name", engineer.get("name"));
                row.add("jobId", engineer.get("jobId"));
                users.add(row);
            }
        }
        JsonArray companies = new JsonArray();
        for (JsonElement e : list(s, "ossCompanies")) {
            JsonObject company = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", company.get("id"));
            row.add("companyName", company.get("companyName"));
            companies.add(row);
        }
        JsonObject obj = new JsonObject();
        obj.add("userList", users);
        obj.add("authorizedServiceProvidersList", companies);
        return StandInServer.result(1, "", obj);
    }

    private static JsonObject addOrEditOrder(StandInServer s, StandInServer.Request r) {
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) {
            return StandInServer.result(0, "title is empty", null);
        }
        int orderId = num(String.valueOf(r.param("workOrderId")), 0);
        if (orderId != 0) {
            return editOrder(s, r, orderId);
        }
        return newOrder(s, r, "2".equals(r.param("selectType")), r.param("workerPd"));
    }

    /** A new order given to the receivers ("id_id_": engineers, or companies when company). */
    static JsonObject newOrder(StandInServer s, StandInServer.Request r, boolean company, String workerPd) {
        List<JsonObject> receivers = new ArrayList<>();
        for (String id : String.valueOf(workerPd).split("_")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonObject receiver = byId(s, company ? "ossCompanies" : "ossEngineers", id);
            if (receiver == null) {
                return StandInServer.result(0, "receiver not found", null);
            }
            receivers.add(receiver);
        }
        if (receivers.isEmpty()) {
            return StandInServer.result(0, "receiver not found", null);
        }
        JsonObject o = FlowRoutes.newWorkOrder(s);
        o.addProperty("status", 2);
        o.addProperty("score", 0);
        o.addProperty("selectType", company ? 2 : 1);
        o.addProperty("workerPd", workerPd);
        o.addProperty("authorized", num(String.valueOf(r.param("authorized")), 0));
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        for (JsonObject receiver : receivers) {
            names.add(str(receiver, company ? "companyName" : "name"));
            phones.add(str(receiver, "phone"));
        }
        if (company) {
            o.addProperty("authorizedServiceProviderName", String.join(",", names));
        } else {
            o.addProperty("engineerName", String.join(",", names));
            o.addProperty("engineerphone", String.join(",", phones));
        }
        setFields(o, r);
        return StandInServer.result(1, "", null);
    }

    /** Changes the fields the request names on the order with this id and number. */
    private static JsonObject editOrder(StandInServer s, StandInServer.Request r, int orderId) {
        JsonObject o = byId(s, "workOrders", String.valueOf(orderId));
        if (o == null || str(o, "serverType").equals("1")
                || (r.param("workOrder") != null && !r.param("workOrder").equals(str(o, "workOrder")))) {
            return StandInServer.result(0, "work order not found", null);
        }
        setFields(o, r);
        return StandInServer.result(1, "", null);
    }

    private static void setFields(JsonObject o, StandInServer.Request r) {
        o.addProperty("title", r.param("title").trim());
        for (String field : new String[]{"serviceType", "groupId"}) {
            if (r.param(field) != null) {
                o.addProperty(field, num(r.param(field), 0));
            }
        }
        for (String[] field : TEXT_FIELDS) {
            if (r.param(field[0]) != null) {
                o.addProperty(field[1], r.param(field[0]));
            }
        }
    }
}
