// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
// (JDK HttpServer + Gson) that keeps what the app sends in memory and answers each MyUrl endpoint
// from the request and what it holds, in the envelope the app's beans read:
// {"code":1,"msg":"…","data":…}; code 1 = success, 401 = the session has ended.
// Records only other parties create (companies, outlets, shippers' orders, …) come from seed.json and
// seed/<area>.json; each area's routes are in its *Routes file, with the helpers they share here.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** Path of the api under the site root, as MyUrl.BaseUrl has it. */
    public static final String API = "/public/index.php/api/";

    /** One endpoint: answers from the request's form fields (and uploaded files) and the store. */
    public interface Route {
        Object handle(Request request) throws Failure;
    }

    /** A request as the routes see it: form fields, uploaded files, and the session's user. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Map<String, Object> user;

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /** The session user's id, as the records' user_id fields hold it. */
        public String userId() {
            return str(user.get("id"));
        }
    }

    /** Ends a request with another code than 1 and a message for the user. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Failure(String msg) {
            this(0, msg);
        }
    }

    /** Records by table name; each record a JSON-like map. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /** Session tokens → user record. */
    public final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by their path under the site root. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private HttpServer http;
    private int nextId = 1000;

    /** Starts on 127.0.0.1 and a free port, with the seed data loaded and every route registered. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.loadSeed("seed.json");
        UserRoutes.register(s);
        CertRoutes.register(s);
        WaybillRoutes.register(s);
        WaybillListRoutes.register(s);
        TripRoutes.register(s);
        OrderRoutes.register(s);
        CargoRoutes.register(s);
        QuoteRoutes.register(s);
        FinanceRoutes.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** Points the app's three base addresses (MyUrl reads these when it is first loaded) here. */
    public void useForApp() {
        System.setProperty("udao.baseUrl", site() + API.substring(1));
        System.setProperty("udao.fileBaseUrl", site() + "public/");
        System.setProperty("udao.fileBaseUrl1", site());
    }

    public String site() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint that needs a logged-in session (path as after MyUrl.BaseUrl). */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    /** Registers an endpoint that anyone may call (login, register, SMS code …). */
    public void openRoute(String path, Route r) {
        routes.put(path, r);
        open.put(path, true);
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of a table whose field equals the value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    /** The first record of a table whose field equals the value; else the request fails with the message. */
    public Map<String, Object> find(String table, String field, Object value, String missing) throws Failure {
        Map<String, Object> r = find(table, field, value);
        if (r == null) {
            throw new Failure(missing);
        }
        return r;
    }

    /** The session user's records of a table (user_id = the user's id), in the table's order. */
    public List<Map<String, Object>> mine(String table, Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (req.userId().equals(str(r.get("user_id")))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Whether a waybill is signed for: state 7 (the app's labels: 1 录入 … 7 已签收). */
    public static boolean signed(Map<String, Object> waybill) {
        return "7".equals(str(waybill.get("state")));
    }

    /** A stored value as the app's text fields read it: whole numbers (Gson reads them as doubles) without ".0", null as "". */
    public static String str(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
            return String.valueOf(((Number) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    /** A stored or sent number; empty or not a number is 0. */
    public static BigDecimal num(Object v) {
        try {
            return new BigDecimal(str(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount as text: without trailing zeros ("0", "12.5"). */
    public static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    /** A sent amount of money: positive, at most two decimals; else the request fails with the message. */
    public static BigDecimal amount(String text, String msg) throws Failure {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() > 0 && v.scale() <= 2) {
                return v;
            }
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new Failure(msg);
    }

    /** Straight-line km between two points given as text (lat, lng), or -1 when either is unknown. */
    public static double km(String lat1, String lng1, String lat2, String lng2) {
        if (lat1.isEmpty() || lng1.isEmpty() || lat2.isEmpty() || lng2.isEmpty()) {
            return -1;
        }
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** One page of a list as the request asks: page from 1 (below 1 = the first), num (or limit) a page; all when absent. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        String size = req.get("num").isEmpty() ? req.get("limit") : req.get("num");
        int n = size.isEmpty() ? all.size() : Integer.parseInt(size);
        int from = Math.min(all.size(), (Math.max(1, num(req.get("page")).intValue()) - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** {"data": rows}, how most of the app's list beans read a list. */
    public static Map<String, Object> data(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return data;
    }

    /** Adds the tables of a seed data file (beside this class) to the store. */
    public void loadSeed(String file) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(file)) {
            if (in == null) {
                return;
            }
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {
                    }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                table(e.getKey()).addAll(e.getValue());
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (uploads.containsKey(path.substring(1))) {
            send(ex, 200, uploads.get(path.substring(1)), "application/octet-stream");
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Route route = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
        if (route == null) {
            send(ex, 404, ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        Request req = new Request();
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String token = req.params.containsKey("token") ? req.params.get("token") : ex.getRequestHeaders().getFirst("token");
        req.user = token == null ? null : sessions.get(token);
        try {
            if (req.user == null && !open.containsKey(path.substring(API.length()))) {
                throw new Failure(401, "请先登录");
            }
            Object data;
            synchronized (this) {
                data = route.handle(req);
            }
            reply.put("code", 1);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Failure f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", null);
        }
        send(ex, 200, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                req.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
