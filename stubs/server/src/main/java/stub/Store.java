// The stand-in server's data: collections of JSON objects kept in memory for the run, seeded at start
// from data/<collection>.json (a JSON array, or an object for single records).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    public final File dataDir;
    public final File uploadDir;
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonElement> records = new LinkedHashMap<>();

    public Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.uploadDir = java.nio.file.Files.createTempDirectory("ubinfo-uploads").toFile();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().substring(0, f.getName().length() - 5);
            JsonElement e = JsonParser.parseString(Server.utf8(Server.read(f)));
            if (e.isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsJsonObject());
                collections.put(name, list);
            } else {
                records.put(name, e);
            }
        }
    }

    /** The live list of a collection (empty and kept when the seed has none). */
    public List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** A single seeded record (data/<name>.json holding an object). */
    public JsonElement record(String name) {
        return records.get(name);
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) if (test.test(o)) out.add(o);
        return out;
    }

    /** The first object whose field equals the value (compared as strings). */
    public JsonObject find(String collection, String field, Object value) {
        for (JsonObject o : list(collection)) {
            if (eq(o, field, value)) return o;
        }
        return null;
    }

    public static boolean eq(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull() || value == null) return false;
        String a = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        String b = String.valueOf(value);
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException x) {
            return false;
        }
    }

    /** Adds the object with the next free numeric id in the given id field; returns it. */
    public JsonObject add(String collection, String idField, JsonObject o) {
        int max = 0;
        for (JsonObject x : list(collection)) {
            JsonElement id = x.get(idField);
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, (int) Double.parseDouble(id.getAsString()));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers take no part in numbering
                }
            }
        }
        o.addProperty(idField, max + 1);
        list(collection).add(o);
        return o;
    }

    public boolean remove(String collection, String field, Object value) {
        return list(collection).removeIf(o -> eq(o, field, value));
    }

    /** Items offset..offset+limit of a list (limit <= 0: to the end). */
    public static <T> List<T> page(List<T> all, int offset, int limit) {
        if (offset < 0) offset = 0;
        if (offset >= all.size()) return Collections.emptyList();
        int end = limit <= 0 ? all.size() : Math.min(all.size(), offset + limit);
        return new ArrayList<>(all.subList(offset, end));
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Whether any string field of the object contains the text, case-insensitively. */
    public static boolean matches(JsonObject o, String text) {
        if (text == null || text.isEmpty()) return true;
        String t = text.toLowerCase();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().toLowerCase().contains(t)) {
                return true;
            }
        }
        return false;
    }

    /** Saves an uploaded file for the run; returns its URL path under /files/uploads/. */
    public String saveUpload(Req.Upload u) throws IOException {
        String safe = System.nanoTime() + "_" + new File(u.filename == null ? "file" : u.filename).getName();
        java.nio.file.Files.write(new File(uploadDir, safe).toPath(), u.bytes);
        return "/files/uploads/" + safe;
    }
}
