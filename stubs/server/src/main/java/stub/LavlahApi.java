// Stand-in for the business directory server under /lavlah/v1/api/ (ui/lavlah/LavlahModule): the
// category tree with company counts, companies by category, text, "open now" and nearness with
// per-category totals (paged by a token that carries the query), and search word suggestions.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LavlahApi implements Server.Api {

    static final String P = "/lavlah/v1/api/";
    private static final int PAGE = 10;
    private static final double NEAR_METRES = 5000;
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.get(P + "category", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.where("lavlah_categories", c -> Kit.str(c, "parent") == null)) {
                JsonObject o = category(store, c, store.list("lavlah_companies"));
                JsonArray children = new JsonArray();
                for (JsonObject sub : store.where("lavlah_categories", s -> Store.eq(s, "parent", Kit.str(c, "_id")))) {
                    children.add(category(store, sub, store.list("lavlah_companies")));
                }
                o.add("categories", children);
                out.add(o);
            }
            return NinegagApi.result(req, out, null);
        });

        // company: the first page takes category, string, open, lat and lng; the token of later
        // pages carries that query and the next offset.
        server.get(P + "company", req -> {
            JsonObject q = new JsonObject();
            int offset = 0;
            String token = req.param("token");
            if (token != null && !token.isEmpty()) {
                try {
                    q = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8)).getAsJsonObject();
                    offset = Kit.num(q, "offset", 0);
                } catch (RuntimeException e) {
                    return Resp.status(400, "Буруу token");
                }
            } else {
                for (String f : new String[]{"category", "string", "open", "lat", "lng"}) {
                    if (req.param(f) != null) q.addProperty(f, req.param(f));
                }
            }
            ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Ulaanbaatar"));
            String text = Kit.str(q, "string");
            boolean openOnly = Kit.bool(q, "open");
            Double lat = Kit.dbl(q, "lat");
            Double lng = Kit.dbl(q, "lng");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : store.list("lavlah_companies")) {
                if (text != null && !Store.matches(c, text)
                        && !Store.matches(store.find("lavlah_categories", "_id", Kit.str(c, "category")), text)) continue;
                if (openOnly && !Boolean.TRUE.equals(open(c, now))) continue;
                if (lat != null && lng != null && distance(c, lat, lng) > NEAR_METRES) continue;
                found.add(c);
            }
            if (lat != null && lng != null) {
                found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            }
            Set<String> in = categoryIds(store, Kit.str(q, "category"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : found) if (in == null || in.contains(Kit.str(c, "category"))) list.add(c);

            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.page(list, offset, PAGE)) out.add(company(c, now));
            String next = null;
            if (offset + PAGE < list.size()) {
                q.addProperty("offset", offset + PAGE);
                next = Base64.getUrlEncoder().withoutPadding().encodeToString(q.toString().getBytes(StandardCharsets.UTF_8));
            }
            List<JsonObject> totals = new ArrayList<>();
            for (JsonObject cat : store.where("lavlah_categories", c -> Kit.str(c, "parent") != null)) {
                totals.add(category(store, cat, found));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("results", Store.array(out));
            r.put("nextPageToken", next);
            r.put("token", next);
            r.put("categories", Store.array(totals));
            return Kit.out(req, r);
        });

        // company/complete: words of company and category names that start with the text.
        server.get(P + "company/complete", req -> {
            String text = req.param("string", "").trim().toLowerCase();
            Set<String> words = new LinkedHashSet<>();
            if (!text.isEmpty()) {
                List<JsonObject> all = new ArrayList<>(store.list("lavlah_categories"));
                all.addAll(store.list("lavlah_companies"));
                for (JsonObject o : all) {
                    String name = Kit.str(o, "name");
                    if (name == null) continue;
                    if (name.toLowerCase().startsWith(text)) words.add(name);
                    for (String w : name.split("[\\s,]+")) {
                        if (w.toLowerCase().startsWith(text)) words.add(w.toLowerCase());
                    }
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (String w : words) {
                if (out.size() == 10) break;
                JsonObject o = new JsonObject();
                o.addProperty("word", w);
                out.add(o);
            }
            return NinegagApi.result(req, out, null);
        });
    }

    /** The category and its subcategories' ids, or null for no category filter. */
    private static Set<String> categoryIds(Store store, String id) {
        if (id == null || id.isEmpty()) return null;
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        for (JsonObject s : store.where("lavlah_categories", s -> Store.eq(s, "parent", id))) ids.add(Kit.str(s, "_id"));
        return ids;
    }

    /** A category with the number of the given companies in it or its subcategories. */
    private static JsonObject category(Store store, JsonObject c, List<JsonObject> companies) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "_id", "name", "image");
        Set<String> ids = categoryIds(store, Kit.str(c, "_id"));
        int total = 0;
        for (JsonObject x : companies) if (ids.contains(Kit.str(x, "category"))) total++;
        o.addProperty("total", total);
        return o;
    }

    private static double distance(JsonObject c, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (JsonElement e : Kit.arr(c, "positions")) {
            JsonObject p = e.getAsJsonObject();
            Double plat = Kit.dbl(p, "lat");
            Double plng = Kit.dbl(p, "lng");
            if (plat != null && plng != null) best = Math.min(best, Kit.distance(lat, lng, plat, plng));
        }
        return best;
    }

    private static JsonObject company(JsonObject c, ZonedDateTime now) {
        JsonObject o = c.deepCopy();
        Boolean open = open(c, now);
        o.add("open", open == null ? JsonNull.INSTANCE : new JsonPrimitive(open));
        JsonObject schedule = open == null ? null : schedule(c, now, open);
        o.add("schedule", schedule == null ? JsonNull.INSTANCE : schedule);
        return o;
    }

    private static JsonObject day(JsonObject c, int index) {
        JsonElement t = c.get("timetable");
        if (t == null || !t.isJsonObject()) return null;
        JsonElement d = t.getAsJsonObject().get(DAYS[index]);
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : null;
    }

    private static LocalTime time(JsonObject week, String end) {
        JsonElement e = week == null ? null : week.get(end);
        String label = e != null && e.isJsonObject() ? Kit.str(e.getAsJsonObject(), "label") : null;
        if (label == null) return null;
        try {
            return LocalTime.parse(label.length() == 4 ? "0" + label : label);
        } catch (RuntimeException x) {
            return null;
        }
    }

    /** Whether the company is open now by its timetable (lunch counts as closed); null without hours. */
    static Boolean open(JsonObject c, ZonedDateTime now) {
        JsonElement t = c.get("timetable");
        if (t == null || !t.isJsonObject()) return null;
        if (Kit.bool(t.getAsJsonObject(), "247")) return true;
        boolean any = false;
        for (int i = 0; i < 7; i++) any |= day(c, i) != null;
        if (!any) return null;
        JsonObject today = day(c, now.getDayOfWeek().getValue() - 1);
        LocalTime at = now.toLocalTime();
        LocalTime from = time(today, "from");
        LocalTime to = time(today, "to");
        if (from == null || to == null || at.isBefore(from) || !at.isBefore(to)) return false;
        JsonElement lunch = t.getAsJsonObject().get("lunch");
        if (lunch != null && lunch.isJsonObject()) {
            LocalTime lf = time(lunch.getAsJsonObject(), "from");
            LocalTime lt = time(lunch.getAsJsonObject(), "to");
            if (lf != null && lt != null && !at.isBefore(lf) && at.isBefore(lt)) return false;
        }
        return true;
    }

    /** Open: today's hours (closing time in "to"). Closed: the day and hours of the next opening. */
    private static JsonObject schedule(JsonObject c, ZonedDateTime now, boolean open) {
        int todayIndex = now.getDayOfWeek().getValue() - 1;
        JsonObject today = day(c, todayIndex);
        JsonObject s = new JsonObject();
        if (open) {
            if (today == null) return null;
            s.addProperty("day", DAYS[todayIndex]);
            s.add("time", today.deepCopy());
            return s;
        }
        LocalTime at = now.toLocalTime();
        JsonElement lunch = c.getAsJsonObject("timetable").get("lunch");
        if (today != null && lunch != null && lunch.isJsonObject()) {
            LocalTime lf = time(lunch.getAsJsonObject(), "from");
            LocalTime lt = time(lunch.getAsJsonObject(), "to");
            if (lf != null && lt != null && !at.isBefore(lf) && at.isBefore(lt)) {
                JsonObject time = today.deepCopy();
                time.add("from", lunch.getAsJsonObject().get("to").deepCopy());
                s.addProperty("day", DAYS[todayIndex]);
                s.add("time", time);
                return s;
            }
        }
        for (int k = 0; k < 8; k++) {
            int i = (todayIndex + k) % 7;
            JsonObject d = day(c, i);
            LocalTime from = time(d, "from");
            if (from == null || (k == 0 && !at.isBefore(from))) continue;
            s.addProperty("day", DAYS[i]);
            s.add("time", d.deepCopy());
            return s;
        }
        return null;
    }
}
