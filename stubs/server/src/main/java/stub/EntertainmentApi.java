// Stand-in for the main server's entertainment endpoints under /main/rest/: radio stations, TV
// programmes (with the one on air now), cinemas and their movies, shows by kind and by date, jokes,
// pictures and videos (fun/all) and karaoke countries and songs.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntertainmentApi implements Server.Api {

    static final String M = UbinfoJson.MAIN;
    private static final int SONG_PAGE = 20;

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.post(M + "radio/all_v2", req -> Kit.ok(req, Store.array(store.list("radios"))));

        server.post(M + "zuragt/get", req -> {
            LocalTime now = LocalTime.now(ZoneId.of("Asia/Ulaanbaatar"));
            JsonArray out = new JsonArray();
            for (JsonObject tv : store.list("tv_channels")) {
                JsonObject o = tv.deepCopy();
                for (JsonElement e : Kit.arr(o, "programs")) {
                    JsonObject p = e.getAsJsonObject();
                    LocalTime from = LocalTime.parse(Kit.str(p, "time"));
                    LocalTime to = LocalTime.parse(Kit.str(p, "endTime"));
                    p.addProperty("live", !now.isBefore(from) && now.isBefore(to));
                }
                out.add(o);
            }
            return Kit.ok(req, out);
        });

        server.post(M + "cinema/get", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : store.list("cinemas")) {
                JsonObject o = c.deepCopy();
                for (JsonElement m : Kit.arr(o, "movies")) m.getAsJsonObject().addProperty("cinemaName", Kit.str(c, "name"));
                out.add(o);
            }
            return Kit.ok(req, out);
        });

        // show/get: the shows grouped by kind, each group by date.
        server.post(M + "show/get", req -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject s : byDate(store)) {
                groups.computeIfAbsent(Kit.str(s, "category"), k -> new JsonArray()).add(show(s));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", g.getKey());
                o.add("list", g.getValue());
                out.add(o);
            }
            return Kit.ok(req, out);
        });
        server.post(M + "show/timeline", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : byDate(store)) out.add(show(s));
            return Kit.ok(req, out);
        });

        // fun/all: items of the type, newest first, older than last_item_id.
        server.post(M + "fun/all", req -> {
            JsonObject p = Kit.body(req);
            String type = Kit.str(p, "type");
            Integer last = Kit.integer(p, "last_item_id");
            List<JsonObject> list = store.where("fun_items", f -> (type == null || Store.eq(f, "type", type))
                    && (last == null || Kit.num(f, "id", 0) < last));
            list.sort(Comparator.comparing((JsonObject f) -> Kit.num(f, "id", 0)).reversed());
            int limit = Kit.num(p, "limit", 10);
            return Kit.ok(req, Store.array(Store.page(list, 0, limit <= 0 ? 10 : limit)));
        });

        server.post(M + "karaoke/countries", req -> Kit.ok(req, Store.array(store.list("karaoke_countries"))));

        // karaoke/songs3: a country's songs that the machine type has codes for, by name or singer
        // text, each with that machine's codes only; offset is the page number.
        server.post(M + "karaoke/songs3", req -> {
            JsonObject p = Kit.body(req);
            String country = Kit.str(p, "country");
            String type = Kit.str(p, "type");
            String text = Kit.str(p, "string");
            List<JsonObject> list = store.where("karaoke_songs", s -> (country == null || Store.eq(s, "country", country))
                    && (type == null || has(s, type.equals("galaxy") ? "gcode1" : "code"))
                    && (text == null || Store.matches(s, text.trim())));
            list.sort(Comparator.comparing((JsonObject s) -> String.valueOf(Kit.str(s, "name"))));
            int limit = Kit.num(p, "limit", 0);
            if (limit <= 0) limit = SONG_PAGE;
            JsonArray page = new JsonArray();
            for (JsonObject s : Store.page(list, Kit.num(p, "offset", 0) * limit, limit)) {
                JsonObject song = s.deepCopy();
                if (type != null) for (String f : type.equals("galaxy") ? new String[]{"code", "pcode"} : new String[]{"gcode1", "gcode2"}) song.remove(f);
                page.add(song);
            }
            return Kit.ok(req, page);
        });
    }

    private static boolean has(JsonObject o, String field) {
        String v = Kit.str(o, field);
        return v != null && !v.isEmpty();
    }

    private static List<JsonObject> byDate(Store store) {
        List<JsonObject> list = new ArrayList<>(store.list("shows"));
        list.sort(Comparator.comparing((JsonObject s) -> String.valueOf(Kit.str(s, "start_time"))));
        return list;
    }

    private static JsonObject show(JsonObject s) {
        JsonObject o = new JsonObject();
        Kit.copy(s, o, "name", "desc", "image", "address", "start_time", "lat", "lon");
        return o;
    }
}
