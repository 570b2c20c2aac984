// Stand-in for the main server's session and user endpoints (ping with the login keys, login,
// register, profile, password, device ids, user status/branch/office lists), under /main/rest/.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import static stub.UbinfoJson.MAIN;
import static stub.UbinfoJson.fill;
import static stub.UbinfoJson.num;
import static stub.UbinfoJson.str;

public class UserApi implements Server.Api {

    /** The login keys of this run: ping hands them out, login checks md5(left + password + right). */
    static final String LEFT_KEY = key();
    static final String RIGHT_KEY = key();

    private static String key() {
        byte[] b = new byte[8];
        new SecureRandom().nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.post(MAIN + "ping", req -> {
            JsonObject data = fill(store.record("ping").getAsJsonObject(), req);
            JsonArray vigora = new JsonArray();
            vigora.add(LEFT_KEY);
            vigora.add(RIGHT_KEY);
            data.add("vigora", vigora);
            Resp resp = Resp.of(Server.ok(data));
            // A known session keeps its user; a new visitor gets a session without one.
            return UbinfoJson.hasSession(req) ? resp : Session.start(resp, null);
        });

        server.post(MAIN + "user/login", req -> {
            JsonObject user = byEmail(store, req.param("email"));
            String password = req.param("password", "");
            if (user == null || !UbinfoJson.md5(LEFT_KEY + str(user, "password") + RIGHT_KEY).equalsIgnoreCase(password)) {
                return Server.error("Имэйл эсвэл нууц үг буруу байна");
            }
            return UbinfoJson.bind(req, Resp.of(Server.ok(userData(req, user))), user.get("id"));
        });

        // Sign-in services are not rebuilt: these answer an error.
        Server.Handler refuse = req -> Server.error("Энэ аргаар нэвтрэх боломжгүй байна");
        server.post(MAIN + "user/fblogin", refuse);
        server.post(MAIN + "user/twitterLogin", refuse);

        server.post(MAIN + "user/register", req -> {
            String email = req.param("email", "").trim();
            String password = req.param("password", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Server.error("Имэйл хаяг буруу байна");
            if (password.length() < 4) return Server.error("Нууц үг 4-өөс доошгүй тэмдэгт байна");
            if (byEmail(store, email) != null) return Server.error("Энэ имэйл бүртгэлтэй байна");
            JsonObject user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("name", "");
            user.add("image", JsonNull.INSTANCE);
            user.addProperty("admin", false);
            user.addProperty("birth_year", 0);
            user.addProperty("gender", 0);
            user.addProperty("status", 0);
            user.addProperty("branch", 0);
            user.add("office_id", JsonNull.INSTANCE);
            user.add("cats", new JsonArray());
            user.add("publishers", new JsonArray());
            user.add("channels", new JsonArray());
            store.add("users", "id", user);
            return UbinfoJson.bind(req, Resp.of(Server.ok(true)), user.get("id"));
        });

        server.post(MAIN + "user/logged", req -> {
            JsonObject user = Session.user(req);
            return Server.ok(user == null ? null : userData(req, user));
        });

        server.post(MAIN + "user/logout", req -> UbinfoJson.bind(req, Resp.of(Server.ok(true)), null));

        server.post(MAIN + "user/forgot", req -> {
            JsonObject user = byEmail(store, req.param("email"));
            if (user == null) return Server.error("Энэ имэйл бүртгэлгүй байна");
            JsonObject reset = new JsonObject();
            reset.addProperty("user_id", num(user, "id"));
            reset.addProperty("email", str(user, "email"));
            reset.addProperty("created_at", UbinfoJson.now());
            store.add("password_resets", "id", reset);
            return Server.ok(true);
        });

        server.post(MAIN + "user/update", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            JsonElement body = req.json();
            if (!body.isJsonObject()) return Server.error("Мэдээлэл дутуу байна");
            JsonObject p = body.getAsJsonObject();
            if (p.has("name") && !p.get("name").isJsonNull()) user.addProperty("name", p.get("name").getAsString().trim());
            if (p.has("gender")) user.addProperty("gender", num(p, "gender"));
            if (p.has("birth_year")) user.addProperty("birth_year", num(p, "birth_year"));
            if (p.has("branch")) user.addProperty("branch", num(p, "branch"));
            if (p.has("status")) user.addProperty("status", num(p, "status"));
            if (p.has("office_id")) user.add("office_id", p.get("office_id"));
            return Server.ok(true);
        });

        server.post(MAIN + "user/updatePassword", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            String newPass = req.param("password", "");
            if (!req.param("old_password", "").equals(str(user, "password"))) return Server.error("Хуучин нууц үг буруу байна");
            if (newPass.length() < 4) return Server.error("Нууц үг 4-өөс доошгүй тэмдэгт байна");
            user.addProperty("password", newPass);
            return Server.ok(true);
        });

