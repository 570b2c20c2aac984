// Helpers of the stand-in for the app's main server (user, news, home and small info endpoints):
// JSON copies with links to this server, field reads, the viewer of a request and the session binding.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class UbinfoJson {

    static final String MAIN = "/main/rest/";

    private UbinfoJson() {
    }

    /** A deep copy with "{base}" in every string replaced by this server's base URL. */
    static JsonElement fill(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), fill(x.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(fill(x, base));
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isString() ? new JsonPrimitive(p.getAsString().replace("{base}", base)) : p;
    }

    static JsonObject fill(JsonObject o, Req req) {
        return fill((JsonElement) o, req.server.base()).getAsJsonObject();
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String f) {
        String s = str(o, f);
        if (s == null || s.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The array in the field, created when missing. */
    static JsonArray arr(JsonObject o, String f) {
        JsonElement e = o.get(f);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(f, e);
        }
        return e.getAsJsonArray();
    }

    static boolean has(JsonArray a, Object v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    static void remove(JsonArray a, Object v) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().equals(String.valueOf(v))) a.remove(i);
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Who is asking: the logged-in user, else the session of the cookie, else a guest. */
    static String viewer(Req req) {
        JsonObject u = Session.user(req);
        if (u != null) return "u" + str(u, "id");
        String token = req.cookies.get(Session.COOKIE);
        return token != null ? "s" + token : "guest";
    }

    /** Error answer for calls that need a logged-in user: the code the app's checkError opens the login screen for. */
    static Object needLogin() {
        return Server.error("user_not_logged");
    }

    static boolean hasSession(Req req) {
        return Session.has(req);
    }

    /** Sets the user (or none) of the request's session; starts one on the response when there is none. */
    static Resp bind(Req req, Resp resp, Object userId) {
        return Session.bind(req, resp, userId);
    }
}
