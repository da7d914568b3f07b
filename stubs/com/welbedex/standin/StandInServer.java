// Stand-in for the app's remote servers (the user's server, the operations host and the smart-home
// hosts): one local HTTP server that the JVM's proxy settings send every http request to.
package com.welbedex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Answers by host kind ("user", "oss" or "smarthome", from the data file's "hosts") and path, from
 * the data file loaded at start and kept in memory; what the app sets or adds is stored there.
 * Logins open a session (cookie SESSION) that later requests are answered for.
 */
public final class StandInServer {

    /** The data file, relative to the project root (the working directory of tests and the start). */
    public static final String DATA_FILE = "stubs/com/welbedex/standin/standin-data.json";

    public interface Route {
        /** A JsonElement, a String sent as it is, or a byte[] sent as it is. */
        Object answer(Request request) throws Exception;
    }

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        /** Query and form parameters. */
        public final Map<String, String> params;
        public final String body;
        /** The account name of the request's session, or null. */
        public final String account;
        final List<String> setCookies = new ArrayList<>();

        Request(String method, String host, String path, Map<String, String> params, String body,
                String account) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.body = body;
            this.account = account;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The body parsed as a JSON object, or an empty object. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + params;
        }
    }

    private static StandInServer sInstance;

    private final HttpServer mHttp;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, String> mSessions = new HashMap<>();
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<>());
    private JsonObject mData;

    /** Starts the server once per JVM and points the JVM's http proxy at it. */
    public static synchronized StandInServer start() {
        if (sInstance == null) {
            try {
                sInstance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sInstance.port()));
        // Requests to loopback addresses (tests with their own server) still go direct.
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return sInstance;
    }

    private StandInServer() throws IOException {
        load();
        LoginRoutes.install(this);
        PlantRoutes.install(this);
        DeviceRoutes.install(this);
        RegisterRoutes.install(this);
        PlantEditRoutes.install(this);
        InverterRoutes.install(this);
        MessageRoutes.install(this);
        SmartHomeRoutes.install(this);
        OssRoutes.install(this);
        ToolRoutes.install(this);
        TigoRoutes.install(this);
        TlxRoutes.install(this);
        MixRoutes.install(this);
        StorageRoutes.install(this);
        FlowRoutes.install(this);
        SmartDeviceRoutes.install(this);
        SceneRoutes.install(this);
        AirRoutes.install(this);
        OssSetRoutes.install(this);
        OssOrderRoutes.install(this);
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mHttp.createContext("/", this::handle);
        mHttp.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StandInServer");
            t.setDaemon(true);
            return t;
        }));
        mHttp.start();
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** Reloads the data file and forgets sessions and seen requests. */
    public synchronized void reset() {
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mSessions.clear();
        mRequests.clear();
    }

    /** The data file, then each file in data/ merged in: lists add their items, objects their keys. */
    private void load() throws IOException {
        mData = read(Paths.get(DATA_FILE));
        java.nio.file.Path more = Paths.get(DATA_FILE).resolveSibling("data");
        if (!Files.isDirectory(more)) {
            return;
        }
        List<java.nio.file.Path> files = new ArrayList<>();
        try (java.util.stream.Stream<java.nio.file.Path> list = Files.list(more)) {
            list.filter(f -> f.toString().endsWith(".json")).sorted().forEach(files::add);
        }
        for (java.nio.file.Path f : files) {
            JsonObject part = read(f);
            for (String key : part.keySet()) {
                JsonElement have = mData.get(key);
                JsonElement add = part.get(key);
                if (have != null && have.isJsonArray() && add.isJsonArray()) {
                    have.getAsJsonArray().addAll(add.getAsJsonArray());
                } else if (have != null && have.isJsonObject() && add.isJsonObject()) {
                    for (String k : add.getAsJsonObject().keySet()) {
                        have.getAsJsonObject().add(k, add.getAsJsonObject().get(k));
                    }
                } else {
                    mData.add(key, add);
                }
            }
        }
    }

    private static JsonObject read(java.nio.file.Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The live data; hold the server's lock while changing it. */
    public JsonObject data() {
        return mData;
    }

    /** The requests seen since the start or the last reset. */
    public List<Request> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The last request to the path (of any host), or null. */
    public Request lastRequest(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void route(String hostKind, String path, Route route) {
        mRoutes.put(hostKind + " " + path, route);
    }

    /** "oss", "smarthome" or "user" for a host name (without port). */
    public String hostKind(String host) {
        JsonObject hosts = mData.getAsJsonObject("hosts");
        for (String kind : hosts.keySet()) {
            for (JsonElement h : hosts.getAsJsonArray(kind)) {
                if (h.getAsString().equalsIgnoreCase(host)) {
                    return kind;
                }
            }
        }
        return "user";
    }

    // --- data helpers for the routes ---

    public JsonObject user(String accountName) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("accountName").getAsString().equalsIgnoreCase(accountName)) {
                return u;
            }
        }
        return null;
    }

    /** The account if the password matches, given as it is or as its lower-case hex MD5. */
    public JsonObject checkPassword(String accountName, String password) {
        JsonObject u = accountName == null ? null : user(accountName);
        if (u == null || password == null) {
            return null;
        }
        String real = u.get("password").getAsString();
        return real.equals(password) || md5(real).equalsIgnoreCase(password) ? u : null;
    }

    public JsonObject plant(int id) {
        for (JsonElement e : mData.getAsJsonArray("plants")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> plantsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        if (user != null && user.has("plants")) {
            for (JsonElement id : user.getAsJsonArray("plants")) {
                JsonObject p = plant(id.getAsInt());
                if (p != null) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    /** The smart-home account's cloud devices as the cloud SDK's stand-in learns them at sign-in: devId, name, dps. */
    public synchronized List<JsonObject> cloudDevices(String accountName) {
        return SmartDeviceRoutes.cloudDevices(this, accountName);
    }

    /** Opens a session for the account; its cookie goes with the answer. */
    public void openSession(Request request, String accountName) {
        String token = UUID.randomUUID().toString();
        synchronized (this) {
            mSessions.put(token, accountName);
        }
        request.setCookies.add("SESSION=" + token + "; Path=/");
    }

    /** The session's account, or null when the request has none. */
    public JsonObject sessionUser(Request request) {
        return request.account == null ? null : user(request.account);
    }

    public static JsonObject result(int result, String msg, JsonElement obj) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        if (obj != null) {
            o.add("obj", obj);
        }
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- HTTP ---

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String answer = null;
        byte[] binary = null;
        Request request = null;
        try {
            request = read(ex);
            String key = hostKind(request.host) + " " + request.path;
            Route route = mRoutes.get(key);
            // A route key ending in "/*" answers every path under it.
            for (int i = key.lastIndexOf('/'); route == null && i > 0; i = key.lastIndexOf('/', i - 1)) {
                route = mRoutes.get(key.substring(0, i) + "/*");
            }
            if (route == null) {
                status = 404;
                answer = result(0, "no such path: " + request.host + request.path, null).toString();
            } else {
                Object out;
                synchronized (this) {
                    out = route.answer(request);
                }
                if (out instanceof byte[]) {
                    binary = (byte[]) out;
                } else {
                    answer = out instanceof String ? (String) out : new Gson().toJson((JsonElement) out);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = result(0, String.valueOf(e), null).toString();
        }
        byte[] bytes = binary != null ? binary : answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", binary != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        if (request != null) {
            // Seen once answered, so that a test waiting for the request finds what it changed.
            mRequests.add(request);
            for (String c : request.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = uri.getHost();
        }
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            body = buf.toString("UTF-8");
        }
        Map<String, String> params = new LinkedHashMap<>();
        decode(uri.getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, params);
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
        }
        String account = null;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith("SESSION=")) {
                    synchronized (this) {
                        account = mSessions.get(p.substring("SESSION=".length()));
                    }
                }
            }
        }
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        return new Request(ex.getRequestMethod(), host, path, params, body, account);
    }

    /** Text parts as parameters; a file part gives its file name. */
    private static void multipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(name.group(1), file.find() ? file.group(1) : value);
        }
    }

    private static void decode(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
