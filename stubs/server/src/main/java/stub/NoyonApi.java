// Stand-in for the 1950 (Noyon) information service of the app's main server (1950/ paths): its
// reference lists, the searches of ads, companies and documents (bare JSON arrays), and the pizza
// order and taxi call requests.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class NoyonApi implements Server.Api {

    static final String P = "/main/rest/1950/";
    static final String INFO = "noyonInfo";
    static final String ADS = "noyonZars";
    static final String COMPANIES = "noyonCompanies";
    static final String DOCUMENTS = "noyonDocuments";
    static final String PIZZA_ORDERS = "noyonPizzaOrders";
    static final String TAXI_CALLS = "noyonTaxiCalls";

    private Store store;

    @Override
    public void register(Server server) {
        store = server.store;
        server.post(P + "info", req -> {
            JsonElement info = store.record(INFO);
            return info == null ? new JsonObject() : Kit.out(req, info);
        });
        server.post(P + "zar_search", req -> {
            JsonObject s = Kit.body(req);
            Integer type = Kit.integer(s, "ZARTYPEPKID");
            Integer sub = Kit.integer(s, "ZARSUBTYPEPKID");
            String text = Kit.str(s, "string");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject z : Kit.newest(store.list(ADS), "ZARDADTE")) {
                if (type != null && type != 0 && !Store.eq(z, "ZARTYPEPKID", type)) continue;
                if (sub != null && sub != 0 && !Store.eq(z, "ZARSUBTYPEPKID", sub)) continue;
                if (!Store.matches(z, text)) continue;
                hits.add(z);
            }
            return Kit.out(req, Store.array(page(hits, s)));
        });
        server.post(P + "company_search", req -> {
            JsonObject s = Kit.body(req);
            Integer type = Kit.integer(s, "TYPEID");
            Integer sub = Kit.integer(s, "SUBTYPEID");
            String text = Kit.str(s, "string");
            if (text == null) text = Kit.str(s, "COMPANYNAME");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : store.list(COMPANIES)) {
                if (type != null && type != 0 && !Store.eq(c, "TYPEID", type)) continue;
                if (sub != null && sub != 0 && !Store.eq(c, "SUBTYPEID", sub)) continue;
                if (!Store.matches(c, text)) continue;
                hits.add(c);
            }
            return Kit.out(req, Store.array(page(hits, s)));
        });
        server.post(P + "document_search", req -> {
            JsonObject s = Kit.body(req);
            String text = Kit.str(s, "string");
            List<JsonObject> hits = new ArrayList<>();
            // lost documents are found by a name or number, never listed all at once
            if (text != null && !text.trim().isEmpty()) {
                for (JsonObject d : store.list(DOCUMENTS)) if (Store.matches(d, text.trim())) hits.add(d);
            }
            return Kit.out(req, Store.array(page(hits, s)));
        });
        server.post(P + "pizza_subscribe", req -> {
            JsonObject in = Kit.body(req);
            JsonArray items = new JsonArray();
            for (String f : new String[]{"pizzas", "PIZZAS", "items"}) if (in.has(f) && in.get(f).isJsonArray()) items = in.getAsJsonArray(f);
            if (items.size() == 0) return Resp.status(400, "no pizza");
            long total = 0;
            JsonElement pizzas = store.record(INFO) == null ? null : store.record(INFO).getAsJsonObject().get("pizzas");
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject pizza = null;
                if (pizzas != null) {
                    for (JsonElement p : pizzas.getAsJsonArray()) {
                        if (Store.eq(p.getAsJsonObject(), "PIZZAID", Kit.str(it, "PIZZAID"))) pizza = p.getAsJsonObject();
                    }
                }
                if (pizza == null) return Resp.status(400, "unknown pizza " + Kit.str(it, "PIZZAID"));
                total += (long) Kit.num(pizza, "PRICE", 0) * Math.max(1, Kit.num(it, "QTY", 1));
            }
            JsonObject o = in.deepCopy();
            o.addProperty("TOTAL", total);
            o.addProperty("created_at", Kit.now());
            store.add(PIZZA_ORDERS, "id", o);
            return Resp.of(o);
        });
        server.post(P + "taxi_subscribe", req -> {
            String phone = req.param("PHONENO");
            String address = req.param("ADDRESS");
            if (phone == null || phone.trim().isEmpty()) return Resp.status(400, "no phone");
            JsonObject o = new JsonObject();
            o.addProperty("PHONENO", phone);
            o.addProperty("ADDRESS", address);
            o.addProperty("created_at", Kit.now());
            store.add(TAXI_CALLS, "id", o);
            return Resp.of(o);
        });
    }

    /** A page: "offset" counts items when set, else "page" counts pages of "limit". */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject s) {
        int limit = Kit.num(s, "limit", 20);
        if (limit <= 0) limit = 20;
        int offset = Kit.num(s, "offset", 0);
        if (offset <= 0) offset = Kit.num(s, "page", 0) * limit;
        return Store.page(all, offset, limit);
    }
}