        server.post(MAIN + "user/upload_image", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            Req.Upload image = req.upload("image");
            if (image == null && !req.uploads.isEmpty()) image = req.uploads.get(0);
            if (image == null) return Server.error("Зураг сонгоно уу");
            user.addProperty("image", req.server.base() + store.saveUpload(image));
            return Server.ok(userOut(req, user));
        });

        server.post(MAIN + "user_status/all", req -> Server.ok(fill(Store.array(store.list("user_statuses")), req.server.base())));
        server.post(MAIN + "user_branch/all", req -> Server.ok(fill(Store.array(store.list("user_branches")), req.server.base())));

        // Device ids for notifications: one record per udid, tied to the user once logged in.
        server.post(MAIN + "app/registerAndroidDevice", req -> device(req, null));
        server.post(MAIN + "user/updateAndroidUDID", req -> {
            JsonObject user = Session.user(req);
            return device(req, user == null ? null : user.get("id"));
        });
    }

    private static Object device(Req req, JsonElement userId) {
        String udid = req.param("udid");
        if (udid == null || udid.isEmpty()) return Server.error("udid дутуу байна");
        Store store = req.server.store;
        JsonObject d = store.find("devices", "udid", udid);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("udid", udid);
            store.add("devices", "id", d);
        }
        d.addProperty("mac_address", req.param("mac_address", ""));
        if (userId != null) d.add("user_id", userId);
        d.addProperty("updated_at", UbinfoJson.now());
        return Server.ok(true);
    }

    static JsonObject byEmail(Store store, String email) {
        if (email == null) return null;
        for (JsonObject u : store.list("users")) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    /** UserData: {"user": User}. */
    static Map<String, Object> userData(Req req, JsonObject user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", userOut(req, user));
        return m;
    }

    /** The User model: no password or lists kept for the server, with its status, branch and office. */
    static JsonObject userOut(Req req, JsonObject user) {
        Store store = req.server.store;
        JsonObject u = new JsonObject();
        for (String f : new String[]{"id", "_id", "email", "name", "image", "admin", "birth_year", "gender", "status", "branch", "office_id"}) {
            if (user.has(f)) u.add(f, user.get(f));
        }
        JsonObject status = store.find("user_statuses", "id", num(user, "status"));
        u.add("userStatus", status == null ? JsonNull.INSTANCE : status);
        JsonObject branch = store.find("user_branches", "id", num(user, "branch"));
        u.add("userBranch", branch == null ? JsonNull.INSTANCE : branch);
        JsonObject office = null;
        if (status != null && user.has("office_id") && !user.get("office_id").isJsonNull()) {
            JsonElement offices = status.get("offices");
            if (offices != null && offices.isJsonArray()) {
                for (JsonElement o : offices.getAsJsonArray()) {
                    if (Store.eq(o.getAsJsonObject(), "id", str(user, "office_id"))) office = o.getAsJsonObject();
                }
            }
        }
        u.add("office", office == null ? JsonNull.INSTANCE : office);
        return fill(u, req);
    }
}
