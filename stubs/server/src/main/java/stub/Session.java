// Login sessions of the stand-in server: a cookie handed out at login names the user for later calls.
package stub;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Session {

    public static final String COOKIE = "ubinfo_session";
    private static final Map<String, Object> USERS = new HashMap<>();

    private Session() {
    }

    /** Starts a session for the user (its value in the "users" collection's "id" field) and sets the cookie. */
    public static Resp start(Resp resp, Object userId) {
        String token = UUID.randomUUID().toString();
        USERS.put(token, userId);
        return resp.header("Set-Cookie", COOKIE + "=" + token + "; Path=/");
    }

    /** Whether the request carries a session cookie this server handed out. */
    public static boolean has(Req req) {
        String token = req.cookies.get(COOKIE);
        return token != null && USERS.containsKey(token);
    }

    /** Sets the user (or none) of the request's session; starts one on the response when there is none. */
    public static Resp bind(Req req, Resp resp, Object userId) {
        if (has(req)) {
            USERS.put(req.cookies.get(COOKIE), userId);
            return resp;
        }
        return start(resp, userId);
    }

    public static void end(Req req) {
        String token = req.cookies.get(COOKIE);
        if (token != null) USERS.remove(token);
    }

    /** The logged-in user of the request, or null. */
    public static JsonObject user(Req req) {
        String token = req.cookies.get(COOKIE);
        Object id = token == null ? null : USERS.get(token);
        return id == null ? null : req.server.store.find("users", "id", id);
    }
}
