// Stand-in for the classified ads (zar/) endpoints of the app's main server: category tree with its
// form fields, search, detail, create/update/delete (owner or ad code), images, saves and reports.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AdsApi implements Server.Api {

    static final String P = "/main/rest/zar/";
    static final String ADS = "zars";
    static final String CATS = "zarCategories";
    static final String COMPS = "zarComponents";
    static final String IMAGES = "zarImages";
    static final String SAVES = "zarSaves";
    static final String REPORTS = "zarReports";
    static final String REPORT_TYPES = "zarReportTypes";

    private Store store;

    @Override
    public void register(Server server) {
        store = server.store;
        server.post(P + "cats", req -> Kit.ok(req, tree(0)));
        server.post(P + "cats2", req -> Kit.ok(req, tree(0)));
        server.post(P + "subcats", req -> Kit.ok(req, tree(req.intParam("cat_id", 0))));
        server.post(P + "search", req -> Kit.ok(req, search(req, store.list(ADS), Kit.body(req), true)));
        server.post(P + "recent", req -> Kit.ok(req, search(req, store.list(ADS), Kit.body(req), false)));
        server.post(P + "my", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            return Kit.ok(req, search(req, store.where(ADS, z -> Store.eq(z, "user_id", uid)), Kit.body(req), false));
        });
        server.post(P + "saved", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            return Kit.ok(req, search(req, store.where(ADS, z -> saved(uid, z)), Kit.body(req), false));
        });
        server.post(P + "get", req -> {
            JsonObject z = store.find(ADS, "id", req.param("id"));
            return z == null ? Server.error("Зар олдсонгүй") : Kit.ok(req, zar(req, z));
        });
        server.post(P + "edit", req -> {
            JsonObject z = store.find(ADS, "id", req.param("id"));
            if (z == null) return Server.error("Зар олдсонгүй");
            if (!owner(req, z, req.param("code"))) return Server.error("Зарын код буруу байна");
            return Kit.ok(req, zar(req, z));
        });
        server.post(P + "remove", req -> {
            JsonObject z = store.find(ADS, "id", req.param("id"));
            if (z == null) return Server.error("Зар олдсонгүй");
            if (!owner(req, z, req.param("code"))) {
                return Server.error(req.param("code") == null && Kit.userId(req) == null ? "user_not_logged" : "Зарын код буруу байна");
            }
            store.remove(ADS, "id", Kit.integer(z, "id"));
            store.list(IMAGES).removeIf(i -> Store.eq(i, "zar_id", Kit.integer(z, "id")));
            store.list(SAVES).removeIf(s -> Store.eq(s, "zar_id", Kit.integer(z, "id")));
            return Server.ok(true);
        });
        server.post(P + "create", req -> {
            JsonObject in = Kit.body(req);
            Integer uid = Kit.userId(req);
            String code = Kit.str(in, "code");
            if (uid == null && (code == null || code.isEmpty())) return Server.error("user_not_logged");
            String bad = check(in);
            if (bad != null) return Server.error(bad);
            JsonObject z = new JsonObject();
            fill(z, in);
            if (uid != null) z.addProperty("user_id", uid);
            if (code != null) z.addProperty("code", code);
            z.addProperty("sorted_at", Kit.now());
            z.addProperty("highlight", false);
            z.addProperty("is_special", false);
            z.addProperty("highlight_payment", "Онцлох зар: 5,000₮ / 7 хоног");
            z.addProperty("special_payment", "Тусгай зар: 10,000₮ / 7 хоног");
            store.add(ADS, "id", z);
            // the images uploaded before the ad existed become its images
            for (JsonObject i : temp(req)) i.addProperty("zar_id", Kit.integer(z, "id"));
            fixMain(Kit.integer(z, "id"));
            return Kit.ok(req, zar(req, z));
        });
        server.post(P + "update", req -> {
            JsonObject in = Kit.body(req);
            JsonObject z = store.find(ADS, "id", Kit.str(in, "id"));
            if (z == null) return Server.error("Зар олдсонгүй");
            if (!owner(req, z, Kit.str(in, "code"))) return Server.error("Зарын код буруу байна");
            String bad = check(in);
            if (bad != null) return Server.error(bad);
            fill(z, in);
            for (JsonObject i : temp(req)) i.addProperty("zar_id", Kit.integer(z, "id"));
            fixMain(Kit.integer(z, "id"));
            return Kit.ok(req, zar(req, z));
        });
        server.post(P + "save", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("zar_id", 0);
            if (store.find(ADS, "id", id) == null) return Server.error("Зар олдсонгүй");
            if (!saved(uid, store.find(ADS, "id", id))) {
                JsonObject s = new JsonObject();
                s.addProperty("user_id", uid);
                s.addProperty("zar_id", id);
                store.list(SAVES).add(s);
            }
            return Server.ok(true);
        });
        server.post(P + "unsave", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("zar_id", 0);
            store.list(SAVES).removeIf(s -> Store.eq(s, "user_id", uid) && Store.eq(s, "zar_id", id));
            return Server.ok(true);
        });
        server.post(P + "report_type", req -> Kit.ok(req, store.list(REPORT_TYPES)));
        server.post(P + "report", req -> {
            JsonObject z = store.find(ADS, "id", req.param("id"));
            if (z == null) return Server.error("Зар олдсонгүй");
            String type = req.param("type");
            JsonObject t = store.find(REPORT_TYPES, "type", type);
            if (t == null) return Server.error("Мэдэгдлийн төрлөө сонгоно уу");
            Integer uid = Kit.userId(req);
            if (Kit.bool(t, "login") && uid == null) return Server.error("user_not_logged");
            JsonObject r = new JsonObject();
            r.addProperty("zar_id", Kit.integer(z, "id"));
            r.addProperty("type", type);
            r.addProperty("desc", req.param("desc"));
            r.addProperty("user_id", uid);
            r.addProperty("created_at", Kit.now());
            store.add(REPORTS, "id", r);
            return Server.ok(true);
        });
        server.post(P + "image/upload", req -> {
            Req.Upload u = req.upload("image");
            if (u == null && !req.uploads.isEmpty()) u = req.uploads.get(0);
            if (u == null) return Server.error("Зураг олдсонгүй");
            Integer zarId = req.param("zar_id") == null || req.param("zar_id").isEmpty() ? null : req.intParam("zar_id", 0);
            if (zarId != null) {
                JsonObject z = store.find(ADS, "id", zarId);
                if (z == null) return Server.error("Зар олдсонгүй");
            }
            JsonObject i = new JsonObject();
            i.addProperty("src", store.saveUpload(u));
            i.addProperty("owner", ownerKey(req));
            if (zarId != null) i.addProperty("zar_id", zarId);
            i.addProperty("is_main", false);
            store.add(IMAGES, "id", i);
            if (zarId != null) fixMain(zarId);
            else if (temp(req).size() == 1) i.addProperty("is_main", true);
            return Kit.ok(req, image(i));
        });
        server.post(P + "image/temp", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject i : temp(req)) a.add(image(i));
            return Kit.ok(req, a);
        });
        server.post(P + "image/remove", req -> {
            JsonObject i = store.find(IMAGES, "id", req.param("id"));
            if (i == null) return Server.error("Зураг олдсонгүй");
            store.remove(IMAGES, "id", Kit.integer(i, "id"));
            if (i.has("zar_id")) fixMain(Kit.integer(i, "zar_id"));
            return Server.ok(true);
        });
        server.post(P + "image/main", req -> {
            JsonObject i = store.find(IMAGES, "id", req.param("id"));
            if (i == null) return Server.error("Зураг олдсонгүй");
            List<JsonObject> group = i.has("zar_id")
                    ? store.where(IMAGES, x -> Store.eq(x, "zar_id", Kit.integer(i, "zar_id")))
                    : temp(req);
            for (JsonObject x : group) x.addProperty("is_main", x == i);
            return Server.ok(true);
        });
    }

    /** Who owns images uploaded before their ad exists: the user, or the guest's session-less device. */
    private static String ownerKey(Req req) {
        Integer uid = Kit.userId(req);
        return uid == null ? "guest" : "user" + uid;
    }

    private List<JsonObject> temp(Req req) {
        String key = ownerKey(req);
        return store.where(IMAGES, i -> !i.has("zar_id") && Store.eq(i, "owner", key));
    }

    /** Keeps exactly one main image per ad (the first, unless one is chosen). */
    private void fixMain(int zarId) {
        List<JsonObject> images = store.where(IMAGES, i -> Store.eq(i, "zar_id", zarId));
        boolean any = false;
        for (JsonObject i : images) {
            if (Kit.bool(i, "is_main")) {
                if (any) i.addProperty("is_main", false);
                any = true;
            }
        }
        if (!any && !images.isEmpty()) images.get(0).addProperty("is_main", true);
    }

    private boolean owner(Req req, JsonObject z, String code) {
        Integer uid = Kit.userId(req);
        if (uid != null && Store.eq(z, "user_id", uid)) return true;
        return code != null && !code.isEmpty() && code.equals(Kit.str(z, "code"));
    }

    private boolean saved(Integer uid, JsonObject z) {
        if (uid == null || z == null) return false;
        for (JsonObject s : store.list(SAVES)) {
            if (Store.eq(s, "user_id", uid) && Store.eq(s, "zar_id", Kit.integer(z, "id"))) return true;
        }
        return false;
    }

    private String check(JsonObject in) {
        if (Kit.str(in, "title") == null || Kit.str(in, "title").trim().isEmpty()) return "Гарчиг оруулна уу";
        JsonObject cat = store.find(CATS, "id", Kit.str(in, "cat_id"));
        if (cat == null) return "Ангилал сонгоно уу";
        return null;
    }

    private static void fill(JsonObject z, JsonObject in) {
        Kit.copy(in, z, "cat_id", "title", "desc", "price", "price_type", "phone1", "phone2", "phone3", "email", "comps");
    }

    // ---- output shapes

    /** The category tree under a parent (0: the top), as AdsCategory items. */
    private JsonArray tree(int parent) {
        JsonArray a = new JsonArray();
        List<JsonObject> cats = new ArrayList<>(store.where(CATS, c -> Kit.num(c, "parent_id", 0) == parent));
        cats.sort((x, y) -> Kit.num(x, "order", 0) - Kit.num(y, "order", 0));
        for (JsonObject c : cats) {
            JsonObject w = category(c);
            JsonArray kids = tree(Kit.num(c, "id", 0));
            if (kids.size() > 0) w.add("zarCats", kids);
            a.add(w);
        }
        return a;
    }

    private JsonObject category(JsonObject c) {
        JsonObject inner = new JsonObject();
        Kit.copy(c, inner, "id", "name", "icon", "order", "no_price");
        inner.addProperty("category_id", Kit.num(c, "id", 0));
        JsonArray comps = new JsonArray();
        for (JsonElement id : Kit.arr(c, "components")) {
            JsonObject comp = store.find(COMPS, "id", id.getAsString());
            if (comp == null) continue;
            JsonObject pc = new JsonObject();
            pc.add("id", comp.get("id"));
            pc.add("zarComponent", comp);
            comps.add(pc);
        }
        inner.add("categoryComponents", comps);
        JsonObject w = new JsonObject();
        Kit.copy(c, w, "id", "name", "icon", "order", "no_price");
        w.addProperty("category_id", Kit.num(c, "id", 0));
        w.addProperty("cat_id", Kit.num(c, "parent_id", 0));
        w.add("zarCategory", inner);
        return w;
    }

    private static JsonObject image(JsonObject i) {
        JsonObject o = new JsonObject();
        Kit.copy(i, o, "id", "src", "is_main");
        return o;
    }

    private JsonObject zar(Req req, JsonObject z) {
        JsonObject o = new JsonObject();
        Kit.copy(z, o, "id", "title", "desc", "price", "price_type", "phone1", "phone2", "phone3", "email",
                "sorted_at", "highlight", "is_special", "highlight_payment", "special_payment", "user_id");
        int id = Kit.num(z, "id", 0);
        JsonArray images = new JsonArray();
        String main = null;
        for (JsonObject i : store.where(IMAGES, i -> Store.eq(i, "zar_id", id))) {
            images.add(image(i));
            if (main == null || Kit.bool(i, "is_main")) main = Kit.str(i, "src");
        }
        o.add("images", images);
        o.addProperty("image", main);
        JsonObject cat = store.find(CATS, "id", Kit.str(z, "cat_id"));
        o.add("cat", cat == null ? null : category(cat));
        JsonArray comps = new JsonArray();
        for (JsonElement e : Kit.arr(z, "comps")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject def = store.find(COMPS, "id", Kit.str(c, "component_id"));
            if (def == null) continue;
            JsonObject info = new JsonObject();
            info.add("zarComponent", def);
            if (c.has("number") && !c.get("number").isJsonNull()) info.addProperty("number", Kit.str(c, "number"));
            if (c.has("year") && !c.get("year").isJsonNull()) info.addProperty("year", Kit.str(c, "year"));
            if (c.has("decimal") && !c.get("decimal").isJsonNull()) info.addProperty("decimal", Kit.str(c, "decimal"));
            Kit.copy(c, info, "text", "textarea", "checked");
            if (c.has("select_id") && !c.get("select_id").isJsonNull()) {
                for (JsonElement s : Kit.arr(def, "selects")) {
                    if (Store.eq(s.getAsJsonObject(), "id", Kit.str(c, "select_id"))) info.add("select", s);
                }
            }
            comps.add(info);
        }
        o.add("comps", comps);
        o.addProperty("saved", saved(Kit.userId(req), z));
        return o;
    }

    // ---- search

    /** ZarData {list, total}: filtered, newest first (highlighted ads first in the public search), paged. */
    private JsonObject search(Req req, List<JsonObject> from, JsonObject s, boolean highlightFirst) {
        String text = Kit.str(s, "string");
        Integer cat = Kit.integer(s, "cat_id");
        Double min = Kit.dbl(s, "min_price");
        Double max = Kit.dbl(s, "max_price");
        List<Integer> cats = cat == null || cat == 0 ? null : descendants(cat);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject z : from) {
            if (text != null && !text.isEmpty() && !textMatches(z, text)) continue;
            if (cats != null && !cats.contains(Kit.num(z, "cat_id", -1))) continue;
            Double price = Kit.dbl(z, "price");
            if (min != null && (price == null || price < min)) continue;
            if (max != null && max > 0 && (price == null || price > max)) continue;
            if (!compsMatch(z, Kit.arr(s, "comps"))) continue;
            hits.add(z);
        }
        hits = Kit.newest(hits, "sorted_at");
        if (highlightFirst) hits.sort((a, b) -> Boolean.compare(Kit.bool(b, "highlight"), Kit.bool(a, "highlight")));
        int limit = Kit.num(s, "limit", 10);
        if (limit <= 0) limit = 10;
        // the ad lists count pages in "page", the recent and saved lists in "offset"
        int page = Kit.num(s, "page", 0);
        if (page <= 0) page = Kit.num(s, "offset", 0);
        JsonArray list = new JsonArray();
        for (JsonObject z : Store.page(hits, page * limit, limit)) list.add(zar(req, z));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", hits.size());
        return data;
    }

    private static boolean textMatches(JsonObject z, String text) {
        JsonObject shown = new JsonObject();
        Kit.copy(z, shown, "title", "desc");
        return Store.matches(shown, text);
    }

    private List<Integer> descendants(int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            int p = out.get(i);
            for (JsonObject c : store.where(CATS, c -> Kit.num(c, "parent_id", 0) == p)) out.add(Kit.num(c, "id", 0));
        }
        return out;
    }

    private static boolean compsMatch(JsonObject z, JsonArray filters) {
        for (JsonElement fe : filters) {
            JsonObject f = fe.getAsJsonObject();
            String compId = Kit.str(f, "component_id");
            if (compId == null) continue;
            JsonObject have = null;
            for (JsonElement ce : Kit.arr(z, "comps")) {
                if (Store.eq(ce.getAsJsonObject(), "component_id", compId)) have = ce.getAsJsonObject();
            }
            if (have == null) return false;
            if (f.has("select_id") && !f.get("select_id").isJsonNull() && !Store.eq(have, "select_id", Kit.str(f, "select_id"))) return false;
            if (!within(Kit.dbl(have, "year"), Kit.dbl(f, "year_min"), Kit.dbl(f, "year_max"))) return false;
            if (!within(Kit.dbl(have, "number"), Kit.dbl(f, "number_min"), Kit.dbl(f, "number_max"))) return false;
            if (!within(Kit.dbl(have, "decimal"), Kit.dbl(f, "decimal_min"), Kit.dbl(f, "decimal_max"))) return false;
            if (Kit.bool(f, "checked") && !Kit.bool(have, "checked")) return false;
            String t = Kit.str(f, "text");
            if (t != null && !t.isEmpty() && (Kit.str(have, "text") == null || !Kit.str(have, "text").toLowerCase().contains(t.toLowerCase()))) return false;
        }
        return true;
    }

    private static boolean within(Double v, Double min, Double max) {
        if (min == null && max == null) return true;
        if (v == null) return false;
        return (min == null || v >= min) && (max == null || v <= max);
    }
}
