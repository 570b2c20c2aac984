// Stand-in for the podcast server under /podcast/ (ui/podcast/network/NetworkService): menus, each
// menu's podcasts or publishers, podcast search and lists by publisher, podcast by id or slug,
// publishers, follows, likes, listens and comments (list, create, update, delete).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PodcastApi implements Server.Api {

    static final String P = "/podcast/";
    private static final int PAGE = 10;

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.get(P + "core/menu", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : store.list("podcast_menus")) {
                JsonObject o = new JsonObject();
                Kit.copy(m, o, "id", "name", "podcast", "publisher");
                out.add(o);
            }
            return NinegagApi.result(req, out, null);
        });

        // core/main: a menu's list: newest, most listened or the menu's own podcasts, or publishers
        // by followers; paged by token (the next offset).
        server.get(P + "core/main", req -> {
            JsonObject menu = store.find("podcast_menus", "id", req.param("menu"));
            if (menu == null) return Resp.status(404, "Цэс олдсонгүй");
            String sort = Kit.str(menu, "sort");
            List<JsonObject> list;
            if (Kit.bool(menu, "publisher")) {
                list = new ArrayList<>(store.list("podcast_publishers"));
                list.sort(Comparator.comparing((JsonObject p) -> Kit.arr(p, "followers").size()).reversed());
                return page(req, list, true);
            }
            if ("category".equals(sort)) {
                int id = Kit.num(menu, "id", 0);
                list = NinegagApi.newest(store.where("podcast_podcasts", p -> UbinfoJson.has(Kit.arr(p, "menus"), id)));
            } else {
                list = NinegagApi.newest(store.list("podcast_podcasts"));
                if ("listen".equals(sort)) list.sort(Comparator.comparing((JsonObject p) -> Kit.num(p, "listen", 0)).reversed());
            }
            return page(req, list, false);
        });

        // podcasts: by publisher and/or search text (in the podcast or its publisher's name), newest first.
        server.get(P + "podcasts", req -> {
            String publisher = req.param("publisher");
            String text = req.param("string");
            return page(req, NinegagApi.newest(store.where("podcast_podcasts", p ->
                    (publisher == null || Store.eq(p, "publisher", publisher)) && (Store.matches(p, text == null ? null : text.trim())
                            || Store.matches(store.find("podcast_publishers", "_id", Kit.str(p, "publisher")), text.trim())))), false);
        });
        server.get(P + "podcasts/{id}", req -> {
            JsonObject p = find(store, req.param("id"));
            if (p == null) return Resp.status(404, "Подкаст олдсонгүй");
            return Kit.out(req, podcast(req, p));
        });
        server.post(P + "podcasts/{id}/listen", req -> {
            JsonObject p = find(store, req.param("id"));
            if (p == null) return Resp.status(404, "Подкаст олдсонгүй");
            p.addProperty("listen", Kit.num(p, "listen", 0) + 1);
            return Kit.out(req, podcast(req, p));
        });

        server.get(P + "podcasts/{id}/comments", req -> {
            JsonObject p = find(store, req.param("id"));
            if (p == null) return Resp.status(404, "Подкаст олдсонгүй");
            List<JsonObject> list = NinegagApi.newest(store.where("podcast_comments", c -> Store.eq(c, "podcast", Kit.str(p, "_id"))));
            int offset = req.intParam("token", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.page(list, offset, PAGE)) out.add(comment(req, c));
            return NinegagApi.result(req, out, NinegagApi.next(offset, PAGE, list.size()));
        });
        server.post(P + "podcasts/{id}/comments", req -> {
            Integer me = Kit.userId(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject p = find(store, req.param("id"));
            if (p == null) return Resp.status(404, "Подкаст олдсонгүй");
            String text = req.param("text", "").trim();
            if (text.isEmpty()) return Resp.status(400, "Сэтгэгдэл бичнэ үү");
            JsonObject c = new JsonObject();
            c.addProperty("_id", NinegagApi.newId());
            c.addProperty("podcast", Kit.str(p, "_id"));
            c.addProperty("text", text);
            c.addProperty("user", me);
            c.addProperty("createdAt", Kit.now());
            store.list("podcast_comments").add(c);
            return Kit.out(req, comment(req, c));
        });
        server.put(P + "podcasts/{id}/comments/{commentId}", req -> {
            Object c = own(req);
            if (!(c instanceof JsonObject)) return c;
            String text = req.param("text", "").trim();
            if (text.isEmpty()) return Resp.status(400, "Сэтгэгдэл бичнэ үү");
            ((JsonObject) c).addProperty("text", text);
            List<JsonObject> out = new ArrayList<>();
            out.add(comment(req, (JsonObject) c));
            return NinegagApi.result(req, out, null);
        });
        server.delete(P + "podcasts/{id}/comments/{commentId}", req -> {
            Object c = own(req);
            if (!(c instanceof JsonObject)) return c;
            store.remove("podcast_comments", "_id", Kit.str((JsonObject) c, "_id"));
            return done(true);
        });

        // podcasts/{id}/like or /dislike (takes the like back).
        server.post(P + "podcasts/{id}/{like}", req -> {
            Integer me = Kit.userId(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject p = find(store, req.param("id"));
            if (p == null) return Resp.status(404, "Подкаст олдсонгүй");
            String action = req.param("like");
            if (!action.equals("like") && !action.equals("dislike")) return Resp.status(404, "not found: " + req.path);
            return done(toggle(p, "likes", me, action.equals("like")));
        });

        server.get(P + "publishers", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.list("podcast_publishers")) out.add(publisher(req, p));
            return NinegagApi.result(req, out, null);
        });
        server.get(P + "publishers/{id}", req -> {
            JsonObject p = store.find("podcast_publishers", "_id", req.param("id"));
            if (p == null) return Resp.status(404, "Нэвтрүүлэгч олдсонгүй");
            return Kit.out(req, publisher(req, p));
        });
        server.post(P + "publishers/{id}/{follow}", req -> {
            Integer me = Kit.userId(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject p = store.find("podcast_publishers", "_id", req.param("id"));
            if (p == null) return Resp.status(404, "Нэвтрүүлэгч олдсонгүй");
            String action = req.param("follow");
            if (!action.equals("follow") && !action.equals("unfollow")) return Resp.status(404, "not found: " + req.path);
            return done(toggle(p, "followers", me, action.equals("follow")));
        });
    }

    /** A podcast by its id or by its slug (the last segment of a shared link). */
    private static JsonObject find(Store store, String id) {
        JsonObject p = store.find("podcast_podcasts", "_id", id);
        return p != null ? p : store.find("podcast_podcasts", "slug", id);
    }

    /** The request's comment when the logged-in user wrote it, else the error answer. */
    private static Object own(Req req) {
        Integer me = Kit.userId(req);
        if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
        JsonObject p = find(req.server.store, req.param("id"));
        JsonObject c = req.server.store.find("podcast_comments", "_id", req.param("commentId"));
        if (p == null || c == null || !Store.eq(c, "podcast", Kit.str(p, "_id"))) return Resp.status(404, "Сэтгэгдэл олдсонгүй");
        if (!Store.eq(c, "user", me)) return Resp.status(403, "Зөвхөн өөрийн сэтгэгдлийг засна");
        return c;
    }

    /** Adds or removes the user in the list; whether the list changed. */
    private static boolean toggle(JsonObject o, String field, int me, boolean add) {
        JsonArray a = UbinfoJson.arr(o, field);
        boolean has = UbinfoJson.has(a, me);
        if (add && !has) a.add(me);
        if (!add && has) UbinfoJson.remove(a, me);
        return add != has;
    }

    private static JsonObject done(boolean result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    private static JsonElement page(Req req, List<JsonObject> list, boolean publishers) {
        int offset = req.intParam("token", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.page(list, offset, PAGE)) out.add(publishers ? publisher(req, o) : podcast(req, o));
        return NinegagApi.result(req, out, NinegagApi.next(offset, PAGE, list.size()));
    }

    private static JsonArray mine(JsonObject o, String field, Integer me) {
        JsonArray a = new JsonArray();
        if (me != null && UbinfoJson.has(Kit.arr(o, field), me)) a.add(String.valueOf(me));
        return a;
    }

    static JsonObject podcast(Req req, JsonObject p) {
        Store store = req.server.store;
        JsonObject o = new JsonObject();
        Kit.copy(p, o, "_id", "slug", "title", "desc", "thumb", "audio");
        JsonObject pub = store.find("podcast_publishers", "_id", Kit.str(p, "publisher"));
        o.add("publisher", pub == null ? JsonNull.INSTANCE : publisher(req, pub));
        JsonObject counts = new JsonObject();
        counts.addProperty("like", Kit.arr(p, "likes").size());
        counts.addProperty("comment", store.where("podcast_comments", c -> Store.eq(c, "podcast", Kit.str(p, "_id"))).size());
        counts.addProperty("listen", Kit.num(p, "listen", 0));
        o.add("counts", counts);
        o.add("likes", mine(p, "likes", Kit.userId(req)));
        o.add("createdAt", p.get("createdAt"));
        return o;
    }

    static JsonObject publisher(Req req, JsonObject p) {
        Store store = req.server.store;
        JsonObject o = new JsonObject();
        Kit.copy(p, o, "_id", "name", "desc", "image");
        JsonObject counts = new JsonObject();
        counts.addProperty("follow", Kit.arr(p, "followers").size());
        int listen = 0;
        for (JsonObject x : store.where("podcast_podcasts", x -> Store.eq(x, "publisher", Kit.str(p, "_id")))) {
            listen += Kit.num(x, "listen", 0);
        }
        counts.addProperty("listen", listen);
        o.add("counts", counts);
        o.add("followers", mine(p, "followers", Kit.userId(req)));
        return o;
    }

    private static JsonObject comment(Req req, JsonObject c) {
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "_id", "text");
        JsonObject u = Kit.publicUser(req.server.store.find("users", "id", Kit.str(c, "user")));
        if (u != null) u.remove("email");
        o.add("user", u == null ? JsonNull.INSTANCE : UbinfoJson.fill(u, req));
        o.add("createdAt", c.get("createdAt"));
        return o;
    }
}
