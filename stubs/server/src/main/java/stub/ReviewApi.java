// Stand-in for the places and reviews endpoints of the app's main server (rev_maincategory/, rev_place/):
// categories and tags, place search (text, category, tags, distance, map bounds), place detail, adding,
// editing and suggesting corrections to places with their photos, reviews with stars and a photo,
// likes, reports, my places/likes/reviews, and the products (menu items) of a place.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ReviewApi implements Server.Api {

    static final String P = "/main/rest/rev_place/";
    static final String CATS = "revCategories";
    static final String TAGS = "revTags";
    static final String PLACES = "places";
    static final String IMAGES = "placeImages";
    static final String TIPS = "placeTips";
    static final String LIKES = "placeLikes";
    static final String REPORTS = "placeReports";
    static final String REPORT_TYPES = "placeReportTypes";
    static final String REQUESTS = "placeRequests";
    static final String PRODUCTS = "placeProducts";

    private Store store;

    @Override
    public void register(Server server) {
        store = server.store;
        server.post("/main/rest/rev_maincategory/all", req -> Kit.ok(req, categories()));
        server.post(P + "report_type", req -> Kit.ok(req, store.list(REPORT_TYPES)));
        server.post(P + "search2", req -> {
            JsonObject s = Kit.body(req);
            return Kit.ok(req, list(req, search(s, store.list(PLACES)), s, true));
        });
        server.post(P + "map2", req -> {
            JsonObject s = Kit.body(req);
            List<JsonObject> hits = search(s, store.list(PLACES));
            Double tlLat = Kit.dbl(s, "top_left_lat");
            Double tlLon = Kit.dbl(s, "top_left_lon");
            Double brLat = Kit.dbl(s, "bottom_right_lat");
            Double brLon = Kit.dbl(s, "bottom_right_lon");
            if (tlLat != null && tlLon != null && brLat != null && brLon != null) {
                hits.removeIf(p -> {
                    double lat = Kit.dbl(p, "lat");
                    double lon = Kit.dbl(p, "lon");
                    return lat > tlLat || lat < brLat || lon < tlLon || lon > brLon;
                });
            }
            JsonArray places = new JsonArray();
            for (JsonObject p : hits) places.add(place(req, p, Kit.dbl(s, "lat"), Kit.dbl(s, "lon")));
            JsonObject data = new JsonObject();
            data.add("places", places);
            data.addProperty("total", hits.size());
            data.add("zoom", s.get("zoom"));
            return Kit.ok(req, data);
        });
        server.post(P + "my", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject s = Kit.body(req);
            List<JsonObject> mine = Kit.newest(store.where(PLACES, p -> Store.eq(p, "user_id", uid)), "created_at");
            return Kit.ok(req, list(req, mine, s, false));
        });
        server.post(P + "my_like", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject s = Kit.body(req);
            List<JsonObject> liked = store.where(PLACES, p -> liked(uid, Kit.num(p, "id", 0)));
            return Kit.ok(req, list(req, liked, s, false));
        });
        server.post(P + "my_review", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonArray a = new JsonArray();
            for (JsonObject t : Kit.newest(store.where(TIPS, t -> Store.eq(t, "user_id", uid)), "created_at")) a.add(tip(req, t, true));
            return Kit.ok(req, a);
        });
        server.post(P + "get", req -> {
            JsonObject p = store.find(PLACES, "id", req.param("id"));
            return p == null ? Server.error("Газар олдсонгүй") : Kit.ok(req, place(req, p, null, null));
        });
        server.post(P + "review_list", req -> {
            int id = req.intParam("place_id", 0);
            if (store.find(PLACES, "id", id) == null) return Server.error("Газар олдсонгүй");
            JsonArray a = new JsonArray();
            for (JsonObject t : Kit.newest(store.where(TIPS, t -> Store.eq(t, "place_id", id)), "created_at")) a.add(tip(req, t, false));
            return Kit.ok(req, a);
        });
        server.post(P + "create", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject in = Kit.body(req);
            String bad = check(in);
            if (bad != null) return Server.error(bad);
            JsonObject p = new JsonObject();
            fill(p, in);
            p.addProperty("user_id", uid);
            p.addProperty("type", "place");
            p.addProperty("sponsored", false);
            p.addProperty("created_at", Kit.now());
            store.add(PLACES, "id", p);
            int id = Kit.num(p, "id", 0);
            for (JsonObject i : temp(uid)) i.addProperty("place_id", id);
            fixMain(store.where(IMAGES, i -> Store.eq(i, "place_id", id)));
            return Kit.ok(req, place(req, p, null, null));
        });
        server.post(P + "update", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject in = Kit.body(req);
            JsonObject p = store.find(PLACES, "id", Kit.num(in, "id", Kit.num(in, "place_id", 0)));
            if (p == null) return Server.error("Газар олдсонгүй");
            if (!Store.eq(p, "user_id", uid)) return Server.error("Та зөвхөн өөрийн нэмсэн газрыг засах боломжтой");
            String bad = check(in);
            if (bad != null) return Server.error(bad);
            fill(p, in);
            return Kit.ok(req, place(req, p, null, null));
        });
        server.post(P + "remove", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject p = store.find(PLACES, "id", req.param("id"));
            if (p == null) return Server.error("Газар олдсонгүй");
            if (!Store.eq(p, "user_id", uid)) return Server.error("Та зөвхөн өөрийн нэмсэн газрыг устгах боломжтой");
            int id = Kit.num(p, "id", 0);
            store.remove(PLACES, "id", id);
            for (String c : new String[]{IMAGES, TIPS, LIKES, PRODUCTS}) store.list(c).removeIf(x -> Store.eq(x, "place_id", id));
            return Server.ok(true);
        });
        // photos of a new place (no place id: kept for the user until the place is created) or of a place
        server.post(P + "upload_image", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            Req.Upload u = upload(req);
            if (u == null) return Server.error("Зураг олдсонгүй");
            Integer placeId = placeParam(req);
            if (placeId != null && store.find(PLACES, "id", placeId) == null) return Server.error("Газар олдсонгүй");
            JsonObject i = new JsonObject();
            i.addProperty("image", store.saveUpload(u));
            i.addProperty("user_id", uid);
            i.addProperty("is_main", false);
            if (placeId != null) i.addProperty("place_id", placeId);
            store.add(IMAGES, "id", i);
            List<JsonObject> group = placeId != null ? store.where(IMAGES, x -> Store.eq(x, "place_id", placeId)) : temp(uid);
            fixMain(group);
            return Kit.ok(req, images(group));
        });
        server.post(P + "get_temp_images", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            return Kit.ok(req, images(temp(uid)));
        });
        server.post(P + "remove_image", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject i = store.find(IMAGES, "id", req.param("id"));
            if (i == null || !Store.eq(i, "user_id", uid) && !ownsPlace(uid, Kit.integer(i, "place_id"))) return Server.error("Зураг олдсонгүй");
            store.remove(IMAGES, "id", Kit.integer(i, "id"));
            Integer placeId = Kit.integer(i, "place_id");
            fixMain(placeId != null ? store.where(IMAGES, x -> Store.eq(x, "place_id", placeId)) : temp(uid));
            return Server.ok(true);
        });
        server.post(P + "set_main_image", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject i = store.find(IMAGES, "id", req.param("id"));
            if (i == null) return Server.error("Зураг олдсонгүй");
            Integer placeId = Kit.integer(i, "place_id");
            for (JsonObject x : placeId != null ? store.where(IMAGES, x -> Store.eq(x, "place_id", placeId)) : temp(uid)) {
                x.addProperty("is_main", x == i);
            }
            return Server.ok(true);
        });
        // a suggested correction: a draft of the place's data and photos for the user, sent by update2
        server.post(P + "prepare_update2", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject p = store.find(PLACES, "id", req.param("id"));
            if (p == null) return Server.error("Газар олдсонгүй");
            int id = Kit.num(p, "id", 0);
            store.list(IMAGES).removeIf(x -> Store.eq(x, "draft_place_id", id) && Store.eq(x, "draft_user_id", uid));
            for (JsonObject i : store.where(IMAGES, x -> Store.eq(x, "place_id", id))) {
                JsonObject d = new JsonObject();
                Kit.copy(i, d, "image", "is_main");
                d.addProperty("draft_place_id", id);
                d.addProperty("draft_user_id", uid);
                d.addProperty("user_id", uid);
                store.add(IMAGES, "id", d);
            }
            return Server.ok(true);
        });
        server.post(P + "get_temp_images2", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            return Kit.ok(req, images(draft(uid, req.intParam("place_id", 0))));
        });
        server.post(P + "upload_image2", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            Req.Upload u = upload(req);
            Integer placeId = placeParam(req);
            if (u == null) return Server.error("Зураг олдсонгүй");
            if (placeId == null || store.find(PLACES, "id", placeId) == null) return Server.error("Газар олдсонгүй");
            JsonObject d = new JsonObject();
            d.addProperty("image", store.saveUpload(u));
            d.addProperty("is_main", false);
            d.addProperty("draft_place_id", placeId);
            d.addProperty("draft_user_id", uid);
            d.addProperty("user_id", uid);
            store.add(IMAGES, "id", d);
            List<JsonObject> group = draft(uid, placeId);
            fixMain(group);
            return Kit.ok(req, images(group));
        });
        server.post(P + "remove_image2", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int placeId = req.intParam("place_id", 0);
            List<JsonObject> group = draft(uid, placeId);
            JsonObject i = find(group, req.intParam("id", -1));
            if (i == null) return Server.error("Зураг олдсонгүй");
            store.list(IMAGES).remove(i);
            fixMain(draft(uid, placeId));
            return Server.ok(true);
        });
        server.post(P + "set_main_image2", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            List<JsonObject> group = draft(uid, req.intParam("place_id", 0));
            JsonObject i = find(group, req.intParam("id", -1));
            if (i == null) return Server.error("Зураг олдсонгүй");
            for (JsonObject x : group) x.addProperty("is_main", x == i);
            return Server.ok(true);
        });
        server.post(P + "update2", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject in = Kit.body(req);
            int placeId = Kit.num(in, "id", Kit.num(in, "place_id", 0));
            if (store.find(PLACES, "id", placeId) == null) return Server.error("Газар олдсонгүй");
            String bad = check(in);
            if (bad != null) return Server.error(bad);
            JsonObject r = new JsonObject();
            r.addProperty("place_id", placeId);
            r.addProperty("user_id", uid);
            r.add("data", in);
            JsonArray imgs = new JsonArray();
            for (JsonObject i : draft(uid, placeId)) imgs.add(i.get("image"));
            r.add("images", imgs);
            r.addProperty("created_at", Kit.now());
            store.add(REQUESTS, "id", r);
            return Server.ok(true);
        });
        server.post(P + "like", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("place_id", 0);
            if (store.find(PLACES, "id", id) == null) return Server.error("Газар олдсонгүй");
            if (!liked(uid, id)) {
                JsonObject l = new JsonObject();
                l.addProperty("user_id", uid);
                l.addProperty("place_id", id);
                store.list(LIKES).add(l);
            }
            return Server.ok(true);
        });
        server.post(P + "unlike", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("place_id", 0);
            store.list(LIKES).removeIf(l -> Store.eq(l, "user_id", uid) && Store.eq(l, "place_id", id));
            return Server.ok(true);
        });
        // a tip photo waits for the user's next review
        server.post(P + "review_upload", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            Req.Upload u = upload(req);
            if (u == null) return Server.error("Зураг олдсонгүй");
            store.list(IMAGES).removeIf(x -> Store.eq(x, "tip_user_id", uid));
            JsonObject i = new JsonObject();
            i.addProperty("image", store.saveUpload(u));
            i.addProperty("tip_user_id", uid);
            i.addProperty("user_id", uid);
            i.addProperty("is_main", true);
            store.add(IMAGES, "id", i);
            return Kit.ok(req, images(store.where(IMAGES, x -> Store.eq(x, "tip_user_id", uid))));
        });
        server.post(P + "review", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("place_id", 0);
            if (store.find(PLACES, "id", id) == null) return Server.error("Газар олдсонгүй");
            int star = req.intParam("star", 0);
            if (star < 1 || star > 5) return Server.error("Үнэлгээгээ өгнө үү");
            JsonObject t = store.where(TIPS, x -> Store.eq(x, "place_id", id) && Store.eq(x, "user_id", uid)).stream().findFirst().orElse(null);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("place_id", id);
                t.addProperty("user_id", uid);
                store.add(TIPS, "id", t);
            }
            t.addProperty("star", star);
            t.addProperty("review", req.param("review"));
            t.addProperty("created_at", Kit.now());
            for (JsonObject i : store.where(IMAGES, x -> Store.eq(x, "tip_user_id", uid))) {
                t.add("image", i.get("image"));
                store.list(IMAGES).remove(i);
            }
            return Server.ok(stars(id));
        });
        server.post(P + "star", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("place_id", 0);
            if (store.find(PLACES, "id", id) == null) return Server.error("Газар олдсонгүй");
            int star = req.intParam("star", 0);
            if (star < 1 || star > 5) return Server.error("Үнэлгээгээ өгнө үү");
            JsonObject t = store.where(TIPS, x -> Store.eq(x, "place_id", id) && Store.eq(x, "user_id", uid)).stream().findFirst().orElse(null);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("place_id", id);
                t.addProperty("user_id", uid);
                t.addProperty("created_at", Kit.now());
                store.add(TIPS, "id", t);
            }
            t.addProperty("star", star);
            return Server.ok(null);
        });
        server.post(P + "remove_review", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            int id = req.intParam("id", 0);
            boolean removed = store.list(TIPS).removeIf(t -> Store.eq(t, "place_id", id) && Store.eq(t, "user_id", uid));
            return removed ? Server.ok(true) : Server.error("Сэтгэгдэл олдсонгүй");
        });
        server.post(P + "report", req -> {
            JsonObject p = store.find(PLACES, "id", req.param("place_id"));
            if (p == null) return Server.error("Газар олдсонгүй");
            JsonObject t = store.find(REPORT_TYPES, "type", req.param("type"));
            if (t == null) return Server.error("Мэдэгдлийн төрлөө сонгоно уу");
            Integer uid = Kit.userId(req);
            if (Kit.bool(t, "login") && uid == null) return Server.error("user_not_logged");
            JsonObject r = new JsonObject();
            r.add("place_id", p.get("id"));
            r.addProperty("type", req.param("type"));
            r.addProperty("desc", req.param("desc"));
            r.addProperty("user_id", uid);
            r.addProperty("created_at", Kit.now());
            store.add(REPORTS, "id", r);
            return Server.ok(true);
        });
        server.post(P + "product_all", req -> {
            JsonObject s = Kit.body(req);
            int placeId = Kit.num(s, "place_id", 0);
            List<JsonObject> all = store.where(PRODUCTS, x -> Store.eq(x, "place_id", placeId));
            JsonArray a = new JsonArray();
            for (JsonObject x : Store.page(all, Kit.num(s, "offset", 0) * 10, 10)) a.add(product(x));
            return Kit.ok(req, a);
        });
        server.post(P + "product_add", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject in = Kit.body(req);
            JsonObject p = store.find(PLACES, "id", Kit.str(in, "place_id"));
            if (p == null) return Server.error("Газар олдсонгүй");
            if (!Store.eq(p, "user_id", uid)) return Server.error("Та зөвхөн өөрийн газарт бүтээгдэхүүн нэмэх боломжтой");
            if (Kit.str(in, "name") == null || Kit.str(in, "name").trim().isEmpty()) return Server.error("Нэр оруулна уу");
            JsonObject x = new JsonObject();
            Kit.copy(in, x, "place_id", "name", "desc", "price");
            x.addProperty("user_id", uid);
            x.addProperty("order", store.where(PRODUCTS, y -> Store.eq(y, "place_id", Kit.str(in, "place_id"))).size());
            store.add(PRODUCTS, "id", x);
            // an image uploaded just before, without a product yet, belongs to this product
            for (JsonObject i : store.where(IMAGES, i -> Store.eq(i, "product_user_id", uid) && !i.has("product_id"))) {
                x.add("image", i.get("image"));
                store.list(IMAGES).remove(i);
            }
            return Server.ok(true);
        });
        server.post(P + "product_update", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject in = Kit.body(req);
            JsonObject x = store.find(PRODUCTS, "id", Kit.str(in, "id"));
            if (x == null) return Server.error("Бүтээгдэхүүн олдсонгүй");
            if (!Store.eq(x, "user_id", uid)) return Server.error("Та зөвхөн өөрийн бүтээгдэхүүнийг засах боломжтой");
            Kit.copy(in, x, "name", "desc", "price");
            return Server.ok(true);
        });
        server.post(P + "product_remove", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject x = store.find(PRODUCTS, "id", req.param("id"));
            if (x == null) return Server.error("Бүтээгдэхүүн олдсонгүй");
            if (!Store.eq(x, "user_id", uid)) return Server.error("Та зөвхөн өөрийн бүтээгдэхүүнийг устгах боломжтой");
            store.remove(PRODUCTS, "id", Kit.integer(x, "id"));
            return Server.ok(true);
        });
        // moves the product one place up in its place's list
        server.post(P + "product_order", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            JsonObject x = store.find(PRODUCTS, "id", req.param("id"));
            if (x == null) return Server.error("Бүтээгдэхүүн олдсонгүй");
            List<JsonObject> list = store.list(PRODUCTS);
            int i = list.indexOf(x);
            for (int j = i - 1; j >= 0; j--) {
                if (Store.eq(list.get(j), "place_id", Kit.str(x, "place_id"))) {
                    list.set(i, list.get(j));
                    list.set(j, x);
                    break;
                }
            }
            return Server.ok(true);
        });
        server.post(P + "product_upload", req -> {
            Integer uid = Kit.userId(req);
            if (uid == null) return Server.error("user_not_logged");
            Req.Upload u = upload(req);
            if (u == null) return Server.error("Зураг олдсонгүй");
            String path = store.saveUpload(u);
            JsonObject x = store.find(PRODUCTS, "id", req.param("id"));
            if (x != null && req.intParam("id", 0) > 0) {
                x.addProperty("image", path);
            } else {
                store.list(IMAGES).removeIf(i -> Store.eq(i, "product_user_id", uid));
                JsonObject i = new JsonObject();
                i.addProperty("image", path);
                i.addProperty("product_user_id", uid);
                store.add(IMAGES, "id", i);
            }
            return Kit.ok(req, path);
        });
    }

    private static Req.Upload upload(Req req) {
        Req.Upload u = req.upload("image");
        return u != null || req.uploads.isEmpty() ? u : req.uploads.get(0);
    }

    private static Integer placeParam(Req req) {
        String s = req.param("place_id");
        if (s == null || s.isEmpty() || s.equals("null")) return null;
        int id = req.intParam("place_id", 0);
        return id > 0 ? id : null;
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (Kit.num(o, "id", -1) == id) return o;
        return null;
    }

    private List<JsonObject> temp(int uid) {
        return store.where(IMAGES, i -> !i.has("place_id") && !i.has("draft_place_id") && !i.has("tip_user_id")
                && !i.has("product_user_id") && Store.eq(i, "user_id", uid));
    }

    private List<JsonObject> draft(int uid, int placeId) {
        return store.where(IMAGES, i -> Store.eq(i, "draft_place_id", placeId) && Store.eq(i, "draft_user_id", uid));
    }

    private boolean ownsPlace(int uid, Integer placeId) {
        JsonObject p = placeId == null ? null : store.find(PLACES, "id", placeId);
        return p != null && Store.eq(p, "user_id", uid);
    }

    private static void fixMain(List<JsonObject> images) {
        boolean any = false;
        for (JsonObject i : images) {
            if (Kit.bool(i, "is_main")) {
                if (any) i.addProperty("is_main", false);
                any = true;
            }
        }
        if (!any && !images.isEmpty()) images.get(0).addProperty("is_main", true);
    }

    private boolean liked(Integer uid, int placeId) {
        if (uid == null) return false;
        for (JsonObject l : store.list(LIKES)) {
            if (Store.eq(l, "user_id", uid) && Store.eq(l, "place_id", placeId)) return true;
        }
        return false;
    }

    private float stars(int placeId) {
        double sum = 0;
        int n = 0;
        for (JsonObject t : store.where(TIPS, t -> Store.eq(t, "place_id", placeId))) {
            if (Kit.num(t, "star", 0) > 0) {
                sum += Kit.num(t, "star", 0);
                n++;
            }
        }
        return n == 0 ? 0f : (float) (Math.round(sum / n * 10) / 10.0);
    }

    private String check(JsonObject in) {
        if (Kit.str(in, "name") == null || Kit.str(in, "name").trim().isEmpty()) return "Газрын нэрээ оруулна уу";
        if (Kit.arr(in, "placecats").size() == 0) return "Ангилал сонгоно уу";
        Double lat = Kit.dbl(in, "lat");
        Double lon = Kit.dbl(in, "lon");
        if (lat == null || lon == null || (lat == 0 && lon == 0)) return "Байршлаа сонгоно уу";
        return null;
    }

    /** Copies a CreateReview onto a stored place; tags go by name, new names become new tags. */
    private void fill(JsonObject p, JsonObject in) {
        Kit.copy(in, p, "name", "desc", "address", "company_type", "lat", "lon", "phone1", "phone2", "phone3", "website", "youtube",
                "start_hour", "start_min", "end_hour", "end_min", "sch_mon", "sch_tue", "sch_wed", "sch_thu", "sch_fri", "sch_sat", "sch_sun", "placecats");
        JsonArray tags = new JsonArray();
        for (JsonElement e : Kit.arr(in, "tags")) {
            String name = e.getAsString().trim();
            if (name.isEmpty()) continue;
            JsonObject tag = null;
            for (JsonObject t : allTags()) if (name.equalsIgnoreCase(Kit.str(t, "name"))) tag = t;
            if (tag == null) {
                tag = new JsonObject();
                tag.addProperty("name", name);
                store.add(TAGS, "id", tag);
            }
            tags.add(Kit.num(tag, "id", 0));
        }
        p.add("tags", tags);
    }

    /** Tags of every category plus those added with places. */
    private List<JsonObject> allTags() {
        if (store.list(TAGS).isEmpty()) {
            for (JsonObject c : store.list(CATS)) {
                for (JsonElement t : Kit.arr(c, "rev_tags")) {
                    if (store.find(TAGS, "id", Kit.str(t.getAsJsonObject(), "id")) == null) store.list(TAGS).add(t.getAsJsonObject().deepCopy());
                }
            }
        }
        return store.list(TAGS);
    }

    private JsonArray categories() {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.list(CATS)) a.add(c);
        return a;
    }

    private JsonObject category(int id, boolean main) {
        for (JsonObject c : store.list(CATS)) {
            if (main && Kit.num(c, "id", -1) == id) return shallow(c);
            for (JsonElement s : Kit.arr(c, "rev_categories")) {
                if (!main && Kit.num(s.getAsJsonObject(), "id", -1) == id) return shallow(s.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject shallow(JsonObject c) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "id", "category_id", "maincategory_id", "name", "image", "pin");
        return o;
    }

    // ---- search

    private List<JsonObject> search(JsonObject s, List<JsonObject> from) {
        String text = Kit.str(s, "string");
        Integer main = Kit.integer(s, "maincategory_id");
        Integer sub = Kit.integer(s, "category_id");
        List<Integer> tags = new ArrayList<>();
        for (JsonElement t : Kit.arr(s, "tags")) tags.add(t.getAsInt());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : from) {
            if (main != null && main != 0 && !inCategory(p, "maincategory_id", main)) continue;
            if (sub != null && sub != 0 && !inCategory(p, "category_id", sub)) continue;
            boolean allTags = true;
            for (int t : tags) {
                boolean has = false;
                for (JsonElement e : Kit.arr(p, "tags")) has |= e.getAsInt() == t;
                allTags &= has;
            }
            if (!allTags) continue;
            if (text != null && !text.isEmpty() && !textMatches(p, text)) continue;
            hits.add(p);
        }
        return hits;
    }

    private static boolean inCategory(JsonObject p, String field, int id) {
        for (JsonElement e : Kit.arr(p, "placecats")) {
            if (Kit.num(e.getAsJsonObject(), field, -1) == id) return true;
        }
        return false;
    }

    private boolean textMatches(JsonObject p, String text) {
        allTags();
        JsonObject shown = new JsonObject();
        Kit.copy(p, shown, "name", "desc", "address");
        if (Store.matches(shown, text)) return true;
        for (JsonElement e : Kit.arr(p, "tags")) {
            JsonObject t = store.find(TAGS, "id", e.getAsString());
            if (t != null && Store.matches(t, text)) return true;
        }
        return false;
    }

    /** A page of places as Review items: nearest first when a location is given, else sponsored then newest. */
    private JsonArray list(Req req, List<JsonObject> hits, JsonObject s, boolean withProducts) {
        Double lat = Kit.dbl(s, "lat");
        Double lon = Kit.dbl(s, "lon");
        List<JsonObject> sorted = Kit.newest(hits, "created_at");
        if (lat != null && lon != null) {
            sorted.sort(Comparator.comparingDouble(p -> Kit.distance(lat, lon, Kit.dbl(p, "lat"), Kit.dbl(p, "lon"))));
        } else {
            sorted.sort((a, b) -> Boolean.compare(Kit.bool(b, "sponsored"), Kit.bool(a, "sponsored")));
        }
        List<JsonObject> items = new ArrayList<>(sorted);
        String text = Kit.str(s, "string");
        // a text search also finds the products of places, shown with their place
        if (withProducts && text != null && !text.isEmpty()) {
            for (JsonObject x : store.list(PRODUCTS)) {
                JsonObject shown = new JsonObject();
                Kit.copy(x, shown, "name", "desc");
                if (Store.matches(shown, text) && store.find(PLACES, "id", Kit.str(x, "place_id")) != null) items.add(x);
            }
        }
        int limit = Kit.num(s, "limit", 10);
        if (limit <= 0) limit = 10;
        JsonArray a = new JsonArray();
        for (JsonObject o : Store.page(items, Kit.num(s, "offset", 0) * limit, limit)) {
            if (o.has("place_id")) {
                JsonObject r = product(o);
                r.addProperty("type", "product");
                r.add("place", place(req, store.find(PLACES, "id", Kit.str(o, "place_id")), lat, lon));
                a.add(r);
            } else {
                a.add(place(req, o, lat, lon));
            }
        }
        return a;
    }

    // ---- output shapes

    private static JsonArray images(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject i : list) {
            JsonObject o = new JsonObject();
            Kit.copy(i, o, "id", "place_id", "image", "is_main");
            if (!o.has("place_id") && i.has("draft_place_id")) o.add("place_id", i.get("draft_place_id"));
            a.add(o);
        }
        return a;
    }

    private JsonObject product(JsonObject x) {
        JsonObject o = new JsonObject();
        Kit.copy(x, o, "id", "name", "desc", "price", "image");
        return o;
    }

    private JsonObject user(JsonObject t) {
        JsonObject u = store.find("users", "id", Kit.str(t, "user_id"));
        return u != null ? Kit.publicUser(u) : t.has("user") ? t.getAsJsonObject("user") : null;
    }

    /** A review as Tip; with its place for the user's own list. */
    private JsonObject tip(Req req, JsonObject t, boolean withPlace) {
        JsonObject o = new JsonObject();
        Kit.copy(t, o, "star", "image", "review", "created_at");
        o.add("user", user(t));
        if (withPlace) {
            JsonObject p = store.find(PLACES, "id", Kit.str(t, "place_id"));
            o.add("place", p == null ? null : place(req, p, null, null));
        }
        return o;
    }

    private static String distanceText(double m) {
        return m < 1000 ? Math.round(m) + " м" : String.format(java.util.Locale.US, "%.1f км", m / 1000);
    }

    private JsonObject place(Req req, JsonObject p, Double lat, Double lon) {
        JsonObject o = new JsonObject();
        Kit.copy(p, o, "id", "name", "desc", "lat", "lon", "created_at", "start_hour", "start_min", "end_hour", "end_min", "user_id",
                "sch_mon", "sch_tue", "sch_wed", "sch_thu", "sch_fri", "sch_sat", "sch_sun", "phone1", "phone2", "phone3", "website",
                "address", "youtube", "type", "price", "company_type", "sponsored");
        int id = Kit.num(p, "id", 0);
        List<JsonObject> imgs = store.where(IMAGES, i -> Store.eq(i, "place_id", id));
        String main = null;
        for (JsonObject i : imgs) if (main == null || Kit.bool(i, "is_main")) main = Kit.str(i, "image");
        o.addProperty("image", main);
        o.add("photos", images(imgs));
        if (lat != null && lon != null) o.addProperty("distance_string", distanceText(Kit.distance(lat, lon, Kit.dbl(p, "lat"), Kit.dbl(p, "lon"))));
        Integer uid = Kit.userId(req);
        o.addProperty("liked", liked(uid, id));
        o.addProperty("isdeletable", uid != null && Store.eq(p, "user_id", uid));
        o.addProperty("star", stars(id));
        JsonArray cats = new JsonArray();
        for (JsonElement e : Kit.arr(p, "placecats")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject pc = new JsonObject();
            Kit.copy(c, pc, "maincategory_id", "category_id");
            Integer m = Kit.integer(c, "maincategory_id");
            Integer sc = Kit.integer(c, "category_id");
            pc.add("rev_maincategory", m == null ? null : category(m, true));
            pc.add("rev_category", sc == null ? null : category(sc, false));
            cats.add(pc);
        }
        o.add("placecats", cats);
        JsonArray tags = new JsonArray();
        allTags();
        for (JsonElement e : Kit.arr(p, "tags")) {
            JsonObject t = store.find(TAGS, "id", e.getAsString());
            if (t == null) continue;
            JsonObject rt = new JsonObject();
            rt.add("rev_tag", t);
            tags.add(rt);
        }
        o.add("placetags", tags);
        JsonArray last = new JsonArray();
        for (JsonObject t : Store.page(Kit.newest(store.where(TIPS, t -> Store.eq(t, "place_id", id)), "created_at"), 0, 3)) {
            JsonObject ri = new JsonObject();
            Kit.copy(t, ri, "id", "place_id", "image", "review", "star");
            ri.add("user", user(t));
            last.add(ri);
        }
        o.add("last_reviews", last);
        o.addProperty("product_count", store.where(PRODUCTS, x -> Store.eq(x, "place_id", id)).size());
        return o;
    }
}
