// Stand-in for the online shop server (UbShopServiceClient, /ubshop/rest/) and the shop endpoints the
// app calls on its main server (/main/rest/): home sections, shops and their categories, product
// categories, product search and detail, delivery addresses, delivery bill, orders and districts.
// Shop images are paths under the ping's ubshop_prefix (the app prefixes them), so they are kept as
// plain names here ("/shop.png"); a guest is known by the shop cookie that main/list hands out.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopApi implements Server.Api {

    static final String[] P = {"/ubshop/rest/", "/main/rest/"};
    static final String COOKIE = "ubshop_sid";
    static final String STORES = "shopStores";
    static final String SHOP_CATS = "shopCategories";
    static final String RELATIONS = "shopRelations";
    static final String PRODUCTS = "shopProducts";
    static final String EVENTS = "shopEvents";
    static final String SECTIONS = "shopHomeSections";
    static final String ORDERS = "shopOrders";
    static final String CONTACTS = "shopContacts";
    static final String DISTRICTS = "shopDistricts";
    static final String PLACES = "shopPlaces";
    static final int SECTIONS_PER_PAGE = 4;

    private Store store;

    @Override
    public void register(Server server) {
        store = server.store;
        Kit.post(server, P, "main/list", req -> {
            Integer category = req.param("category_id") == null ? null : req.intParam("category_id", 0);
            List<JsonObject> sections = new ArrayList<>(store.list(SECTIONS));
            JsonArray out = new JsonArray();
            for (JsonObject s : Store.page(sections, req.intParam("offset", 0) * SECTIONS_PER_PAGE, SECTIONS_PER_PAGE)) {
                JsonObject h = section(s, category, Kit.dblParam(req, "lat"), Kit.dblParam(req, "lng"));
                if (h != null) out.add(h);
            }
            Resp r = Resp.of(Kit.ok(req, out));
            if (req.cookies.get(COOKIE) == null) r.header("Set-Cookie", COOKIE + "=" + UUID.randomUUID() + "; Path=/");
            return r;
        });
        Kit.post(server, P, "main/stores2", req -> {
            Integer parent = req.param("parent_id") == null ? null : req.intParam("parent_id", 0);
            List<JsonObject> shops = near(Kit.dblParam(req, "lat"), Kit.dblParam(req, "lng"));
            JsonArray cats = new JsonArray();
            for (JsonObject c : store.where(SHOP_CATS, c -> parent == null ? Kit.num(c, "parent_id", 0) == 0 : Store.eq(c, "parent_id", parent))) {
                cats.add(shopCategory(c, shops));
            }
            JsonArray stores = new JsonArray();
            for (JsonObject s : shops) stores.add(shop(s));
            JsonObject result = new JsonObject();
            result.add("categories", cats);
            result.add("stores", stores);
            return Kit.ok(req, result);
        });
        Kit.post(server, P, "main/storesByCategory", req -> {
            List<Integer> cats = shopCategoryTree(req.intParam("category_id", 0));
            JsonArray a = new JsonArray();
            for (JsonObject s : near(Kit.dblParam(req, "lat"), Kit.dblParam(req, "lng"))) {
                if (inCategories(s, cats)) a.add(shop(s));
            }
            return Kit.ok(req, a);
        });
        for (String link : new String[]{"saleProducts", "eventProducts", "products"}) {
            Kit.post(server, P, "main/" + link, req -> Kit.ok(req, products(Kit.body(req), link)));
        }
        Kit.post(server, P, "store/special_list", req -> {
            JsonObject p = Kit.body(req);
            String text = Kit.str(p, "string");
            Integer cat = Kit.integer(p, "category_id");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject s : near(Kit.dbl(p, "lat"), Kit.dbl(p, "lng"))) {
                if (p.has("special_store") && Kit.bool(p, "special_store") && !Kit.bool(s, "special")) continue;
                if (cat != null && !inCategories(s, shopCategoryTree(cat))) continue;
                if (text != null && !text.isEmpty() && !Store.matches(s, text)) continue;
                hits.add(s);
            }
            JsonArray a = new JsonArray();
            for (JsonObject s : page(hits, p)) a.add(shop(s));
            return Kit.ok(req, a);
        });
        Kit.post(server, P, "store/category", req -> {
            List<JsonObject> shops = store.list(STORES);
            JsonArray a = new JsonArray();
            for (JsonObject c : store.where(SHOP_CATS, c -> Kit.num(c, "parent_id", 0) == 0)) a.add(shopCategory(c, shops));
            return Kit.ok(req, a);
        });
        Kit.post(server, P, "store/check_time", req -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : Kit.arr(Kit.body(req), "ids")) {
                JsonObject s = store.find(STORES, "id", id.getAsString());
                if (s != null && !open(s)) a.add(shop(s));
            }
            return Kit.ok(req, a);
        });
        Kit.post(server, P, "store/get", req -> {
            JsonObject s = store.find(STORES, "id", req.param("id"));
            return s == null ? Server.error("Дэлгүүр олдсонгүй") : Kit.ok(req, shop(s));
        });
        Kit.post(server, P, "store/home4", req -> {
            JsonObject s = store.find(STORES, "id", req.param("store_id"));
            if (s == null) return Server.error("Дэлгүүр олдсонгүй");
            List<JsonObject> blocks = storeHome(s);
            int page = Math.max(1, req.intParam("offset", 1));
            JsonArray a = new JsonArray();
            for (JsonObject b : Store.page(blocks, (page - 1) * SECTIONS_PER_PAGE, SECTIONS_PER_PAGE)) a.add(b);
            return Kit.ok(req, a);
        });
        Kit.post(server, P, "category/select", req -> Kit.ok(req, relationTree(0, null)));
        Kit.post(server, P, "category/select_by_store", req -> Kit.ok(req, relationTree(0, req.intParam("store_id", 0))));
        Kit.post(server, P, "product/get", req -> {
            JsonObject p = store.find(PRODUCTS, "id", req.param("id"));
            return p == null ? Server.error("Бараа олдсонгүй") : Kit.ok(req, product(p));
        });
        Kit.post(server, P, "product/all", req -> Kit.ok(req, products(Kit.body(req), null)));
        Kit.post(server, P, "product/home", req -> {
            JsonArray stack = new JsonArray();
            for (JsonElement c : relationTree(0, null)) {
                JsonObject cat = c.getAsJsonObject();
                JsonArray prods = new JsonArray();
                JsonObject q = new JsonObject();
                q.addProperty("relation_id", Kit.num(cat, "id", 0));
                q.addProperty("limit", req.param("mobile", "false").equals("true") ? 6 : 12);
                for (JsonElement p : products(q, null).getAsJsonArray("list")) prods.add(p);
                cat.add("products", prods);
                JsonObject item = new JsonObject();
                item.addProperty("type", "category");
                item.add("category", cat);
                stack.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("stack", stack);
            return Kit.ok(req, data);
        });
        Kit.post(server, P, "product/bill2", req -> {
            JsonObject order = Kit.body(req);
            Map<JsonObject, double[]> byStore = cartTotals(order);
            if (byStore == null) return Server.error("Сагсанд бараа алга");
            return Kit.ok(req, bill(byStore));
        });
        Kit.post(server, P, "product/order4", req -> {
            JsonObject order = Kit.body(req);
            Map<JsonObject, double[]> byStore = cartTotals(order);
            if (byStore == null) return Server.error("Сагсанд бараа алга");
            if (empty(Kit.str(order, "tel")) || (empty(Kit.str(order, "address")) && Kit.dbl(order, "lat") == null)) {
                return Server.error("Хүргэлтийн хаяг, утасны дугаараа оруулна уу");
            }
            for (Map.Entry<JsonObject, double[]> e : byStore.entrySet()) {
                if (e.getValue()[0] < Kit.num(e.getKey(), "min_price", 0)) {
                    return Server.error(Kit.str(e.getKey(), "name") + ": " + Kit.str(e.getKey(), "warning_price"));
                }
            }
            JsonArray closed = new JsonArray();
            for (Map.Entry<JsonObject, double[]> e : byStore.entrySet()) {
                JsonObject s = e.getKey();
                JsonObject o = new JsonObject();
                o.addProperty("store_id", Kit.num(s, "id", 0));
                o.addProperty("user_id", Kit.integer(order, "user_id"));
                o.addProperty("sid", req.cookies.get(COOKIE));
                Kit.copy(order, o, "payment", "noat", "lat", "lng", "desc", "district_id", "tel", "name", "address");
                JsonArray carts = new JsonArray();
                for (JsonElement c : Kit.arr(order, "carts")) {
                    if (Store.eq(c.getAsJsonObject(), "store_id", Kit.num(s, "id", 0))) carts.add(c);
                }
                o.add("carts", carts);
                o.addProperty("product_price", e.getValue()[0]);
                o.addProperty("shipping_price", e.getValue()[1]);
                o.addProperty("total_price", e.getValue()[0] + e.getValue()[1]);
                o.addProperty("state", "new");
                o.addProperty("created_at", Kit.now());
                store.add(ORDERS, "id", o);
                // a shop that is closed now takes the order for its next opening
                if (!open(s)) closed.add(shop(s));
            }
            JsonObject data = new JsonObject();
            data.add("stores", closed);
            return Kit.ok(req, data);
        });
        Kit.post(server, P, "order/list", req -> {
            JsonObject p = Kit.body(req);
            Integer uid = Kit.integer(p, "user_id");
            String sid = req.cookies.get(COOKIE);
            if (uid == null && sid == null) return Kit.ok(req, orderData(new ArrayList<>()));
            List<JsonObject> mine = Kit.newest(store.where(ORDERS, o -> uid != null ? Store.eq(o, "user_id", uid)
                    : o.get("user_id").isJsonNull() && Store.eq(o, "sid", sid)), "created_at");
            JsonObject data = orderData(page0(mine, p));
            data.addProperty("total", mine.size());
            return Kit.ok(req, data);
        });
        Kit.post(server, P, "app/contacts2", req -> {
            String owner = owner(req);
            JsonArray a = new JsonArray();
            if (owner != null) for (JsonObject c : store.where(CONTACTS, c -> Store.eq(c, "owner", owner))) a.add(contact(c));
            return Kit.ok(req, a);
        });
        Kit.post(server, P, "app/remove_address", req -> {
            String owner = owner(req);
            JsonObject c = store.find(CONTACTS, "id", req.param("id"));
            if (c == null || owner == null || !Store.eq(c, "owner", owner)) return Server.error("Хаяг олдсонгүй");
            store.remove(CONTACTS, "id", Kit.integer(c, "id"));
            return Server.ok(true);
        });
        Kit.post(server, P, "app/add_contact2", req -> {
            String owner = owner(req);
            if (owner == null) return Server.error("user_not_logged");
            if (empty(req.param("address")) || empty(req.param("tel"))) return Server.error("Хаяг, утасны дугаараа оруулна уу");
            JsonObject c = new JsonObject();
            c.addProperty("owner", owner);
            c.addProperty("type", "address");
            c.addProperty("address", req.param("address"));
            c.addProperty("name", req.param("name"));
            c.addProperty("tel", req.param("tel"));
            if (req.param("district_id") != null) {
                int d = req.intParam("district_id", 0);
                if (district(d) == null) return Server.error("Хороо сонгоно уу");
                c.addProperty("district_id", d);
            }
            store.add(CONTACTS, "id", c);
            return Kit.ok(req, contact(c));
        });
        Kit.post(server, P, "app/add_geo_contact", req -> {
            String owner = owner(req);
            if (owner == null) return Server.error("user_not_logged");
            if (empty(req.param("tel"))) return Server.error("Утасны дугаараа оруулна уу");
            JsonObject c = new JsonObject();
            c.addProperty("owner", owner);
            c.addProperty("type", "geo");
            c.addProperty("address", req.param("address"));
            c.addProperty("name", req.param("name"));
            c.addProperty("tel", req.param("tel"));
            c.addProperty("desc", req.param("desc"));
            c.addProperty("lat", Kit.dblParam(req, "lat"));
            c.addProperty("lng", Kit.dblParam(req, "lng"));
            store.add(CONTACTS, "id", c);
            return Kit.ok(req, contact(c));
        });
        Kit.post(server, P, "app/districts2", req -> Kit.ok(req, store.list(DISTRICTS)));
        for (String p : P) {
            server.get(p + "place/v1/api/places", req -> {
                String text = req.param("string", req.param("q"));
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject a : store.list(PLACES)) if (Store.matches(a, text)) hits.add(a);
                int limit = req.intParam("limit", 10);
                int start = 0;
                try {
                    start = Integer.parseInt(req.param("pageToken", req.param("page_token", "0")));
                } catch (NumberFormatException ignored) {
                    // an unknown token starts from the top
                }
                JsonObject r = new JsonObject();
                r.add("results", Store.array(Store.page(hits, start, limit)));
                r.addProperty("nextPageToken", start + limit < hits.size() ? String.valueOf(start + limit) : null);
                return Kit.out(req, r);
            });
            server.get(p + "place/v1/api/district", req -> {
                Double lat = Kit.dblParam(req, "lat");
                Double lng = Kit.dblParam(req, "lng");
                if (lat == null || lng == null) return Server.error("Байршил тодорхойгүй");
                JsonObject best = null;
                JsonObject bestParent = null;
                double bestD = Double.MAX_VALUE;
                for (JsonObject city : store.list(DISTRICTS)) {
                    for (JsonElement de : Kit.arr(city, "districts")) {
                        JsonObject d = de.getAsJsonObject();
                        if (Kit.dbl(d, "lat") == null) continue;
                        double dist = Kit.distance(lat, lng, Kit.dbl(d, "lat"), Kit.dbl(d, "lng"));
                        if (dist < bestD) {
                            bestD = dist;
                            best = d;
                            bestParent = city;
                        }
                    }
                }
                if (best == null) return Server.error("Дүүрэг олдсонгүй");
                JsonObject out = best.deepCopy();
                JsonObject parent = bestParent.deepCopy();
                parent.remove("districts");
                out.add("district", parent);
                return Kit.ok(req, out);
            });
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The address book owner: the user id sent, else the guest's shop cookie. */
    private static String owner(Req req) {
        String uid = req.param("user_id");
        if (!empty(uid)) return "user" + uid;
        String sid = req.cookies.get(COOKIE);
        return sid == null ? null : "sid" + sid;
    }

    // ---- shops

    private JsonObject shop(JsonObject s) {
        JsonObject o = new JsonObject();
        Kit.copy(s, o, "id", "type", "name", "logo", "zone_image", "tel", "tel2", "goto_what", "min_price", "warning_price",
                "warning_time", "warning_address", "basket_list", "shipping_free", "morePrice");
        return o;
    }

    /** Whether the shop is open now (Ulaanbaatar time); a closing hour past midnight is allowed; a shop marked closed is shut all day. */
    static boolean open(JsonObject s) {
        if (Kit.bool(s, "closed")) return false;
        int h = ZonedDateTime.now(ZoneId.of("Asia/Ulaanbaatar")).getHour();
        int from = Kit.num(s, "open_hour", 0);
        int to = Kit.num(s, "close_hour", 24);
        return from <= to ? h >= from && h < to : h >= from || h < to;
    }

    /** Shops that deliver to the point (within their radius), nearest first; all shops without a point. */
    private List<JsonObject> near(Double lat, Double lng) {
        List<JsonObject> all = new ArrayList<>(store.list(STORES));
        if (lat == null || lng == null) return all;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : all) {
            if (Kit.dbl(s, "lat") == null || Kit.distance(lat, lng, Kit.dbl(s, "lat"), Kit.dbl(s, "lng")) <= Kit.num(s, "radius_km", 10) * 1000.0) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingDouble(s -> Kit.dbl(s, "lat") == null ? 0 : Kit.distance(lat, lng, Kit.dbl(s, "lat"), Kit.dbl(s, "lng"))));
        return out;
    }

    private List<Integer> shopCategoryTree(int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            int p = out.get(i);
            for (JsonObject c : store.where(SHOP_CATS, c -> Kit.num(c, "parent_id", 0) == p)) out.add(Kit.num(c, "id", 0));
        }
        return out;
    }

    private static boolean inCategories(JsonObject shop, List<Integer> cats) {
        for (JsonElement e : Kit.arr(shop, "categories")) if (cats.contains(e.getAsInt())) return true;
        return false;
    }

    /** A ShopCategory with the ids of the given shops in it and its subcategories. */
    private JsonObject shopCategory(JsonObject c, List<JsonObject> shops) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "id", "name", "image");
        List<Integer> tree = shopCategoryTree(Kit.num(c, "id", 0));
        JsonArray ids = new JsonArray();
        for (JsonObject s : shops) if (inCategories(s, tree)) ids.add(Kit.num(s, "id", 0));
        o.add("stores", ids);
        JsonArray subs = new JsonArray();
        for (JsonObject sc : store.where(SHOP_CATS, x -> Store.eq(x, "parent_id", Kit.num(c, "id", 0)))) subs.add(shopCategory(sc, shops));
        o.add("scategories", subs);
        return o;
    }

    // ---- product categories ("relations")

    private List<Integer> relationIds(int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            int p = out.get(i);
            for (JsonObject c : store.where(RELATIONS, c -> Kit.num(c, "category_id", 0) == p)) out.add(Kit.num(c, "id", 0));
        }
        return out;
    }

    private boolean storeHas(int storeId, int relationId) {
        List<Integer> ids = relationIds(relationId);
        for (JsonObject p : store.list(PRODUCTS)) {
            if (Store.eq(p, "store_id", storeId) && ids.contains(Kit.num(p, "relation_id", -1))) return true;
        }
        return false;
    }

    /** Category items under a parent with their sub-categories in "relations"; only those a shop sells when a shop is given. */
    private JsonArray relationTree(int parent, Integer storeId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.where(RELATIONS, c -> Kit.num(c, "category_id", 0) == parent)) {
            if (storeId != null && !storeHas(storeId, Kit.num(c, "id", 0))) continue;
            JsonObject o = relation(c);
            if (storeId != null) o.addProperty("store_id", storeId);
            o.add("relations", relationTree(Kit.num(c, "id", 0), storeId));
            a.add(o);
        }
        return a;
    }

    private static JsonObject relation(JsonObject c) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "id", "alias", "image", "category_id");
        o.add("relation_id", c.get("id"));
        return o;
    }

    // ---- products

    private JsonObject product(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("events");
        JsonObject s = store.find(STORES, "id", Kit.str(p, "store_id"));
        o.add("store", s == null ? null : shop(s));
        JsonObject r = store.find(RELATIONS, "id", Kit.str(p, "relation_id"));
        o.add("relation", r == null ? null : relation(r));
        return o;
    }

    private static boolean onSale(JsonObject p) {
        return !empty(Kit.str(p, "discount_price"));
    }

    private static double price(JsonObject p) {
        Double d = onSale(p) ? Kit.dbl(p, "discount_price") : null;
        return d != null ? d : Kit.num(p, "price", 0);
    }

    /** SearchResult {list} for a SearchParamUbShop; a link names a home list (sale, event or section products). */
    private JsonObject products(JsonObject q, String link) {
        String text = Kit.str(q, "string");
        Integer storeId = Kit.integer(q, "store_id");
        Integer relation = Kit.integer(q, "relation_id");
        if (relation == null) relation = Kit.integer(q, "category_id");
        List<Integer> rel = relation == null ? null : relationIds(relation);
        Double min = Kit.dbl(q, "min_price");
        Double max = Kit.dbl(q, "max_price");
        String type = Kit.str(q, "type");
        List<String> events = new ArrayList<>();
        for (JsonElement e : Kit.arr(q, "events")) events.add(e.getAsString());
        if ("eventProducts".equals(link) && Kit.integer(q, "event_id") != null) events.add(Kit.str(q, "event_id"));
        JsonObject section = "products".equals(link) ? store.find(SECTIONS, "id", Kit.str(q, "main_id")) : null;
        if (section != null && Kit.integer(section, "relation_id") != null && rel == null) rel = relationIds(Kit.integer(section, "relation_id"));
        List<JsonObject> shops = near(Kit.dbl(q, "lat"), Kit.dbl(q, "lng"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.list(PRODUCTS)) {
            if (storeId != null && !Store.eq(p, "store_id", storeId)) continue;
            if (!containsId(shops, Kit.num(p, "store_id", -1))) continue;
            if (rel != null && !rel.contains(Kit.num(p, "relation_id", -1))) continue;
            if (text != null && !text.isEmpty() && !Store.matches(p, text)) continue;
            if (min != null && price(p) < min) continue;
            if (max != null && max > 0 && price(p) > max) continue;
            if (("saleProducts".equals(link) || "sale".equals(type)) && !onSale(p)) continue;
            if ("top".equals(type) && !Kit.bool(p, "is_top")) continue;
            if (!events.isEmpty()) {
                boolean any = false;
                for (JsonElement e : Kit.arr(p, "events")) any |= events.contains(e.getAsString());
                if (!any) continue;
            }
            hits.add(p);
        }
        hits = Kit.newest(hits, "created_at");
        int sort = Kit.num(q, "sort", 1);
        if (sort == 2) hits.sort(Comparator.comparingDouble(ShopApi::price));
        if (sort == 3) hits.sort(Comparator.comparingDouble(ShopApi::price).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : page(hits, q)) list.add(product(p));
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    private static boolean containsId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (Kit.num(o, "id", -1) == id) return true;
        return false;
    }

    /** The shop lists count pages from 1 in "offset". */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject q) {
        int limit = Kit.num(q, "limit", 10);
        if (limit <= 0) limit = 10;
        int page = Math.max(1, Kit.num(q, "offset", 1));
        return Store.page(all, (page - 1) * limit, limit);
    }

    /** The order list counts pages from 0 in "offset". */
    private static List<JsonObject> page0(List<JsonObject> all, JsonObject q) {
        int limit = Kit.num(q, "limit", 10);
        if (limit <= 0) limit = 10;
        return Store.page(all, Math.max(0, Kit.num(q, "offset", 0)) * limit, limit);
    }

    // ---- home lists

    /** A ShopHome section of the shop home, filled from the data; null when it has nothing to show. */
    private JsonObject section(JsonObject s, Integer shopCategory, Double lat, Double lng) {
        JsonObject h = new JsonObject();
        Kit.copy(s, h, "id", "title", "type", "store_id", "relation_id");
        List<JsonObject> shops = near(lat, lng);
        if (shopCategory != null && shopCategory != 0) {
            List<Integer> tree = shopCategoryTree(shopCategory);
            shops.removeIf(x -> !inCategories(x, tree));
        }
        String type = Kit.str(s, "type");
        JsonObject q = new JsonObject();
        q.addProperty("limit", 10);
        if (lat != null && lng != null) {
            q.addProperty("lat", lat);
            q.addProperty("lng", lng);
        }
        if (Kit.integer(s, "relation_id") != null) q.addProperty("relation_id", Kit.integer(s, "relation_id"));
        switch (type) {
            case "products":
            case "sale_product": {
                JsonArray list = new JsonArray();
                for (JsonElement p : products(q, "sale_product".equals(type) ? "saleProducts" : null).getAsJsonArray("list")) {
                    if (containsId(shops, Kit.num(p.getAsJsonObject(), "store_id", -1))) list.add(p);
                }
                if (list.size() == 0) return null;
                h.add("sale_product".equals(type) ? "saleProducts" : "products", list);
                return h;
            }
            case "store": {
                JsonArray list = new JsonArray();
                for (JsonObject x : shops) list.add(shop(x));
                if (list.size() == 0) return null;
                h.add("stores", list);
                return h;
            }
            case "category":
                h.add("relations", relationTree(0, null));
                return h;
            case "event":
                h.add("events", Store.array(store.list(EVENTS)));
                return h;
            default:
                return h;
        }
    }

    /** The blocks of a shop's home: its categories, new and sale products, then one block per category. */
    private List<JsonObject> storeHome(JsonObject s) {
        int id = Kit.num(s, "id", 0);
        List<JsonObject> blocks = new ArrayList<>();
        JsonArray cats = relationTree(0, id);
        JsonObject cat = new JsonObject();
        cat.addProperty("id", 0);
        cat.addProperty("title", "Ангилал");
        cat.addProperty("type", "cat");
        cat.add("relations", cats);
        blocks.add(cat);
        String[][] lists = {{"new", "Шинэ бараа"}, {"sale", "Хямдралтай бараа"}};
        for (String[] l : lists) {
            JsonObject q = new JsonObject();
            q.addProperty("store_id", id);
            q.addProperty("type", l[0]);
            q.addProperty("limit", 10);
            JsonArray prods = products(q, null).getAsJsonArray("list");
            if (prods.size() == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", blocks.size());
            b.addProperty("title", l[1]);
            b.addProperty("type", l[0]);
            b.add("products", prods);
            blocks.add(b);
        }
        for (JsonElement ce : cats) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject q = new JsonObject();
            q.addProperty("store_id", id);
            q.addProperty("relation_id", Kit.num(c, "id", 0));
            q.addProperty("limit", 10);
            JsonObject b = new JsonObject();
            b.addProperty("id", Kit.num(c, "id", 0));
            b.add("title", c.get("alias"));
            b.addProperty("type", "category");
            b.add("relation_id", c.get("id"));
            b.add("relation", c);
            b.add("relations", c.get("relations"));
            b.add("products", products(q, null).getAsJsonArray("list"));
            blocks.add(b);
        }
        return blocks;
    }

    // ---- bill and orders

    /** Per shop of the cart: {products price, shipping price}; null for an empty cart. */
    private Map<JsonObject, double[]> cartTotals(JsonObject order) {
        Map<JsonObject, double[]> by = new LinkedHashMap<>();
        for (JsonElement ce : Kit.arr(order, "carts")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject p = store.find(PRODUCTS, "id", Kit.str(c, "product_id"));
            if (p == null) continue;
            JsonObject s = store.find(STORES, "id", Kit.str(p, "store_id"));
            if (s == null) continue;
            c.addProperty("store_id", Kit.num(s, "id", 0));
            by.computeIfAbsent(s, k -> new double[2])[0] += price(p) * Math.max(1, Kit.num(c, "quantity", 1));
        }
        if (by.isEmpty()) return null;
        for (Map.Entry<JsonObject, double[]> e : by.entrySet()) {
            JsonObject s = e.getKey();
            boolean free = Kit.bool(s, "shipping_free") || (Kit.integer(s, "free_shipping_from") != null && e.getValue()[0] >= Kit.num(s, "free_shipping_from", 0));
            e.getValue()[1] = free ? 0 : Kit.num(s, "shipping_price", 0);
        }
        return by;
    }

    private JsonObject bill(Map<JsonObject, double[]> by) {
        double products = 0;
        double shipping = 0;
        JsonArray stores = new JsonArray();
        for (Map.Entry<JsonObject, double[]> e : by.entrySet()) {
            JsonObject s = e.getKey();
            double[] v = e.getValue();
            JsonObject ss = new JsonObject();
            ss.add("store", shop(s));
            ss.addProperty("productPrice", v[0]);
            ss.addProperty("shippingPrice", v[1]);
            ss.addProperty("totalPrice", v[0] + v[1]);
            if (v[0] < Kit.num(s, "min_price", 0)) ss.addProperty("storeShippingPriceWarning", Kit.str(s, "warning_price"));
            stores.add(ss);
            products += v[0];
            shipping += v[1];
        }
        JsonObject ub = new JsonObject();
        ub.addProperty("shppingPrice", shipping);
        ub.add("stores", stores);
        JsonObject d = new JsonObject();
        d.addProperty("productPrice", products);
        d.addProperty("shippingPrice", shipping);
        d.addProperty("totalPrice", products + shipping);
        d.add("stores", stores);
        d.add("ubshopShipping", ub);
        return d;
    }

    private static final Map<String, String[]> STATES = new LinkedHashMap<>();

    static {
        STATES.put("new", new String[]{"Шинэ захиалга", "2196F3"});
        STATES.put("delivering", new String[]{"Хүргэлтэнд гарсан", "FF9800"});
        STATES.put("done", new String[]{"Хүргэгдсэн", "4CAF50"});
        STATES.put("cancelled", new String[]{"Цуцлагдсан", "F44336"});
    }

    private JsonObject orderData(List<JsonObject> orders) {
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject x = new JsonObject();
            Kit.copy(o, x, "id", "state", "created_at");
            String[] st = STATES.getOrDefault(Kit.str(o, "state"), new String[]{Kit.str(o, "state"), "9E9E9E"});
            x.addProperty("state_label", st[0]);
            x.addProperty("state_color", st[1]);
            JsonObject s = store.find(STORES, "id", Kit.str(o, "store_id"));
            x.add("store", s == null ? null : shop(s));
            JsonArray carts = new JsonArray();
            for (JsonElement ce : Kit.arr(o, "carts")) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject p = store.find(PRODUCTS, "id", Kit.str(c, "product_id"));
                if (p == null) continue;
                JsonObject oc = new JsonObject();
                oc.add("product", product(p));
                for (JsonElement opt : Kit.arr(p, "options")) {
                    if (Store.eq(opt.getAsJsonObject(), "id", Kit.str(c, "option_id"))) oc.add("option", opt);
                }
                for (JsonElement size : Kit.arr(p, "sizes")) {
                    if (Store.eq(size.getAsJsonObject(), "id", Kit.str(c, "size_id"))) oc.add("size", size);
                }
                oc.addProperty("quantity", Kit.num(c, "quantity", 1));
                carts.add(oc);
            }
            x.add("carts", carts);
            list.add(x);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", orders.size());
        return d;
    }

    // ---- addresses and districts

    /** A district at any level of the tree, or null. */
    private JsonObject district(int id) {
        List<JsonObject> todo = new ArrayList<>(store.list(DISTRICTS));
        for (int i = 0; i < todo.size(); i++) {
            JsonObject d = todo.get(i);
            if (Kit.num(d, "id", -1) == id) return d;
            for (JsonElement e : Kit.arr(d, "districts")) todo.add(e.getAsJsonObject());
        }
        return null;
    }

    private JsonObject contact(JsonObject c) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "id", "address", "name", "tel", "desc", "lat", "lng", "type", "district_id");
        Integer d = Kit.integer(c, "district_id");
        JsonObject dist = d == null ? null : district(d);
        if (dist != null) {
            JsonObject shown = dist.deepCopy();
            shown.remove("districts");
            o.add("district", shown);
            o.addProperty("district_level", Kit.num(dist, "level", 3));
        }
        return o;
    }
}
