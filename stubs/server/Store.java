// Part of the back end's stand-in (stubs/server): its records, in memory, seeded from the JSON files in
// stubs/server/data (one table a file: an array of records; config.json an object). "{base}" in a file becomes the
// server's base URL; a number field named xxxMin becomes xxx = now + that many minutes (epoch ms).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final JsonObject config;
    /** token -> user id; phone -> last SMS code. */
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    private long nextId = 900000;

    private final Path dir;
    private final String base;

    Store(Path dir, String base) throws IOException {
        this.dir = dir;
        this.base = base;
        config = new JsonObject();
        load();
    }

    /** (Re)reads every table from the data files, dropping all writes, tokens and codes. */
    synchronized void load() throws IOException {
        tables.clear();
        tokens.clear();
        sms.clear();
        new ArrayList<>(config.keySet()).forEach(config::remove);
        long now = System.currentTimeMillis();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                String name = f.getFileName().toString().replace(".json", "");
                JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8).replace("{base}", base));
                relTimes(e, now);
                if (e.isJsonObject()) {
                    e.getAsJsonObject().entrySet().forEach(kv -> config.add(kv.getKey(), kv.getValue()));
                } else {
                    List<JsonObject> rows = new ArrayList<>();
                    e.getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                    tables.put(name, rows);
                }
            }
        }
    }

    private static void relTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> relTimes(x, now));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Entry<String, JsonElement> kv : new ArrayList<>(o.entrySet())) {
                if (kv.getKey().endsWith("Min") && kv.getValue().isJsonPrimitive() && kv.getValue().getAsJsonPrimitive().isNumber()) {
                    o.addProperty(kv.getKey().substring(0, kv.getKey().length() - 3), now + kv.getValue().getAsLong() * 60000);
                } else {
                    relTimes(kv.getValue(), now);
                }
            }
        }
    }

    public List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String id) {
        for (JsonObject o : t(table)) {
            if (id != null && id.equals(Api.s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (value != null && value.equals(Api.s(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds a record (with a new id unless it has one) and returns it. */
    public JsonObject add(String table, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", String.valueOf(++nextId));
        }
        if (!o.has("time")) {
            o.addProperty("time", System.currentTimeMillis());
        }
        t(table).add(0, o);
        return o;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    static JsonArray ids(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(r.get("id")));
        return a;
    }
}
