// Stand-in for the meme server under /ninegag/ (ui/ninegag/network/NetworkService): tabs, post lists
// by tab, category and profile, post details, file and meme uploads, new posts, votes, comments with
// replies and images, categories, templates and their tags, reports, notifications and the meme user
// of the logged-in app user (users/me).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class NinegagApi implements Server.Api {

    static final String P = "/ninegag/";
    private static long seq = System.currentTimeMillis();

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.get(P + "users/me", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            return Kit.out(req, user(me));
        });

        server.get(P + "posts/tabs", req -> Kit.out(req, Store.array(store.list("ninegag_tabs"))));
        server.get(P + "categories/select", req -> result(req, store.list("ninegag_categories"), null));

        // posts: newest first, filtered by category (and user); paged by limit and token (the next offset).
        server.get(P + "posts", req -> {
            String category = req.param("category");
            String user = req.param("user");
            List<JsonObject> list = newest(store.where("ninegag_posts", p ->
                    (category == null || Store.eq(p, "category", category)) && (user == null || Store.eq(p, "user", user))));
            return postPage(req, list);
        });

        // posts/{path}: a tab's list when the path is a tab key, else the post of that id.
        server.get(P + "posts/{id}", req -> {
            String key = req.param("id");
            if (store.find("ninegag_tabs", "key", key) != null) return postPage(req, tab(store, key));
            JsonObject p = store.find("ninegag_posts", "_id", key);
            if (p == null) return Resp.status(404, "Пост олдсонгүй");
            return Kit.out(req, post(req, p));
        });

        server.post(P + "posts", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject body = Kit.body(req);
            String title = Kit.str(body, "title");
            JsonObject file = store.find("ninegag_files", "_id", Kit.str(body, "source"));
            JsonObject category = store.find("ninegag_categories", "_id", Kit.str(body, "category"));
            if (title == null || title.trim().isEmpty()) return Resp.status(400, "Гарчиг оруулна уу");
            if (file == null) return Resp.status(400, "Зураг эсвэл бичлэг оруулна уу");
            if (category == null) return Resp.status(400, "Ангилал сонгоно уу");
            String type = Kit.str(file, "type");
            JsonObject p = new JsonObject();
            p.addProperty("_id", newId());
            p.addProperty("mysqlId", store.list("ninegag_posts").stream().mapToInt(x -> Kit.num(x, "mysqlId", 0)).max().orElse(0) + 1);
            p.addProperty("title", title.trim());
            p.add("html", JsonNull.INSTANCE);
            p.addProperty("source", Kit.str(file, "_id"));
            p.addProperty("category", Kit.str(category, "_id"));
            p.addProperty("user", Kit.str(me, "_id"));
            p.add("likes", new JsonArray());
            p.add("dislikes", new JsonArray());
            p.addProperty("video", "video".equals(type) || "youtube".equals(type));
            p.addProperty("youtube", "youtube".equals(type));
            p.addProperty("banner", false);
            p.addProperty("gif", Kit.bool(file, "gif"));
            p.add("product_id", JsonNull.INSTANCE);
            p.add("store_id", JsonNull.INSTANCE);
            p.addProperty("createdAt", Kit.now());
            store.list("ninegag_posts").add(p);
            return Kit.out(req, post(req, p));
        });

        server.delete(P + "posts/{id}", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject p = store.find("ninegag_posts", "_id", req.param("id"));
            if (p == null) return Resp.status(404, "Пост олдсонгүй");
            if (!Store.eq(p, "user", Kit.str(me, "_id")) && !Kit.bool(me, "admin")) return Resp.status(403, "Зөвхөн өөрийн постыг устгана");
            String id = Kit.str(p, "_id");
            store.remove("ninegag_posts", "_id", id);
            store.remove("ninegag_comments", "post", id);
            store.remove("ninegag_notifications", "post", id);
            return Resp.status(204, "");
        });

        server.post(P + "posts/{id}/like", req -> vote(req, "ninegag_posts", true));
        server.post(P + "posts/{id}/dislike", req -> vote(req, "ninegag_posts", false));
        server.post(P + "comments/{id}/like", req -> vote(req, "ninegag_comments", true));
        server.post(P + "comments/{id}/dislike", req -> vote(req, "ninegag_comments", false));

        // core/home: a meme user's own posts ("post"), liked posts ("post-like"), commented posts
        // ("comment") or all three, newest first.
        server.get(P + "core/home", req -> {
            String userId = req.param("user");
            if (userId == null) {
                JsonObject me = me(req);
                if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
                userId = Kit.str(me, "_id");
            }
            String uid = userId;
            String type = req.param("type", "");
            List<JsonObject[]> acts = new ArrayList<>();
            for (JsonObject p : store.list("ninegag_posts")) {
                if ((type.isEmpty() || type.equals("post")) && Store.eq(p, "user", uid)) {
                    acts.add(new JsonObject[]{p, text("p" + Kit.str(p, "_id"), Kit.str(p, "createdAt"))});
                }
                if ((type.isEmpty() || type.equals("post-like")) && UbinfoJson.has(Kit.arr(p, "likes"), uid)) {
                    acts.add(new JsonObject[]{p, text("l" + Kit.str(p, "_id"), Kit.str(p, "createdAt"))});
                }
            }
            if (type.isEmpty() || type.equals("comment")) {
                for (JsonObject c : store.where("ninegag_comments", c -> Store.eq(c, "user", uid))) {
                    JsonObject p = store.find("ninegag_posts", "_id", Kit.str(c, "post"));
                    if (p != null) acts.add(new JsonObject[]{p, text(Kit.str(c, "_id"), Kit.str(c, "createdAt"))});
                }
            }
            acts.sort(Comparator.comparing((JsonObject[] a) -> String.valueOf(Kit.str(a[1], "at"))).reversed());
            int offset = req.intParam("token", 0);
            int limit = req.intParam("limit", 30);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] a : Store.page(acts, offset, limit)) {
                JsonObject h = new JsonObject();
                h.addProperty("_id", Kit.str(a[1], "id"));
                h.add("post", post(req, a[0]));
                out.add(h);
            }
            return result(req, out, next(offset, limit, acts.size()));
        });

        // comments: a post's comments (newest first, each with its first replies) or a comment's
        // replies (oldest first); "last" continues after that comment, "exclude" leaves ids out.
        server.get(P + "comments", req -> {
            String postId = req.param("post");
            String parent = req.param("comment");
            List<String> exclude = req.params("exclude");
            List<JsonObject> list;
            if (parent != null) {
                list = store.where("ninegag_comments", c -> Store.eq(c, "comment", parent));
                list.sort(Comparator.comparing((JsonObject c) -> String.valueOf(Kit.str(c, "createdAt"))));
            } else {
                list = newest(store.where("ninegag_comments", c -> Store.eq(c, "post", postId) && Kit.str(c, "comment") == null));
            }
            list.removeIf(c -> exclude.contains(Kit.str(c, "_id")));
            String last = req.param("last");
            if (last != null) {
                int at = -1;
                for (int i = 0; i < list.size(); i++) if (Store.eq(list.get(i), "_id", last)) at = i;
                list = at < 0 ? new ArrayList<>() : Store.page(list, at + 1, 0);
            }
            int limit = req.intParam("limit", 10);
            List<JsonObject> page = Store.page(list, 0, limit);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page) out.add(comment(req, c, parent == null));
            String nextToken = page.size() < list.size() && !page.isEmpty() ? Kit.str(page.get(page.size() - 1), "_id") : null;
            return result(req, out, nextToken);
        });

        server.post(P + "comments", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject body = Kit.body(req);
            String text = Kit.str(body, "text");
            JsonObject file = store.find("ninegag_files", "_id", Kit.str(body, "source"));
            JsonObject parent = store.find("ninegag_comments", "_id", Kit.str(body, "comment"));
            String postId = parent != null ? Kit.str(parent, "post") : Kit.str(body, "post");
            JsonObject p = store.find("ninegag_posts", "_id", postId);
            if (p == null) return Resp.status(404, "Пост олдсонгүй");
            if ((text == null || text.trim().isEmpty()) && file == null) return Resp.status(400, "Сэтгэгдэл бичнэ үү");
            // A reply to a reply hangs under the same top comment.
            if (parent != null && Kit.str(parent, "comment") != null) {
                parent = store.find("ninegag_comments", "_id", Kit.str(parent, "comment"));
            }
            JsonObject c = new JsonObject();
            c.addProperty("_id", newId());
            c.addProperty("post", postId);
            c.addProperty("comment", parent == null ? null : Kit.str(parent, "_id"));
            c.addProperty("text", text == null ? "" : text.trim());
            c.addProperty("source", file == null ? null : Kit.str(file, "_id"));
            c.addProperty("user", Kit.str(me, "_id"));
            String replyTo = Kit.str(body, "replyTo");
            c.addProperty("replyTo", replyTo != null ? replyTo : parent == null ? null : Kit.str(parent, "user"));
            c.add("likes", new JsonArray());
            c.add("dislikes", new JsonArray());
            c.addProperty("createdAt", Kit.now());
            store.list("ninegag_comments").add(c);
            String name = Kit.str(me, "name");
            if (parent != null) {
                notify(store, Kit.str(c, "replyTo"), me, name + " таны сэтгэгдэлд хариулт бичлээ", p, c, parent);
            }
            if (parent == null || !Store.eq(p, "user", Kit.str(c, "replyTo"))) {
                notify(store, Kit.str(p, "user"), me, name + " таны \"" + Kit.str(p, "title") + "\" пост дээр сэтгэгдэл үлдээлээ", p, c, parent);
            }
            return Kit.out(req, comment(req, c, false));
        });

        server.delete(P + "comments/{id}", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject c = store.find("ninegag_comments", "_id", req.param("id"));
            if (c == null) return Resp.status(404, "Сэтгэгдэл олдсонгүй");
            if (!Store.eq(c, "user", Kit.str(me, "_id")) && !Kit.bool(me, "admin")) return Resp.status(403, "Зөвхөн өөрийн сэтгэгдлийг устгана");
            String id = Kit.str(c, "_id");
            store.list("ninegag_comments").removeIf(x -> Store.eq(x, "_id", id) || Store.eq(x, "comment", id));
            store.list("ninegag_notifications").removeIf(n -> Store.eq(n, "comment", id) || Store.eq(n, "parentComment", id));
            return Resp.status(204, "");
        });

        // file: an uploaded image, gif or video (with meme texts drawn on an image when sent), or a
        // meme made from a template and its texts.
        server.post(P + "file", req -> {
            if (me(req) == null) return Resp.status(401, "Нэвтэрч орно уу");
            Req.Upload u = req.upload("file");
            if (u == null) {
                JsonObject template = store.find("ninegag_templates", "_id", req.param("template"));
                if (template == null) return Resp.status(400, "Файл оруулна уу");
                JsonObject src = store.find("ninegag_files", "_id", Kit.str(template, "source"));
                String url = Kit.str(src, "url");
                byte[] bytes = Server.read(new File(new File(store.dataDir, "files"), new File(url).getName()));
                return Kit.out(req, image(store, meme(bytes, req), "meme.png", "image/png"));
            }
            String type = u.contentType == null ? "" : u.contentType;
            if (type.startsWith("video/")) {
                JsonObject f = fileRecord("video", null, 400, 300);
                f.addProperty("videoUrl", store.saveUpload(u));
                f.addProperty("thumb", "/files/meme.png");
                f.addProperty("url", "/files/meme.png");
                store.list("ninegag_files").add(f);
                return Kit.out(req, f);
            }
            byte[] bytes = u.bytes;
            boolean texts = req.param("topText") != null || req.param("bottomText") != null;
            if (texts && !type.equals("image/gif")) {
                if (ImageIO.read(new ByteArrayInputStream(bytes)) == null) return Resp.status(400, "Зураг уншигдсангүй");
                return Kit.out(req, image(store, meme(bytes, req), u.filename, "image/png"));
            }
            return Kit.out(req, image(store, bytes, u.filename, type));
        });

        server.get(P + "templates", req -> {
            String type = req.param("type");
            String tag = req.param("tag");
            List<JsonObject> list = store.where("ninegag_templates", t ->
                    (type == null || type.isEmpty() || Store.eq(t, "type", type))
                            && (tag == null || tag.isEmpty() || UbinfoJson.has(Kit.arr(t, "tags"), tag)));
            String last = req.param("last");
            if (last != null) {
                int at = -1;
                for (int i = 0; i < list.size(); i++) if (Store.eq(list.get(i), "_id", last)) at = i;
                list = at < 0 ? new ArrayList<>() : Store.page(list, at + 1, 0);
            }
            int limit = 20;
            List<JsonObject> page = Store.page(list, 0, limit);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : page) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", Kit.str(t, "_id"));
                o.add("source", source(store, Kit.str(t, "source")));
                out.add(o);
            }
            return result(req, out, page.size() < list.size() ? Kit.str(page.get(page.size() - 1), "_id") : null);
        });
        server.get(P + "templates/tags", req -> result(req, store.list("ninegag_tags"), null));

        server.get(P + "reports/types", req -> result(req, store.list("ninegag_report_types"), null));
        server.post(P + "reports", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            if (store.find("ninegag_report_types", "_id", req.param("type")) == null) return Resp.status(400, "Шалтгаан сонгоно уу");
            JsonObject r = new JsonObject();
            r.addProperty("_id", newId());
            r.addProperty("type", req.param("type"));
            for (String f : new String[]{"post", "comment", "user"}) {
                if (req.param(f) != null) r.addProperty(f, req.param(f));
            }
            if (r.size() != 3) return Resp.status(400, "Юуг мэдэгдэж байгаагаа сонгоно уу");
            r.addProperty("by", Kit.str(me, "_id"));
            r.addProperty("createdAt", Kit.now());
            store.list("ninegag_reports").add(r);
            return Resp.status(201, "");
        });

        server.get(P + "notifications", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : newest(store.where("ninegag_notifications", n -> Store.eq(n, "to", Kit.str(me, "_id"))))) {
                JsonObject o = new JsonObject();
                Kit.copy(n, o, "_id", "message", "read", "createdAt");
                out.add(o);
            }
            return result(req, out, null);
        });
        server.get(P + "notifications/unread", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject o = new JsonObject();
            o.addProperty("total", store.where("ninegag_notifications", n -> Store.eq(n, "to", Kit.str(me, "_id")) && !Kit.bool(n, "read")).size());
            return o;
        });
        server.get(P + "notifications/{id}", req -> {
            JsonObject me = me(req);
            if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
            JsonObject n = store.find("ninegag_notifications", "_id", req.param("id"));
            if (n == null || !Store.eq(n, "to", Kit.str(me, "_id"))) return Resp.status(404, "Мэдэгдэл олдсонгүй");
            n.addProperty("read", true);
            JsonObject o = new JsonObject();
            JsonObject p = store.find("ninegag_posts", "_id", Kit.str(n, "post"));
            JsonObject c = store.find("ninegag_comments", "_id", Kit.str(n, "comment"));
            JsonObject parent = store.find("ninegag_comments", "_id", Kit.str(n, "parentComment"));
            o.add("post", p == null ? JsonNull.INSTANCE : post(req, p));
            o.add("comment", c == null ? JsonNull.INSTANCE : comment(req, c, false));
            o.add("parentComment", parent == null ? JsonNull.INSTANCE : comment(req, parent, false));
            return Kit.out(req, o);
        });
    }

    /** The meme user of the logged-in app user, made on first use. */
    static JsonObject me(Req req) {
        JsonObject u = Session.user(req);
        if (u == null) return null;
        Store store = req.server.store;
        JsonObject m = store.find("ninegag_users", "user_id", Kit.str(u, "id"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("_id", newId());
            m.add("user_id", u.get("id"));
            m.add("name", u.has("name") ? u.get("name") : JsonNull.INSTANCE);
            m.add("image", u.has("image") ? UbinfoJson.fill(u.get("image"), req.server.base()) : JsonNull.INSTANCE);
            m.addProperty("admin", Kit.bool(u, "admin"));
            store.list("ninegag_users").add(m);
        }
        return m;
    }

    static synchronized String newId() {
        return String.format("%024x", ++seq);
    }

    /** The Result envelope {results, nextPageToken, token} of the meme, podcast and directory lists. */
    static JsonElement result(Req req, List<JsonObject> items, String next) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("results", Store.array(items));
        r.put("nextPageToken", next);
        r.put("token", next);
        return Kit.out(req, r);
    }

    /** The next offset as a page token, or null at the end. */
    static String next(int offset, int limit, int total) {
        return limit > 0 && offset + limit < total ? String.valueOf(offset + limit) : null;
    }

    static List<JsonObject> newest(List<JsonObject> list) {
        return Kit.newest(list, "createdAt");
    }

    private static JsonObject text(String id, String at) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("at", at);
        return o;
    }

    private static List<JsonObject> tab(Store store, String key) {
        List<JsonObject> list = newest(store.where("ninegag_posts", p -> !key.equals("video") || Kit.bool(p, "video")));
        if (key.equals("hot")) {
            list.sort(Comparator.comparing((JsonObject p) -> Kit.arr(p, "likes").size() - Kit.arr(p, "dislikes").size()).reversed());
        } else if (key.equals("trending")) {
            list.sort(Comparator.comparing((JsonObject p) -> commentCount(store, Kit.str(p, "_id"))).reversed());
        }
        return list;
    }

    private static JsonElement postPage(Req req, List<JsonObject> list) {
        int offset = req.intParam("token", 0);
        int limit = req.intParam("limit", 20);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.page(list, offset, limit)) out.add(post(req, p));
        return result(req, out, next(offset, limit, list.size()));
    }

    private static int commentCount(Store store, String postId) {
        return store.where("ninegag_comments", c -> Store.eq(c, "post", postId)).size();
    }

    private static JsonElement user(JsonObject m) {
        if (m == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        Kit.copy(m, o, "_id", "name", "image", "admin");
        return o;
    }

    private static JsonElement source(Store store, String fileId) {
        JsonObject f = fileId == null ? null : store.find("ninegag_files", "_id", fileId);
        return f == null ? JsonNull.INSTANCE : f.deepCopy();
    }

    /** Only the viewer's own id, when the viewer is in the list (the app reads a non-empty list as "mine"). */
    private static JsonArray mine(JsonObject o, String field, String me) {
        JsonArray a = new JsonArray();
        if (me != null && UbinfoJson.has(Kit.arr(o, field), me)) a.add(me);
        return a;
    }

    static JsonObject post(Req req, JsonObject p) {
        Store store = req.server.store;
        JsonObject me = me(req);
        String meId = me == null ? null : Kit.str(me, "_id");
        JsonObject o = new JsonObject();
        Kit.copy(p, o, "_id", "mysqlId", "title", "html");
        o.add("source", source(store, Kit.str(p, "source")));
        JsonObject cat = store.find("ninegag_categories", "_id", Kit.str(p, "category"));
        o.add("category", cat == null ? JsonNull.INSTANCE : cat.deepCopy());
        o.add("user", user(store.find("ninegag_users", "_id", Kit.str(p, "user"))));
        JsonObject counts = new JsonObject();
        counts.addProperty("like", Kit.arr(p, "likes").size());
        counts.addProperty("dislike", Kit.arr(p, "dislikes").size());
        JsonObject total = new JsonObject();
        total.addProperty("total", commentCount(store, Kit.str(p, "_id")));
        counts.add("comment", total);
        o.add("counts", counts);
        o.add("likes", mine(p, "likes", meId));
        o.add("dislikes", mine(p, "dislikes", meId));
        Kit.copy(p, o, "video", "youtube", "banner", "gif", "product_id", "store_id", "createdAt");
        return o;
    }

    static JsonObject comment(Req req, JsonObject c, boolean withReplies) {
        Store store = req.server.store;
        JsonObject me = me(req);
        String meId = me == null ? null : Kit.str(me, "_id");
        JsonObject o = new JsonObject();
        Kit.copy(c, o, "_id", "post", "comment", "text");
        o.add("source", source(store, Kit.str(c, "source")));
        o.add("user", user(store.find("ninegag_users", "_id", Kit.str(c, "user"))));
        o.add("replyTo", user(store.find("ninegag_users", "_id", Kit.str(c, "replyTo"))));
        List<JsonObject> replies = store.where("ninegag_comments", x -> Store.eq(x, "comment", Kit.str(c, "_id")));
        replies.sort(Comparator.comparing((JsonObject x) -> String.valueOf(Kit.str(x, "createdAt"))));
        o.add("counts", counts(c, replies.size()));
        o.add("likes", mine(c, "likes", meId));
        o.add("dislikes", mine(c, "dislikes", meId));
        JsonArray sub = new JsonArray();
        if (withReplies) {
            for (JsonObject r : Store.page(replies, 0, 2)) sub.add(comment(req, r, false));
        }
        o.add("comments", sub);
        o.addProperty("highLight", false);
        o.add("createdAt", c.get("createdAt"));
        return o;
    }

    private static JsonObject counts(JsonObject c, int replies) {
        JsonObject counts = new JsonObject();
        counts.addProperty("like", Kit.arr(c, "likes").size());
        counts.addProperty("dislike", Kit.arr(c, "dislikes").size());
        counts.addProperty("comment", replies);
        return counts;
    }

    /** Up or down vote of a post or comment: the same vote again takes it back, the other vote moves it. */
    private static Object vote(Req req, String collection, boolean up) {
        JsonObject me = me(req);
        if (me == null) return Resp.status(401, "Нэвтэрч орно уу");
        Store store = req.server.store;
        JsonObject o = store.find(collection, "_id", req.param("id"));
        if (o == null) return Resp.status(404, "Олдсонгүй");
        String meId = Kit.str(me, "_id");
        JsonArray same = UbinfoJson.arr(o, up ? "likes" : "dislikes");
        JsonArray other = UbinfoJson.arr(o, up ? "dislikes" : "likes");
        if (UbinfoJson.has(same, meId)) {
            UbinfoJson.remove(same, meId);
        } else {
            same.add(meId);
            UbinfoJson.remove(other, meId);
        }
        if (collection.equals("ninegag_posts")) {
            JsonObject counts = new JsonObject();
            counts.addProperty("like", Kit.arr(o, "likes").size());
            counts.addProperty("dislike", Kit.arr(o, "dislikes").size());
            JsonObject total = new JsonObject();
            total.addProperty("total", commentCount(store, Kit.str(o, "_id")));
            counts.add("comment", total);
            return counts;
        }
        return counts(o, store.where(collection, x -> Store.eq(x, "comment", Kit.str(o, "_id"))).size());
    }

    private static void notify(Store store, String to, JsonObject from, String message, JsonObject p, JsonObject c, JsonObject parent) {
        if (to == null || to.equals(Kit.str(from, "_id"))) return;
        JsonObject n = new JsonObject();
        n.addProperty("_id", newId());
        n.addProperty("to", to);
        n.addProperty("message", message);
        n.addProperty("read", false);
        n.addProperty("post", Kit.str(p, "_id"));
        n.addProperty("comment", Kit.str(c, "_id"));
        n.addProperty("parentComment", parent == null ? null : Kit.str(parent, "_id"));
        n.addProperty("createdAt", Kit.now());
        store.list("ninegag_notifications").add(n);
    }

    private static JsonObject fileRecord(String type, String url, int width, int height) {
        JsonObject f = new JsonObject();
        f.addProperty("_id", newId());
        f.addProperty("type", type);
        f.addProperty("url", url);
        f.addProperty("thumb", url);
        f.add("videoUrl", JsonNull.INSTANCE);
        f.add("youtubeId", JsonNull.INSTANCE);
        f.addProperty("width", width);
        f.addProperty("height", height);
        f.addProperty("thumbWidth", width);
        f.addProperty("thumbHeight", height);
        f.addProperty("is_long", height > width * 2);
        f.addProperty("gif", false);
        return f;
    }

    /** Stores image bytes as an upload with their size read from the image. */
    private static JsonObject image(Store store, byte[] bytes, String name, String type) throws IOException {
        int w = 0;
        int h = 0;
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img != null) {
            w = img.getWidth();
            h = img.getHeight();
        }
        Req.Upload saved = new Req.Upload("file", name, type, bytes);
        JsonObject f = fileRecord("image", store.saveUpload(saved), w, h);
        boolean gif = "image/gif".equals(type);
        f.addProperty("gif", gif);
        if (gif) f.addProperty("type", "gif");
        store.list("ninegag_files").add(f);
        return f;
    }

    /** The image with the request's topText and bottomText drawn on it (sizes topSize, bottomSize, in percent of its width), as PNG. */
    private static byte[] meme(byte[] bytes, Req req) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(bytes));
        if (src == null) throw new IOException("not an image");
        BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        draw(g, img, req.param("topText"), size(req, "topSize", img), true);
        draw(g, img, req.param("bottomText"), size(req, "bottomSize", img), false);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static float size(Req req, String name, BufferedImage img) {
        Double d = Kit.dblParam(req, name);
        return d == null || d <= 0 ? img.getHeight() / 10f : d.floatValue() * img.getWidth() / 100f;
    }

    private static void draw(Graphics2D g, BufferedImage img, String text, float size, boolean top) {
        if (text == null || text.trim().isEmpty()) return;
        String t = text.trim().toUpperCase();
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, Math.round(size))));
        FontMetrics fm = g.getFontMetrics();
        int x = Math.max(0, (img.getWidth() - fm.stringWidth(t)) / 2);
        int y = top ? fm.getAscent() + 4 : img.getHeight() - fm.getDescent() - 4;
        java.awt.Shape shape = new TextLayout(t, g.getFont(), g.getFontRenderContext()).getOutline(null);
        g.translate(x, y);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(Math.max(2f, size / 8)));
        g.draw(shape);
        g.setColor(Color.WHITE);
        g.fill(shape);
        g.translate(-x, -y);
    }
}
