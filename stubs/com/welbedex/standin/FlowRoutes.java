// Stand-in for the app's servers: data-plan renewal, payment orders and service work orders.
package com.welbedex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * All but the renewal notice on the operations host, which end users reach without their login session: requests name
 * the account (username / serverName / customerName) or the order they are about, and an account
 * or order that the data does not hold is refused (result 0).
 * Renewal: the data's "flowRenew" gives the price and the dataloggers with a SIM card
 * ("simDataloggers", simRenewFee 1; their plans end on the dates in "simExpiry"); any other known datalogger (in "dataloggers" or reporting for
 * a plant) has simRenewFee 0. Orders ("flowOrders") have status 0 payment failed, 1 paid, 2
 * awaiting payment, 3 cancelled; no payment app answers here, so a new order stays at 2 until a
 * payment result reports success (WeChat errCode 0, Alipay 9000) or failure (-1, 4000).
 * Work orders ("workOrders"): serverType 1 is a customer question (replies kept in "replies"),
 * anything else a service work order (status 1 to 5); a rating is taken at status 5 only.
 */
final class FlowRoutes {
    private static final int PAGE_SIZE = 10;

    private FlowRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user", "/postGetFlowTips", r -> flowTips(s, r));
        s.route("oss", "/postRenewConfig", r -> renewConfig(s));
        s.route("oss", "/postDatalogSnExist", r -> datalogSnExist(s, r));
        s.route("oss", "/postPayNewRequest", r -> payNewRequest(s, r));
        s.route("oss", "/postPayResult", r -> payResult(s, r));
        s.route("oss", "/postupdateStatus", r -> updateStatus(s, r));
        s.route("oss", "/postPayOrderList", r -> payOrderList(s, r));
        s.route("oss", "/postServerWorkOrderPage", r -> workOrderPage(s, r));
        s.route("oss", "/postServerWorkOrderDetails", r -> workOrderDetails(s, r));
        s.route("oss", "/postServerWorkOrderAppraise", r -> workOrderAppraise(s, r));
        s.route("oss", "/postOssCustomerAddWorkOrder", r -> addWorkOrder(s, r));
        s.route("oss", "/postOssReplyQuestion", r -> replyQuestion(s, r));
    }

    // --- data ---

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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject renew(StandInServer s) {
        return s.data().getAsJsonObject("flowRenew");
    }

    private static JsonArray list(StandInServer s, String key) {
        if (!s.data().has(key)) {
            s.data().add(key, new JsonArray());
        }
        return s.data().getAsJsonArray(key);
    }

    /** The end-user account the request names, or null. */
    private static JsonObject customer(StandInServer s, String accountName) {
        JsonObject u = accountName == null || accountName.isEmpty() ? null : s.user(accountName);
        return u != null && !"oss".equals(str(u, "kind")) ? u : null;
    }

    /** Every value of a repeated form field, in order (the request's params keep the last one). */
    private static List<String> values(StandInServer.Request r, String name) {
        List<String> out = new ArrayList<>();
        if (r.body == null) {
            return out;
        }
        for (String pair : r.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    if (name.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                        out.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    /** The user's dataloggers: those its plants' devices report through and the plants' own lists. */
    private static Set<String> dataloggersOf(StandInServer s, JsonObject user) {
        Set<String> sns = new LinkedHashSet<>();
        for (JsonObject p : s.plantsOf(user)) {
            if (p.has("devices")) {
                for (JsonElement d : p.getAsJsonArray("devices")) {
                    String sn = str(d.getAsJsonObject(), "datalog");
                    if (!sn.isEmpty()) {
                        sns.add(sn);
                    }
                }
            }
            if (p.has("dataloggers")) {
                for (JsonElement d : p.getAsJsonArray("dataloggers")) {
                    sns.add(d.getAsString());
                }
            }
        }
        return sns;
    }

    private static boolean knownDatalogger(StandInServer s, String sn) {
        if (s.data().has("dataloggers")) {
            for (JsonElement e : s.data().getAsJsonArray("dataloggers")) {
                if (str(e.getAsJsonObject(), "sn").equalsIgnoreCase(sn)) {
                    return true;
                }
            }
        }
        for (JsonElement e : s.data().getAsJsonArray("plants")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("devices")) {
                for (JsonElement d : p.getAsJsonArray("devices")) {
                    if (str(d.getAsJsonObject(), "datalog").equalsIgnoreCase(sn)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean renewable(StandInServer s, String sn) {
        for (JsonElement e : renew(s).getAsJsonArray("simDataloggers")) {
            if (e.getAsString().equalsIgnoreCase(sn)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject loggerItem(StandInServer s, String sn) {
        JsonObject o = new JsonObject();
        o.addProperty("datalogSn", sn);
        o.addProperty("simRenewFee", renewable(s, sn) ? 1 : 0);
        return o;
    }

    private static JsonObject order(StandInServer s, String orderId) {
        for (JsonElement e : list(s, "flowOrders")) {
            if (str(e.getAsJsonObject(), "welbedexOrderId").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject workOrder(StandInServer s, String field, String value) {
        for (JsonElement e : list(s, "workOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    // --- renewal and payment ---

    private static JsonObject renewConfig(StandInServer s) {
        JsonObject o = new JsonObject();
        o.add("flowPrice", renew(s).get("flowPrice"));
        o.add("defaultCourier", renew(s).get("defaultCourier"));
        return StandInServer.result(1, "", o);
    }

    /**
     * The overview's renewal notice: the signed-in user's SIM dataloggers whose plan (the data's
     * "simExpiry") ends within a month or has ended; its appCode, the latest such end as yyyyMMdd,
     * lets the app show a notice once. result 0 when none is due.
     */
    private static JsonObject flowTips(StandInServer s, StandInServer.Request r) {
        JsonObject user = s.sessionUser(r);
        JsonObject expiry = renew(s).getAsJsonObject("simExpiry");
        if (user == null || expiry == null) {
            return StandInServer.result(0, "", null);
        }
        String due = java.time.LocalDate.now().plusMonths(1).toString();
        String last = "";
        StringBuilder content = new StringBuilder();
        for (String sn : dataloggersOf(s, user)) {
            String end = str(expiry, sn);
            if (renewable(s, sn) && !end.isEmpty() && end.compareTo(due) <= 0) {
                content.append(content.length() > 0 ? "<br>" : "").append("The data plan of ").append(sn)
                        .append(" ends on ").append(end).append('.');
                last = end.compareTo(last) > 0 ? end : last;
            }
        }
        if (last.isEmpty()) {
            return StandInServer.result(0, "", null);
        }
        JsonObject jump = new JsonObject();
        jump.addProperty("buttonName", "Renew");
        jump.addProperty("type", "1");
        jump.addProperty("webUrl", "");
        JsonObject o = new JsonObject();
        o.addProperty("appCode", Integer.parseInt(last.replace("-", "")));
        o.addProperty("title", "Data plan renewal");
        o.addProperty("content", content.toString());
        o.addProperty("imageUrl", "");
        o.addProperty("jumpType", 1);
        o.add("jumpObj", jump);
        return StandInServer.result(1, "", o);
    }

    /**
     * With an account: its dataloggers. With serials (datalogOldList): each of them, every one of
     * which must be known.
     */
    private static JsonObject datalogSnExist(StandInServer s, StandInServer.Request r) {
        JsonArray out = new JsonArray();
        String username = r.param("username");
        if (username != null) {
            JsonObject u = customer(s, username);
            if (u == null) {
                return StandInServer.result(0, "account not found", null);
            }
            for (String sn : dataloggersOf(s, u)) {
                out.add(loggerItem(s, sn));
            }
        }
        for (String sn : values(r, "datalogOldList")) {
            if (!knownDatalogger(s, sn)) {
                return StandInServer.result(0, "Datalogger " + sn + " does not exist", null);
            }
            out.add(loggerItem(s, sn));
        }
        return StandInServer.result(1, "", out);
    }

    /** Pay details as the payment app takes them: WeChat's request fields, or Alipay's order string. */
    private static JsonElement payDetails(String orderId, int type, String money) {
        // This stub's WeChat fields would not start a payment: the sign is an MD5 of order number
        // and amount, while WeChat Pay accepts only a request signed with the merchant's key over
        // the sorted fields.
        if (type == 1) {
            JsonObject o = new JsonObject();
            o.addProperty("appid", "YOUR_WX_APP_ID");
            o.addProperty("partnerid", "YOUR_WX_PARTNER_ID");
            o.addProperty("prepayid", "wx" + orderId);
            o.addProperty("noncestr", StandInServer.md5(orderId).substring(0, 16));
            o.addProperty("timestrap", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("sign", StandInServer.md5(orderId + money).toUpperCase(Locale.ROOT));
            return o;
        }
        // The Alipay SDK needs a signed order string with sign, sign_type and biz_content; this
        // one has none of them, so it cannot start a real payment.
        return new com.google.gson.JsonPrimitive("app_id=YOUR_APP_ID&method=alipay.trade.app.pay&out_trade_no="
                + orderId + "&total_amount=" + money);
    }

    /** A new order awaiting payment for renewable dataloggers; msg carries the order number. */
    private static JsonObject payNewRequest(StandInServer s, StandInServer.Request r) {
        JsonObject u = customer(s, r.param("username"));
        if (u == null) {
            return StandInServer.result(0, "account not found", null);
        }
        String datalog = r.param("datalog") == null ? "" : r.param("datalog");
        if (datalog.trim().isEmpty()) {
            return StandInServer.result(0, "no datalogger", null);
        }
        for (String sn : datalog.split(",")) {
            if (!knownDatalogger(s, sn.trim()) || !renewable(s, sn.trim())) {
                return StandInServer.result(0, "Datalogger " + sn.trim() + " cannot be renewed", null);
            }
        }
        int type = num(String.valueOf(r.param("type")), -1);
        if (type != 0 && type != 1) {
            return StandInServer.result(0, "unknown payment type", null);
        }
        String orderId = "FL" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%02d", list(s, "flowOrders").size() % 100);
        boolean invoice = "1".equals(r.param("haveInvoice"));
        JsonObject o = new JsonObject();
        o.addProperty("welbedexOrderId", orderId);
        o.addProperty("username", str(u, "accountName"));
        o.addProperty("datalogSn", datalog);
        o.addProperty("year", r.param("year"));
        o.addProperty("money", r.param("money"));
        o.addProperty("pay_type", type);
        o.addProperty("status", 2);
        o.addProperty("gmt_create", now());
        o.addProperty("billingStatus", "0");
        for (String[] f : new String[][]{{"invoiceName", "invoiceName"}, {"invoiceNum", "invoiceNum"},
                {"invoicePhone", "invoicePhone"}, {"invoiceAddr", "invoiceAddr"}, {"remark", "remark"},
                {"recipients", "recipients"}}) {
            o.addProperty(f[0], invoice && r.param(f[1]) != null ? r.param(f[1]) : "");
        }
        o.addProperty("expressDeliveryComany", invoice ? str(renew(s), "defaultCourier") : "");
        o.addProperty("expressDeliveryId", "");
        o.addProperty("failureDatalog", "");
        list(s, "flowOrders").add(o);
        return StandInServer.result(1, orderId, payDetails(orderId, type, r.param("money")));
    }

    /** The payment app's answer as the app reports it; a cancel leaves the order awaiting payment. */
    private static JsonObject payResult(StandInServer s, StandInServer.Request r) {
        JsonObject o = order(s, String.valueOf(r.param("welbedexOrderId")));
        if (o == null) {
            return StandInServer.result(0, "order not found", null);
        }
        String status = String.valueOf(r.param("status"));
        o.addProperty("payReport", status);
        if (o.get("status").getAsInt() == 2) {
            if ("0".equals(status) || "9000".equals(status)) {
                o.addProperty("status", 1);
            } else if ("-1".equals(status) || "4000".equals(status)) {
                o.addProperty("status", 0);
            }
        }
        return StandInServer.result(1, "", null);
    }

    /** kind 0 cancels an order awaiting payment; kind 1 pays it again with the type given. */
    private static JsonObject updateStatus(StandInServer s, StandInServer.Request r) {
        JsonObject o = order(s, String.valueOf(r.param("welbedexOrderId")));
        if (o == null) {
            return StandInServer.result(0, "order not found", null);
        }
        if (o.get("status").getAsInt() != 2) {
            return StandInServer.result(0, "The order is not awaiting payment", null);
        }
        if ("0".equals(r.param("kind"))) {
            o.addProperty("status", 3);
            return StandInServer.result(1, "Order cancelled", null);
        }
        int type = num(String.valueOf(r.param("type")), -1);
        if (type != 0 && type != 1) {
            return StandInServer.result(0, "unknown payment type", null);
        }
        o.addProperty("pay_type", type);
        return StandInServer.result(1, str(o, "welbedexOrderId"), payDetails(str(o, "welbedexOrderId"), type, str(o, "money")));
    }

    private static JsonObject payOrderList(StandInServer s, StandInServer.Request r) {
        JsonObject u = customer(s, r.param("username"));
        if (u == null) {
            return StandInServer.result(0, "account not found", null);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : list(s, "flowOrders")) {
            if (str(e.getAsJsonObject(), "username").equalsIgnoreCase(str(u, "accountName"))) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        return StandInServer.result(1, "", StandInServer.array(mine));
    }

    // --- work orders ---

    /** The customer's work orders and questions, filtered by status (-1 all) and title, a page at a time. */
    private static JsonObject workOrderPage(StandInServer s, StandInServer.Request r) {
        JsonObject u = customer(s, r.param("serverName"));
        if (u == null) {
            return StandInServer.result(0, "account not found", null);
        }
        int status = num(String.valueOf(r.param("status")), -1);
        String title = r.param("title") == null ? "" : r.param("title").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(s, "workOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "customerName").equalsIgnoreCase(str(u, "accountName"))
                    && (status == -1 || o.get("status").getAsInt() == status)
                    && str(o, "title").toLowerCase(Locale.ROOT).contains(title)) {
                found.add(0, o);
            }
        }
        int pages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.min(Math.max(1, num(String.valueOf(r.param("page")), 1)), pages);
        JsonObject pager = new JsonObject();
        pager.addProperty("offset", page);
        pager.addProperty("pages", pages);
        pager.addProperty("total", found.size());
        pager.add("datas", StandInServer.array(found.subList((page - 1) * PAGE_SIZE,
                Math.min(found.size(), page * PAGE_SIZE))));
        JsonObject obj = new JsonObject();
        obj.add("pager", pager);
        return StandInServer.result(1, "", obj);
    }

    private static JsonObject workOrderDetails(StandInServer s, StandInServer.Request r) {
        JsonObject o = workOrder(s, "id", String.valueOf(r.param("workId")));
        if (o == null || str(o, "serverType").equals("1")) {
            return StandInServer.result(0, "work order not found", null);
        }
        return StandInServer.result(1, "", o);
    }

    private static JsonObject workOrderAppraise(StandInServer s, StandInServer.Request r) {
        JsonObject o = workOrder(s, "id", String.valueOf(r.param("workId")));
        if (o == null || str(o, "serverType").equals("1")) {
            return StandInServer.result(0, "work order not found", null);
        }
        int score = num(String.valueOf(r.param("score")), 0);
        if (o.get("status").getAsInt() != 5 || score < 1 || score > 5) {
            return StandInServer.result(0, "The work order cannot be rated", null);
        }
        o.addProperty("score", score);
        o.addProperty("proposal", r.param("appraise") == null ? "" : r.param("appraise"));
        return StandInServer.result(1, "", null);
    }

    /** A new service work order with the next id and its number "GD" + date + id, in "workOrders". */
    static JsonObject newWorkOrder(StandInServer s) {
        int id = 300;
        for (JsonElement e : list(s, "workOrders")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("serverType", 2);
        o.addProperty("workOrder", "GD" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + String.format(Locale.US, "%05d", id));
        list(s, "workOrders").add(o);
        return o;
    }

    /**
     * A customer's new work order, waiting to be assigned (status 1). An operator's order for a
     * customer names its receivers in "id" ("id_id_", type 2 a company) and goes to them as on the
     * dispatchers' endpoint (OssOrderRoutes).
     */
    private static JsonObject addWorkOrder(StandInServer s, StandInServer.Request r) {
        for (String field : new String[]{"title", "contact", "doorTime"}) {
            if (r.param(field) == null || r.param(field).trim().isEmpty()) {
                return StandInServer.result(0, field + " is empty", null);
            }
        }
        String receivers = r.param("id");
        if (receivers != null && !receivers.isEmpty()) {
            return OssOrderRoutes.newOrder(s, r, "2".equals(r.param("type")), receivers);
        }
        JsonObject u = customer(s, r.param("customerName"));
        if (u == null) {
            return StandInServer.result(0, "account not found", null);
        }
        JsonObject o = newWorkOrder(s);
        o.addProperty("customerName", str(u, "accountName"));
        o.addProperty("title", r.param("title"));
        o.addProperty("serviceType", num(String.valueOf(r.param("serviceType")), 1));
        o.addProperty("groupId", num(String.valueOf(r.param("groupId")), 0));
        o.addProperty("status", 1);
        o.addProperty("contact", r.param("contact"));
        o.addProperty("applicationTime", r.param("applicationTime"));
        o.addProperty("doorTime", r.param("doorTime"));
        o.addProperty("address", r.param("addressNo"));
        o.addProperty("remarks", r.param("remarks"));
        o.addProperty("score", 0);
        return StandInServer.result(1, "", null);
    }

    private static JsonObject replyQuestion(StandInServer s, StandInServer.Request r) {
        JsonObject q = workOrder(s, "questionId", String.valueOf(r.param("questionId")));
        String message = r.param("message");
        if (q == null) {
            return StandInServer.result(0, "question not found", null);
        }
        if (message == null || message.trim().isEmpty()) {
            return StandInServer.result(0, "message is empty", null);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", r.param("userId"));
        reply.addProperty("message", message);
        reply.addProperty("time", now());
        if (!q.has("replies")) {
            q.add("replies", new JsonArray());
        }
        q.getAsJsonArray("replies").add(reply);
        q.addProperty("lastTime", str(reply, "time").substring(0, 16));
        return StandInServer.result(1, "", null);
    }
}
