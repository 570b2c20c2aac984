// Stand-in for the election server under /election/ (ui/election/network/NetworkService): areas,
// parties and candidates with their counts, a candidate's details and the news about a candidate
// (items of the main server's news, in its News shape).
package stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ElectionApi implements Server.Api {

    static final String P = "/election/";

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.get(P + "apps", req -> {
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject a : store.list("election_areas")) areas.add(area(store, a));
            List<JsonObject> parties = new ArrayList<>();
            for (JsonObject p : store.list("election_parties")) parties.add(party(store, p));
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonObject c : store.list("election_candidates")) candidates.add(candidate(req, c));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("areas", Store.array(areas));
            data.put("parties", Store.array(parties));
            data.put("candidates", Store.array(candidates));
            return Kit.out(req, data);
        });

        server.get(P + "candidates/{id}", req -> {
            JsonObject c = store.find("election_candidates", "id", req.param("id"));
            if (c == null) return Resp.status(404, "Нэр дэвшигч олдсонгүй");
            JsonObject o = new JsonObject();
            Kit.copy(c, o, "id", "fullName", "image", "description");
            JsonObject p = store.find("election_parties", "id", Kit.str(c, "party"));
            JsonObject a = store.find("election_areas", "id", Kit.str(c, "area"));
            o.add("party", p == null ? null : party(store, p));
            o.add("area", a == null ? null : area(store, a));
            return Kit.out(req, o);
        });

        // news/list: the candidate's news, newest first, after last_item_id when given.
        server.post(P + "news/list", req -> {
            JsonObject c = store.find("election_candidates", "id", req.param("candidate"));
            if (c == null) return Server.error("Нэр дэвшигч олдсонгүй");
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject n : store.list("news")) {
                if (UbinfoJson.has(Kit.arr(c, "news"), Kit.str(n, "item_id")) || Store.matches(n, Kit.str(c, "fullName"))) news.add(n);
            }
            news.sort(Comparator.comparing((JsonObject n) -> String.valueOf(Kit.str(n, "created_at"))).reversed());
            int last = req.intParam("last_item_id", 0);
            int from = 0;
            if (last > 0) {
                from = news.size();
                for (int i = 0; i < news.size(); i++) if (Store.eq(news.get(i), "item_id", last)) from = i + 1;
            }
            return Server.ok(NewsApi.out(req, Store.page(news, from, req.intParam("limit", 20)), false));
        });
    }

    private static JsonObject area(Store store, JsonObject a) {
        JsonObject o = new JsonObject();
        Kit.copy(a, o, "id", "name", "placeName", "mandatCount");
        o.addProperty("candidateCount", store.where("election_candidates", c -> Store.eq(c, "area", Kit.str(a, "id"))).size());
        return o;
    }

    private static JsonObject party(Store store, JsonObject p) {
        JsonObject o = new JsonObject();
        Kit.copy(p, o, "id", "name", "image");
        List<JsonObject> candidates = store.where("election_candidates", c -> Store.eq(c, "party", Kit.str(p, "id")));
        o.addProperty("areaCount", candidates.stream().map(c -> Kit.str(c, "area")).distinct().count());
        o.addProperty("candidateCount", candidates.size());
        return o;
    }

    private static JsonObject candidate(Req req, JsonObject c) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "id", "fullName", "image", "party", "area");
        o.addProperty("shareUrl", req.server.base() + P + "candidates/" + Kit.str(c, "id"));
        return o;
    }
}
