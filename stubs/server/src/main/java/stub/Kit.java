// Small helpers shared by the ads, places, shop, applications and 1950 parts of the stand-in server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class Kit {

    private Kit() {
    }

    /** The SuperModel envelope, with file paths of the data ("/files/...") made full URLs. */
    static Map<String, Object> ok(Req req, Object data) {
        return Server.ok(out(req, data));
    }

    /** A copy of the data in which every string starting with /files/ is prefixed by the server base, and {base} replaced by it. */
    static JsonElement out(Req req, Object data) {
        JsonElement e = data instanceof JsonElement ? (JsonElement) data : Server.GSON.toJsonTree(data);
        return links(req.server.base(), e);
    }

    private static JsonElement links(String base, JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), links(base, en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(links(base, x));
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isString()) return p;
        String s = p.getAsString();
        if (s.startsWith("/files/")) return new JsonPrimitive(base + s);
        return s.contains("{base}") ? new JsonPrimitive(s.replace("{base}", base)) : p;
    }

    /** The request's JSON body as an object (empty when there is none). */
    static JsonObject body(Req req) {
        JsonElement e = req.json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String f) {
        String s = str(o, f);
        if (s == null || s.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return null;
        }
    }

    static int num(JsonObject o, String f, int def) {
        Integer i = integer(o, f);
        return i == null ? def : i;
    }

    static Double dbl(JsonObject o, String f) {
        String s = str(o, f);
        if (s == null || s.isEmpty()) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return null;
        }
    }

    static boolean bool(JsonObject o, String f) {
        String s = str(o, f);
        return s != null && (s.equals("true") || s.equals("1"));
    }

    static Double dblParam(Req req, String name) {
        String s = req.param(name);
        if (s == null || s.isEmpty()) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return null;
        }
    }

    static JsonArray arr(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The logged-in user's id, or null. */
    static Integer userId(Req req) {
        JsonObject u = Session.user(req);
        return u == null ? null : integer(u, "id");
    }

    /** The fields of a user that others may see. */
    static JsonObject publicUser(JsonObject u) {
        if (u == null) return null;
        JsonObject p = new JsonObject();
        for (String f : new String[]{"id", "_id", "name", "image"}) {
            if (u.has(f)) p.add(f, u.get(f));
        }
        return p;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Newest first by a date field written as ISO text. */
    static List<JsonObject> newest(List<JsonObject> list, String field) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, field))).reversed());
        return out;
    }

    /** Copies the named fields that the source has (JSON null included) onto the target. */
    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f)) to.add(f, from.get(f));
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Registers the same handler under each prefix. */
    static void post(Server server, String[] prefixes, String path, Server.Handler h) {
        for (String p : prefixes) server.post(p + path, h);
    }
}
