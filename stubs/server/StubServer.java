// Stands in for the app's back end (the API behind Builder.getUrl(), its H5 hosts and its upload hosts), which can't
// be had here: a small HTTP server on 127.0.0.1 that keeps its records in memory (seeded from stubs/server/data) and
// answers the app's POST endpoints in the envelope WwdzObserver parses. Start: server.StubServer.start() (in-process,
// returns the base URL and sets the system property wwdz.server that Builder reads) or
// `java -cp target/classes:<gson> server.StubServer [port] [dataDir]`.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The system property Builder.getStubUrl() reads: the base URL of the running stand-in. */
    public static final String PROPERTY = "wwdz.server";
    /** Envelope codes: success (Codes.SUCCESS), token missing or invalid, business refusal. */
    public static final int OK = 1001, TOKEN_INVALID = 1000, REFUSED = 2001;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static StubServer running;

    public final String base;
    public final Store db;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded files by name, served back under /files/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: answered as {code, message, success:false}. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db = new Store(dataDir, base);
        Api.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + base + ", data from " + dataDir);
    }

    /** Starts the stand-in once per process (on a free port) and points the app at it; returns its base URL. */
    public static synchronized String start() {
        if (running == null) {
            start(0, null);
        }
        // each Robolectric sandbox has its own copy of this class: the property names the server of the caller's copy
        System.setProperty(PROPERTY, running.base);
        return running.base;
    }

    /** Starts the stand-in if needed and puts its records back to the data files' (for a test's fresh start). */
    public static synchronized String reset() {
        String base = start();
        try {
            synchronized (running.db) {
                running.db.load();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return base;
    }

    /** Starts a stand-in on the given port (0: a free one) with its records from dataDir (null: stubs/server/data). */
    public static synchronized StubServer start(int port, Path dataDir) {
        try {
            StubServer s = new StubServer(port, dataDir != null ? dataDir : findData());
            running = s;
            System.setProperty(PROPERTY, s.base);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized StubServer get() {
        start();
        return running;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Paths.get(args[1]) : null);
    }

    /** The last SMS code sent to a phone (also printed in the log). */
    public static String smsCode(String phone) {
        StubServer s = get();
        synchronized (s.db) { // the server's threads write it under this lock
            return s.db.sms.get(phone);
        }
    }

    /** A test's own call: marks a pay order paid, so pay results and deposits read as paid. */
    public static void setPaid(String payId) {
        Api.paid(get().db, payId);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    private static Path findData() {
        String p = System.getProperty("wwdz.server.data");
        if (p != null) {
            return Paths.get(p);
        }
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.isDirectory(d.resolve("stubs/server/data"))) {
                return d.resolve("stubs/server/data");
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dwwdz.server.data");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Req r = new Req(this, path, ex.getRequestHeaders().getFirst("kl_token"), ex.getRequestHeaders().getFirst("Authorization"));
            if (type != null && type.startsWith("multipart/")) {
                r.upload = Multipart.parse(body, type);
            } else {
                r.p = params(new String(body, StandardCharsets.UTF_8));
            }
            Handler h = routes.get(path);
            if (h == null) {
                // the live and message calls are known by their method name
                h = routes.get("*/" + path.substring(path.lastIndexOf('/') + 1));
            }
            JsonObject env = new JsonObject();
            if (h == null) {
                env = envelope(404, "no such api: " + path, null, path);
            } else {
                try {
                    Object data;
                    synchronized (db) {
                        data = h.handle(r);
                    }
                    if (data instanceof JsonObject && ((JsonObject) data).has("__raw")) {
                        env = ((JsonObject) data).getAsJsonObject("__raw");
                    } else {
                        env = envelope(OK, "成功", GSON.toJsonTree(data), path);
                    }
                } catch (Fail f) {
                    env = envelope(f.code, f.getMessage(), null, path);
                }
            }
            log("POST " + path + " " + r.p + " -> " + env.get("code") + " " + brief(env));
            // the gateway's headers: its clock (the app signs with it) and the remote config's version
            ex.getResponseHeaders().set("Kl_server_time", String.valueOf(System.currentTimeMillis()));
            synchronized (db) { // not while reset() reloads the records
                ex.getResponseHeaders().set("Kl_config_version", db.config.get("configVersion").getAsString());
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String brief(JsonObject env) {
        String s = String.valueOf(env.get("data"));
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }

    static JsonObject envelope(int code, String message, JsonElement data, String path) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("success", code == OK);
        o.addProperty("apiPath", path);
        o.addProperty("clientIp", "127.0.0.1");
        return o;
    }

    /** GET: uploaded files (404 for a file not on record), images of the records, H5 pages (a page that names its path). */
    private void get(HttpExchange ex, String path) throws IOException {
        log("GET " + ex.getRequestURI());
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            send(ex, 200, "application/octet-stream", files.get(path.substring(7)));
        } else if (path.startsWith("/files/")) {
            send(ex, 404, "text/plain;charset=utf-8", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
        } else if (path.matches(".*\\.(png|jpe?g|gif|webp)")) {
            send(ex, 200, "image/png", PNG);
        } else {
            send(ex, 200, "text/html;charset=utf-8",
                    ("<html><head><title>" + path + "</title></head><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The request's fields: the JSON body, or the object the app wraps in "kl_data" (as an object or a JSON string). */
    static JsonObject params(String text) {
        JsonObject p = new JsonObject();
        if (text.trim().startsWith("{")) {
            p = JsonParser.parseString(text).getAsJsonObject();
            JsonElement d = p.get("kl_data");
            if (d != null && d.isJsonPrimitive() && d.getAsString().trim().startsWith("{")) {
                p = JsonParser.parseString(d.getAsString()).getAsJsonObject();
            } else if (d != null && d.isJsonObject()) {
                p = d.getAsJsonObject();
            } else if (d != null) {
                p = new JsonObject();
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // the QiNiu SDK takes a reply without a request id for one not from its server
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its path, fields, uploaded file and the user its token names. */
    public static final class Req {
        final StubServer s;
        public final String path;
        public JsonObject p = new JsonObject();
        Multipart upload;
        private final String token;

        Req(StubServer s, String path, String klToken, String authorization) {
            this.s = s;
            this.path = path;
            String t = klToken != null ? klToken : authorization;
            token = t == null ? null : t.replaceFirst("^Wwdz ", "").trim();
        }

        /** The signed-in user's id, or null. */
        public String uid() {
            return token == null ? null : s.db.tokens.get(token);
        }

        /** The signed-in user's record; refuses with TOKEN_INVALID when the token names nobody. */
        public JsonObject me() {
            String id = uid();
            if (id == null) {
                throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return s.db.find("users", id);
        }

        public String token() {
            return token;
        }

        public String str(String key) {
            return str(key, "");
        }

        public String str(String key, String def) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public long num(String key, long def) {
            try {
                return (long) Double.parseDouble(str(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean bool(String key) {
            String v = str(key, "false");
            return "true".equals(v) || "1".equals(v);
        }

        public JsonArray arr(String key) {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("[")) {
                e = JsonParser.parseString(e.getAsString());
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /**
         * A page of the list as BaseListData: dataList, total, next (the offset of the next page; on the last page the
         * offset past its end, which answers an empty page), end.
         * The request gives pageSize and either the cursor next or pageIndex (from 1).
         */
        public JsonObject page(List<? extends JsonElement> all) {
            int size = (int) Math.max(1, num("pageSize", 20));
            String next = str("next");
            int from = next.matches("\\d+") ? Integer.parseInt(next) : (int) Math.max(0, (num("pageIndex", 1) - 1) * size);
            int to = Math.min(all.size(), from + size);
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                list.add(all.get(i));
            }
            boolean end = to >= all.size();
            JsonObject o = new JsonObject();
            o.add("dataList", list);
            o.addProperty("total", all.size());
            o.addProperty("next", String.valueOf(to));
            o.addProperty("end", end);
            o.addProperty("isEnd", end);
            o.addProperty("pageIndex", from / size + 1);
            o.addProperty("pageSize", size);
            return o;
        }
    }
}
