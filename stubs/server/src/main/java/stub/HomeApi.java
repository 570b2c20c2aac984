// Stand-in for the main server's home endpoints under /main/rest/: the home tabs (featured, the
// user's own news and the user's categories) with the full-screen promotion, the categories list,
// the apps menu order and the user's suggestions.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.UbinfoJson.MAIN;
import static stub.UbinfoJson.fill;
import static stub.UbinfoJson.num;
import static stub.UbinfoJson.str;

public class HomeApi implements Server.Api {

    @Override
    public void register(Server server) {
        Store store = server.store;

        // HomeSection {tab_category, big}; main/home answers the same tabs as HomeMain {main, big}.
        server.post(MAIN + "update3/main2", req -> Server.ok(section(req, "tab_category")));
        server.post(MAIN + "update3/main", req -> Server.ok(section(req, "tab_category")));
        server.post(MAIN + "main/home", req -> Server.ok(section(req, "main")));

        // Every news category as a HomeItem; sub-categories carry their main category in cat.cat_id.
        server.post(MAIN + "update3/categories", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : store.list("news_categories")) {
                if (num(c, "id") >= NewsApi.SPECIAL) continue;
                a.add(homeItem(req, c));
            }
            return Server.ok(a);
        });

        server.post(MAIN + "update3/menu6", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : store.list("home_menu")) {
                if (m.has("enabled") && !m.get("enabled").getAsBoolean()) continue;
                JsonObject o = new JsonObject();
                o.add("key", m.get("key"));
                a.add(o);
            }
            return Server.ok(a);
        });

        server.get(MAIN + "update3/myip", req -> Server.ok("127.0.0.1"));

        server.post(MAIN + "app/user_suggest", req -> {
            String desc = req.param("desc", "").trim();
            if (desc.isEmpty()) return Server.error("Саналаа бичнэ үү");
            JsonObject s = new JsonObject();
            s.addProperty("desc", desc);
            JsonObject user = Session.user(req);
            s.add("user_id", user == null ? JsonNull.INSTANCE : user.get("id"));
            s.addProperty("created_at", UbinfoJson.now());
            store.add("user_suggestions", "id", s);
            return Server.ok(true);
        });
    }

    /** The featured tab, the user's own tab, then the user's categories in their order (main categories for a guest). */
    private static Map<String, Object> section(Req req, String listName) {
        Store store = req.server.store;
        JsonArray tabs = new JsonArray();
        tabs.add(homeItem(req, store.find("news_categories", "id", NewsApi.SPECIAL)));
        tabs.add(homeItem(req, store.find("news_categories", "id", NewsApi.SPECIAL + 1)));
        for (JsonElement id : NewsApi.userCats(req)) {
            JsonObject c = store.find("news_categories", "id", id.getAsString());
            if (c != null) tabs.add(homeItem(req, c));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(listName, tabs);
        // BigBanner {html}: the home feed opens the first seeded promotion full-screen.
        List<JsonObject> big = store.list("news_big_banners");
        m.put("big", big.isEmpty() ? null : fill(big.get(0), req));
        return m;
    }

    /** HomeItem {cat_id, type, cat}: item/cat2 is asked with this type and cat_id. */
    static JsonObject homeItem(Req req, JsonObject category) {
        JsonObject o = new JsonObject();
        o.addProperty("cat_id", num(category, "id"));
        o.addProperty("type", str(category, "type"));
        o.add("cat", NewsApi.categoryOut(req, category));
        return o;
    }
}
