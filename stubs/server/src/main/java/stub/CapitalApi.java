// Stand-in for the citizens' applications service of the app's main server (application/ paths):
// lists by state, votes, the service's own sign-in (register, login, forgot, logout, profile), new
// applications with an attachment, organisations and their ratings, and the district of a point.
// The service's login is kept per app session (the main server's session cookie, if any).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CapitalApi implements Server.Api {

    static final String P = "/main/rest/application/";
    static final String APPS = "capitalApplications";
    static final String USERS = "capitalUsers";
    static final String VOTES = "capitalVotes";
    static final String CATEGORIES = "capitalCategories";
    static final String STATUSES = "capitalStatuses";
    static final String SOURCES = "capitalSources";
    static final String ORGS = "capitalOrganizations";
    static final String SECTIONS = "capitalOrgSections";
    static final String RATINGS = "capitalRatings";
    static final String DISTRICTS = "shopDistricts";

    private final Map<String, Integer> logins = new HashMap<>();
    private final Random random = new Random();
    private Store store;

    @Override
    public void register(Server server) {
        store = server.store;
        server.post(P + "info2", req -> {
            JsonObject d = new JsonObject();
            JsonArray sections = new JsonArray();
            for (JsonObject s : store.list(SECTIONS)) {
                JsonObject o = s.deepCopy();
                JsonArray orgs = new JsonArray();
                for (JsonObject org : store.where(ORGS, x -> Store.eq(x, "section_id", Kit.str(s, "id")))) orgs.add(organization(org));
                o.add("organizations", orgs);
                sections.add(o);
            }
            d.add("organizations2", sections);
            d.add("districts", Store.array(store.list(DISTRICTS)));
            JsonArray flat = new JsonArray();
            for (JsonObject city : store.list(DISTRICTS)) {
                for (JsonElement e : Kit.arr(city, "districts")) flat.add(e);
            }
            d.add("districts2", flat);
            d.add("categories", Store.array(store.list(CATEGORIES)));
            d.add("statuses", Store.array(store.list(STATUSES)));
            d.add("sources", Store.array(store.list(SOURCES)));
            JsonObject u = user(req);
            d.add("user", u == null ? null : publicUser(u));
            return Kit.ok(req, d);
        });
        server.post(P + "login", req -> {
            String name = req.param("login_name");
            String pass = req.param("login_pass");
            if (empty(name) || empty(pass)) return Server.error("Нэвтрэх нэр, нууц үгээ оруулна уу");
            JsonObject u = byLogin(name);
            // the app's login form asks for the e-mail and, as the password, the phone number
            if (u == null || !(pass.equals(Kit.str(u, "phone")) || pass.equals(Kit.str(u, "password")))) return Server.error("Нэвтрэх нэр эсвэл нууц үг буруу байна");
            logins.put(key(req), Kit.num(u, "user_id", 0));
            return Kit.ok(req, publicUser(u));
        });
        server.post(P + "logout", req -> {
            return Server.ok(logins.remove(key(req)) != null);
        });
        server.post(P + "forgot", req -> {
            JsonObject u = byLogin(req.param("login_name"));
            if (u == null) return Server.error("Бүртгэлгүй байна");
            String pass = newPassword();
            u.addProperty("password", pass);
            // stands in for the text message that carries the new password
            System.err.println("application/forgot: new password for " + Kit.str(u, "phone") + ": " + pass);
            return Server.ok(true);
        });
        server.post(P + "register", req -> {
            // the app's register form sends the e-mail and the phone number (its later login password)
            JsonObject in = Kit.body(req);
            String email = Kit.str(in, "email");
            if (empty(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Server.error("Мэйл хаягаа зөв оруулна уу");
            if (empty(Kit.str(in, "phone"))) return Server.error("Утасны дугаараа оруулна уу");
            if (byLogin(email) != null || byLogin(Kit.str(in, "phone")) != null) {
                return Server.error("Энэ мэйл эсвэл утсаар бүртгэл үүссэн байна");
            }
            JsonObject u = new JsonObject();
            Kit.copy(in, u, "email", "firstname", "lastname", "register", "province", "phone", "address");
            store.add(USERS, "user_id", u);
            return Server.ok("Бүртгэл амжилттай. Мэйл хаяг, утасны дугаараараа нэвтэрнэ үү");
        });
        server.post(P + "profile", req -> {
            JsonObject u = user(req);
            if (u == null) return Server.error("user_not_logged");
            JsonObject in = Kit.body(req);
            for (String f : new String[]{"firstname", "lastname", "register", "province", "phone", "address"}) {
                if (!empty(Kit.str(in, f))) u.add(f, in.get(f));
            }
            return Kit.ok(req, publicUser(u));
        });
        server.post(P + "create2", req -> {
            JsonObject u = user(req);
            if (u == null) return Server.error("user_not_logged");
            String desc = req.param("description", req.param("desc"));
            if (empty(desc)) return Server.error("Өргөдөл, гомдлынхоо агуулгыг бичнэ үү");
            JsonObject cat = store.find(CATEGORIES, "id", req.param("category_id"));
            if (cat == null) return Server.error("Ангилал сонгоно уу");
            JsonObject a = new JsonObject();
            a.addProperty("description", desc);
            a.addProperty("category_id", Kit.num(cat, "id", 0));
            a.addProperty("user_id", Kit.num(u, "user_id", 0));
            for (String f : new String[]{"district_id", "organization_id", "source_id", "lat", "lng"}) {
                if (!empty(req.param(f))) a.addProperty(f, req.param(f));
            }
            if (!req.uploads.isEmpty()) a.addProperty("image", store.saveUpload(req.uploads.get(0)));
            a.addProperty("status_id", 1);
            a.addProperty("created_at", Kit.now());
            store.add(APPS, "id", a);
            a.addProperty("number", String.format("Ө-%05d", Kit.num(a, "id", 0)));
            return Kit.ok(req, capital(req, a));
        });
        server.post(P + "review_organization", req -> {
            JsonObject u = user(req);
            if (u == null) return Server.error("user_not_logged");
            JsonObject org = store.find(ORGS, "id", req.param("organization_id"));
            if (org == null) return Server.error("Байгууллага олдсонгүй");
            int star = req.intParam("star", 0);
            if (star < 1 || star > 5) return Server.error("Үнэлгээгээ өгнө үү");
            // one rating per service user and organization; a new one replaces it
            String who = "user" + Kit.str(u, "user_id");
            store.list(RATINGS).removeIf(r -> Store.eq(r, "organization_id", Kit.str(org, "id")) && Store.eq(r, "who", who));
            JsonObject r = new JsonObject();
            r.add("organization_id", org.get("id"));
            r.addProperty("who", who);
            r.addProperty("star", star);
            store.list(RATINGS).add(r);
            return Kit.ok(req, organization(org));
        });
        // the lists by state (a JSON offset body) and the votes (a form with the id) share the pattern
        server.post(P + "{fullUrl}", req -> {
            String what = req.param("fullUrl");
            if (what.equals("voteup") || what.equals("votedown") || what.equals("unvote")) return vote(req, what);
            return list(req, what);
        });
    }

    private Object list(Req req, String state) {
        JsonObject off = Kit.body(req);
        List<JsonObject> hits;
        switch (state) {
            case "latest":
                hits = Kit.newest(store.list(APPS), "created_at");
                break;
            case "sent":
                hits = Kit.newest(store.where(APPS, a -> Kit.num(a, "status_id", 0) != 3), "created_at");
                break;
            case "solved":
                hits = Kit.newest(store.where(APPS, a -> Kit.num(a, "status_id", 0) == 3), "created_at");
                break;
            case "voted":
                hits = Kit.newest(store.list(APPS), "created_at");
                hits.sort((a, b) -> votes(b) - votes(a));
                break;
            case "my": {
                JsonObject u = user(req);
                if (u == null) return Server.error("user_not_logged");
                hits = Kit.newest(store.where(APPS, a -> Store.eq(a, "user_id", Kit.str(u, "user_id"))), "created_at");
                break;
            }
            default:
                return Resp.status(404, "not found: " + state);
        }
        String text = Kit.str(off, "string");
        if (!empty(text)) hits.removeIf(a -> !Store.matches(a, text));
        int limit = Kit.num(off, "limit", 0);
        if (limit <= 0) limit = 10;
        JsonArray out = new JsonArray();
        for (JsonObject a : Store.page(hits, Kit.num(off, "offset", 0) * limit, limit)) out.add(capital(req, a));
        return Kit.ok(req, out);
    }

    private Object vote(Req req, String what) {
        JsonObject a = store.find(APPS, "id", req.param("id"));
        if (a == null) return Server.error("Өргөдөл олдсонгүй");
        String who = key(req);
        store.list(VOTES).removeIf(v -> Store.eq(v, "application_id", Kit.str(a, "id")) && Store.eq(v, "who", who));
        if (what.equals("voteup")) {
            JsonObject v = new JsonObject();
            v.add("application_id", a.get("id"));
            v.addProperty("who", who);
            store.list(VOTES).add(v);
        }
        return Kit.ok(req, capital(req, a));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The app session the service's login belongs to. */
    private static String key(Req req) {
        String token = req.cookies.get(Session.COOKIE);
        return token == null ? "device" : token;
    }

    private JsonObject user(Req req) {
        Integer id = logins.get(key(req));
        return id == null ? null : store.find(USERS, "user_id", id);
    }

    private JsonObject byLogin(String name) {
        if (empty(name)) return null;
        for (JsonObject u : store.list(USERS)) {
            if (name.trim().equals(Kit.str(u, "phone")) || name.trim().equalsIgnoreCase(Kit.str(u, "register"))
                    || name.trim().equalsIgnoreCase(Kit.str(u, "email"))) return u;
        }
        return null;
    }

    private String newPassword() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private int votes(JsonObject a) {
        return store.where(VOTES, v -> Store.eq(v, "application_id", Kit.str(a, "id"))).size() + Kit.num(a, "votes", 0);
    }

    private JsonObject capital(Req req, JsonObject a) {
        JsonObject o = new JsonObject();
        Kit.copy(a, o, "id", "number", "image", "description", "created_at");
        JsonObject status = store.find(STATUSES, "id", Kit.str(a, "status_id"));
        o.add("status", status == null ? null : status.get("name"));
        o.add("status_color", status == null ? null : status.get("color"));
        JsonObject cat = store.find(CATEGORIES, "id", Kit.str(a, "category_id"));
        o.add("category", cat == null ? null : cat.get("name"));
        o.add("category_color", cat == null ? null : cat.get("color"));
        o.addProperty("upvote", votes(a));
        String who = key(req);
        o.addProperty("voted", !store.where(VOTES, v -> Store.eq(v, "application_id", Kit.str(a, "id")) && Store.eq(v, "who", who)).isEmpty());
        return o;
    }

    private JsonObject organization(JsonObject org) {
        JsonObject o = new JsonObject();
        Kit.copy(org, o, "id", "name");
        JsonObject section = store.find(SECTIONS, "id", Kit.str(org, "section_id"));
        o.add("parentName", section == null ? null : section.get("name"));
        List<JsonObject> rs = new ArrayList<>(store.where(RATINGS, r -> Store.eq(r, "organization_id", Kit.str(org, "id"))));
        double sum = 0;
        for (JsonObject r : rs) sum += Kit.num(r, "star", 0);
        o.addProperty("review_count", rs.size());
        o.addProperty("star", rs.isEmpty() ? 0f : (float) (Math.round(sum / rs.size() * 10) / 10.0));
        return o;
    }
}
