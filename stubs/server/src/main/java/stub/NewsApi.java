// Stand-in for the main server's news endpoints under /main/rest/: news lists by category, publisher,
// English and search, details, related, reads, likes, saves, shares, tweets, banners, polls, comments,
// publishers and channels to follow, and the user's own categories and their order.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.UbinfoJson.MAIN;
import static stub.UbinfoJson.arr;
import static stub.UbinfoJson.fill;
import static stub.UbinfoJson.has;
import static stub.UbinfoJson.num;
import static stub.UbinfoJson.str;
import static stub.UbinfoJson.viewer;

public class NewsApi implements Server.Api {

    static final int SPECIAL = 20000;
    private static final int CHANNEL_PAGE = 20;

    @Override
    public void register(Server server) {
        Store store = server.store;

        // item/cat2: a home tab's or a category's news, newest first, after last_item_id.
        server.post(MAIN + "item/cat2", req -> Server.ok(page(req, feed(req, req.param("type", "cat"), req.intParam("cat_id", 0)))));
        server.post(MAIN + "item/cat", req -> Server.ok(page(req, feed(req, "cat", req.intParam("cat_id", SPECIAL)))));
        server.post(MAIN + "item/english", req -> Server.ok(page(req, news(store, n -> n.get("is_english").getAsBoolean()))));
        server.post(MAIN + "item/publisher", req -> {
            String publisher = req.param("publisher_id");
            return Server.ok(page(req, news(store, n -> Store.eq(n, "publisher_id", publisher))));
        });
        server.post(MAIN + "item/search", req -> {
            String text = req.param("string", "").trim();
            if (text.isEmpty()) return Server.ok(new JsonArray());
            return Server.ok(out(req, news(store, n -> Store.matches(n, text)), false));
        });
        server.post(MAIN + "item/related", req -> {
            JsonObject n = item(store, req);
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            return Server.ok(out(req, related(store, n), false));
        });

        server.post(MAIN + "item/user/get3/", req -> {
            JsonObject n = item(store, req);
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            n.addProperty("read_num", num(n, "read_num") + 1);
            JsonObject o = newsOut(req, n, true);
            o.add("related_items", out(req, related(store, n), false));
            o.add("tweets", tweets(req, num(n, "item_id")));
            return Server.ok(o);
        });

        server.post(MAIN + "item/read", req -> {
            JsonObject n = item(store, req);
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            if (mark(store, "news_reads", num(n, "item_id"), viewer(req)) != null) {
                n.addProperty("read_num", num(n, "read_num") + 1);
            }
            return Server.ok(true);
        });

        server.post(MAIN + "item/like", req -> {
            JsonObject n = item(store, req);
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            String type = req.param("type", "");
            if (!type.equals("like") && !type.equals("dislike")) return Server.error("Буруу төрөл");
            int id = num(n, "item_id");
            String who = viewer(req);
            store.list("news_reactions").removeIf(r -> num(r, "item_id") == id && who.equals(str(r, "viewer")));
            JsonObject r = new JsonObject();
            r.addProperty("item_id", id);
            r.addProperty("viewer", who);
            r.addProperty("type", type);
            store.add("news_reactions", "id", r);
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("like", reactions(store, id, "like"));
            counts.put("dislike", reactions(store, id, "dislike"));
            return Server.ok(counts);
        });

        server.post(MAIN + "item/save", req -> {
            JsonObject n = item(store, req);
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            mark(store, "news_saves", num(n, "item_id"), viewer(req));
            return Server.ok(newsOut(req, n, req.param("detail", "false").equals("true")));
        });
        server.post(MAIN + "item/removeSave", req -> {
            int id = req.intParam("item_id", 0);
            String who = viewer(req);
            boolean removed = store.list("news_saves").removeIf(s -> num(s, "item_id") == id && who.equals(str(s, "viewer")));
            return removed ? Server.ok(true) : Server.error("Хадгалсан мэдээ олдсонгүй");
        });
        server.post(MAIN + "item/saved", req -> {
            String who = viewer(req);
            List<JsonObject> saves = store.where("news_saves", s -> who.equals(str(s, "viewer")));
            saves.sort(Comparator.comparing((JsonObject s) -> num(s, "id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(saves, req.intParam("offset", 0), req.intParam("limit", 20))) {
                JsonObject n = store.find("news", "item_id", num(s, "item_id"));
                if (n == null) continue;
                JsonObject saved = new JsonObject();
                saved.add("item", newsOut(req, n, true));
                list.add(saved);
            }
            return Server.ok(list);
        });

        server.post(MAIN + "item/share", req -> {
            JsonObject n = store.find("news", "item_id", req.intParam("id", 0));
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            n.addProperty("share_count", num(n, "share_count") + 1);
            return Server.ok(num(n, "share_count"));
        });
        server.post(MAIN + "item/tweet", req -> Server.ok(tweets(req, req.intParam("item_id", 0))));

        server.post(MAIN + "item/banner/get2", req -> {
            int id = req.intParam("item_id", 0);
            List<JsonObject> list = store.where("news_banners", b -> num(b, "item_id") == id || num(b, "item_id") == 0);
            JsonArray a = new JsonArray();
            for (JsonObject b : list) a.add(fill(b, req));
            return Server.ok(a);
        });

        // A vote replaces the viewer's earlier vote in the same poll.
        server.post(MAIN + "app/doPoll", req -> {
            JsonElement body = req.json();
            if (!body.isJsonObject()) return Server.error("Сонголт хийнэ үү");
            JsonObject p = body.getAsJsonObject();
            int pollId = num(p, "poll_id");
            JsonArray answers = p.has("answer_id") && p.get("answer_id").isJsonArray() ? p.getAsJsonArray("answer_id") : new JsonArray();
            if (pollId == 0 || answers.size() == 0) return Server.error("Сонголт хийнэ үү");
            String who = viewer(req);
            store.list("poll_votes").removeIf(v -> num(v, "poll_id") == pollId && who.equals(str(v, "viewer")));
            for (JsonElement a : answers) {
                JsonObject v = new JsonObject();
                v.addProperty("poll_id", pollId);
                v.addProperty("answer_id", a.getAsInt());
                v.addProperty("viewer", who);
                store.add("poll_votes", "id", v);
            }
            return Server.ok(true);
        });

        registerComments(server);
        registerPublishers(server);
        registerCategories(server);
    }

    private void registerComments(Server server) {
        Store store = server.store;
        // Form fields item_id + comment_id: the replies of a comment; a JSON body: a page of the item's comments.
        server.post(MAIN + "comment/all", req -> {
            JsonElement body = req.json();
            int itemId;
            int parent;
            int offset = 0;
            int limit = 0;
            if (body.isJsonObject()) {
                JsonObject p = body.getAsJsonObject();
                itemId = num(p, "item_id");
                parent = 0;
                // offset counts pages of limit comments.
                limit = num(p, "limit") > 0 ? num(p, "limit") : 20;
                offset = num(p, "offset") * limit;
            } else {
                itemId = req.intParam("item_id", 0);
                parent = req.intParam("comment_id", 0);
            }
            List<JsonObject> list = store.where("news_comments", c -> num(c, "item_id") == itemId && num(c, "parent_id") == parent);
            list.sort(Comparator.comparing((JsonObject c) -> str(c, "created_at")).reversed());
            if (parent != 0) java.util.Collections.reverse(list);
            JsonArray a = new JsonArray();
            for (JsonObject c : Store.page(list, offset, limit)) a.add(commentOut(req, c));
            return Server.ok(a);
        });

        server.post(MAIN + "comment/add", req -> {
            int itemId = req.intParam("item_id", 0);
            JsonObject n = store.find("news", "item_id", itemId);
            if (n == null) return Server.error("Мэдээ олдсонгүй");
            if (n.has("hide_comment") && n.get("hide_comment").getAsBoolean()) return Server.error("Сэтгэгдэл хаалттай");
            String text = req.param("text", "").trim();
            if (text.isEmpty()) return Server.error("Сэтгэгдэлээ бичнэ үү");
            int parent = req.intParam("comment_id", 0);
            if (parent != 0 && store.find("news_comments", "id", parent) == null) return Server.error("Сэтгэгдэл олдсонгүй");
            JsonObject user = Session.user(req);
            String name = req.param("name", "").trim();
            JsonObject c = new JsonObject();
            c.addProperty("item_id", itemId);
            c.addProperty("parent_id", parent);
            c.addProperty("name", name.isEmpty() ? "Зочин" : name);
            c.addProperty("text", text);
            c.addProperty("ip", "127.0.*.*");
            c.add("user_id", user == null ? JsonNull.INSTANCE : user.get("id"));
            c.addProperty("pro", false);
            c.add("likes", new JsonArray());
            c.add("flags", new JsonArray());
            c.addProperty("created_at", UbinfoJson.now());
            store.add("news_comments", "id", c);
            // A comment on the article answers the article's new comment count (its comment_count); a reply its id.
            if (parent == 0) return Server.ok(store.where("news_comments", x -> num(x, "item_id") == itemId).size());
            return Server.ok(num(c, "id"));
        });

        server.post(MAIN + "comment/remove", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            JsonObject c = store.find("news_comments", "id", req.intParam("item_id", 0));
            if (c == null || !Store.eq(c, "user_id", str(user, "id"))) return Server.error("Сэтгэгдэл олдсонгүй");
            int id = num(c, "id");
            store.list("news_comments").removeIf(x -> num(x, "id") == id || num(x, "parent_id") == id);
            return Server.ok(true);
        });

        // comment/like, comment/unlike and comment/flag answer the comment's new count.
        server.post(MAIN + "comment/{zam}", req -> {
            String zam = req.param("zam");
            JsonObject c = store.find("news_comments", "id", req.intParam("id", 0));
            if (c == null) return Server.error("Сэтгэгдэл олдсонгүй");
            String who = viewer(req);
            JsonArray likes = arr(c, "likes");
            switch (zam) {
                case "like":
                    if (!has(likes, who)) likes.add(who);
                    return Server.ok(likes.size());
                case "unlike":
                    UbinfoJson.remove(likes, who);
                    return Server.ok(likes.size());
                case "flag":
                    JsonArray flags = arr(c, "flags");
                    if (!has(flags, who)) flags.add(who);
                    return Server.ok(flags.size());
                default:
                    return Server.error("Буруу үйлдэл");
            }
        });
    }

    private void registerPublishers(Server server) {
        Store store = server.store;
        server.post(MAIN + "publisher/all", req -> {
            JsonObject user = Session.user(req);
            List<JsonObject> list = store.where("news_publishers", p -> !p.get("is_corporate").getAsBoolean());
            list.sort(Comparator.comparing(p -> num(p, "sort")));
            return Server.ok(publishers(req, list, user == null ? new JsonArray() : arr(user, "publishers")));
        });
        server.post(MAIN + "channel/public", req -> {
            JsonObject user = Session.user(req);
            JsonElement body = req.json();
            JsonObject p = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String text = str(p, "string");
            List<JsonObject> list = store.where("news_publishers", x -> x.get("is_corporate").getAsBoolean()
                    && (text == null || str(x, "name").toLowerCase().contains(text.trim().toLowerCase())));
            list.sort(Comparator.comparing(x -> num(x, "sort")));
            list = Store.page(list, num(p, "offset") * CHANNEL_PAGE, CHANNEL_PAGE);
            return Server.ok(publishers(req, list, user == null ? new JsonArray() : arr(user, "channels")));
        });
        // The news screen follows a news item's publisher, which may be a channel, through publisher/follow.
        server.post(MAIN + "publisher/follow", req -> follow(req, true));
        server.post(MAIN + "publisher/unfollow", req -> follow(req, false));
        server.post(MAIN + "channel/follow", req -> follow(req, true));
        server.post(MAIN + "channel/unfollow", req -> follow(req, false));

        // The branches of a channel whose news the user no longer gets.
        server.post(MAIN + "channel/unsubscribe", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            String publisher = req.param("publisher_id");
            JsonObject channel = store.find("news_publishers", "id", publisher);
            if (channel == null) return Server.error("Суваг олдсонгүй");
            JsonArray off = arr(user, "unsubscribed");
            for (int i = off.size() - 1; i >= 0; i--) {
                if (off.get(i).getAsString().startsWith(num(channel, "id") + ":")) off.remove(i);
            }
            for (String b : req.params("branches")) off.add(num(channel, "id") + ":" + b);
            return Server.ok(true);
        });
    }

    private void registerCategories(Server server) {
        Store store = server.store;
        // cat/main: the main categories; with cat_id: that category and its sub-categories, marked when the user has them.
        server.post(MAIN + "cat/main", req -> {
            String catId = req.param("cat_id");
            JsonArray mine = userCats(req);
            List<JsonObject> list;
            if (catId == null) {
                list = store.where("news_categories", c -> num(c, "maincategory_id") == 0 && num(c, "id") < SPECIAL);
            } else {
                int id = Integer.parseInt(catId);
                list = store.where("news_categories", c -> num(c, "id") == id || num(c, "maincategory_id") == id);
            }
            JsonArray a = new JsonArray();
            for (JsonObject c : list) {
                JsonObject o = categoryOut(req, c);
                o.addProperty("added", has(mine, num(c, "id")));
                a.add(o);
            }
            return Server.ok(a);
        });

        server.post(MAIN + "user_cat/all2", req -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : userCats(req)) {
                JsonObject c = store.find("news_categories", "id", id.getAsString());
                if (c != null) a.add(categoryOut(req, c));
            }
            return Server.ok(a);
        });
        server.post(MAIN + "user_cat/add", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            int id = req.intParam("cat_id", 0);
            if (store.find("news_categories", "id", id) == null || id >= SPECIAL) return Server.error("Ангилал олдсонгүй");
            JsonArray cats = arr(user, "cats");
            if (!has(cats, id)) cats.add(id);
            return Server.ok(true);
        });
        server.post(MAIN + "user_cat/remove", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            int id = req.intParam("cat_id", 0);
            JsonArray cats = arr(user, "cats");
            if (!has(cats, id)) return Server.error("Ангилал нэмэгдээгүй байна");
            UbinfoJson.remove(cats, id);
            return Server.ok(true);
        });
        // Order: {"order": [{"id": .., "order": ..}]}; the user's categories sorted by it.
        server.post(MAIN + "user_cat/order", req -> {
            JsonObject user = Session.user(req);
            if (user == null) return UbinfoJson.needLogin();
            JsonElement body = req.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("order")) return Server.error("Дараалал дутуу байна");
            Map<Integer, Integer> order = new LinkedHashMap<>();
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("order")) {
                order.put(num(e.getAsJsonObject(), "id"), num(e.getAsJsonObject(), "order"));
            }
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : arr(user, "cats")) ids.add(e.getAsInt());
            ids.sort(Comparator.comparing(id -> order.getOrDefault(id, Integer.MAX_VALUE)));
            JsonArray cats = new JsonArray();
            for (Integer id : ids) cats.add(id);
            user.add("cats", cats);
            return Server.ok(true);
        });
    }

    // ---- lists ----

    /** Every news item passing the test, newest first. */
    static List<JsonObject> news(Store store, Predicate<JsonObject> test) {
        List<JsonObject> list = store.where("news", n -> "item".equals(str(n, "item_type")) && test.test(n));
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).thenComparing(n -> num(n, "item_id")).reversed());
        return list;
    }

    /** The items of a home tab: the featured feed (with its banners), the user's own, a publisher's or a category's. */
    static List<JsonObject> feed(Req req, String type, int catId) {
        Store store = req.server.store;
        if ("user".equals(type)) {
            JsonObject user = Session.user(req);
            if (user == null) return new ArrayList<>();
            JsonArray cats = arr(user, "cats");
            JsonArray follows = new JsonArray();
            follows.addAll(arr(user, "publishers"));
            follows.addAll(arr(user, "channels"));
            JsonArray off = arr(user, "unsubscribed");
            return news(store, n -> (has(cats, num(n, "cat_id")) || has(cats, parentOf(store, num(n, "cat_id")))
                    || has(follows, num(n, "publisher_id"))) && !allBranchesOff(n, off));
        }
        if ("publisher".equals(type)) return news(store, n -> num(n, "publisher_id") == catId);
        if ("english".equals(type)) return news(store, n -> n.get("is_english").getAsBoolean());
        if ("special".equals(type) || catId == SPECIAL) {
            List<JsonObject> list = store.where("news", n -> !n.get("is_english").getAsBoolean());
            list.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).thenComparing(n -> num(n, "item_id")).reversed());
            return list;
        }
        return news(store, n -> num(n, "cat_id") == catId || parentOf(store, num(n, "cat_id")) == catId);
    }

    private static boolean allBranchesOff(JsonObject n, JsonArray off) {
        JsonArray branches = n.has("branches") && n.get("branches").isJsonArray() ? n.getAsJsonArray("branches") : new JsonArray();
        if (branches.size() == 0) return false;
        for (JsonElement b : branches) {
            if (!has(off, num(n, "publisher_id") + ":" + num(b.getAsJsonObject(), "id"))) return false;
        }
        return true;
    }

    static int parentOf(Store store, int catId) {
        JsonObject c = store.find("news_categories", "id", catId);
        return c == null ? 0 : num(c, "maincategory_id");
    }

    /** A page of a list: the items after last_item_id (from the start without it), at most limit. */
    static JsonArray page(Req req, List<JsonObject> list) {
        int last = req.intParam("last_item_id", 0);
        int from = 0;
        if (last != 0) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (num(list.get(i), "item_id") == last) from = i + 1;
            }
        }
        return out(req, Store.page(list, from, req.intParam("limit", 10)), false);
    }

    static List<JsonObject> related(Store store, JsonObject n) {
        int id = num(n, "item_id");
        int cat = num(n, "cat_id");
        int main = parentOf(store, cat) == 0 ? cat : parentOf(store, cat);
        List<JsonObject> list = news(store, x -> num(x, "item_id") != id
                && (num(x, "cat_id") == main || parentOf(store, num(x, "cat_id")) == main));
        return Store.page(list, 0, 5);
    }

    static JsonObject item(Store store, Req req) {
        return store.find("news", "item_id", req.intParam("item_id", 0));
    }

    // ---- shapes ----

    static JsonArray out(Req req, List<JsonObject> list, boolean detail) {
        JsonArray a = new JsonArray();
        for (JsonObject n : list) a.add(newsOut(req, n, detail));
        return a;
    }

    /** The News model of an item with its publisher and the counts and marks of the viewer; the body only in details. */
    static JsonObject newsOut(Req req, JsonObject n, boolean detail) {
        Store store = req.server.store;
        JsonObject o = fill(n, req);
        int id = num(n, "item_id");
        String who = viewer(req);
        JsonObject publisher = store.find("news_publishers", "id", num(n, "publisher_id"));
        JsonObject user = Session.user(req);
        boolean followed = publisher != null && user != null
                && (has(arr(user, "publishers"), num(publisher, "id")) || has(arr(user, "channels"), num(publisher, "id")));
        o.add("publisher", publisher == null ? JsonNull.INSTANCE : publisherOut(req, publisher, followed));
        o.addProperty("like", reactions(store, id, "like"));
        o.addProperty("dislike", reactions(store, id, "dislike"));
        o.addProperty("liked", reacted(store, id, who, "like"));
        o.addProperty("disliked", reacted(store, id, who, "dislike"));
        o.addProperty("comment_count", store.where("news_comments", c -> num(c, "item_id") == id).size());
        o.addProperty("isSaved", marked(store, "news_saves", id, who));
        o.addProperty("is_read", marked(store, "news_reads", id, who));
        JsonObject category = store.find("news_categories", "id", num(n, "cat_id"));
        o.add("cat_color", category == null ? JsonNull.INSTANCE : category.get("color"));
        if (!detail) {
            o.remove("body");
            o.remove("poll");
        }
        return o;
    }

    static JsonObject publisherOut(Req req, JsonObject p, boolean followed) {
        JsonObject o = fill(p, req);
        o.remove("branches");
        o.addProperty("followed", followed);
        return o;
    }

    private static JsonArray publishers(Req req, List<JsonObject> list, JsonArray followed) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(publisherOut(req, p, has(followed, num(p, "id"))));
        return a;
    }

    private static Object follow(Req req, boolean on) {
        JsonObject user = Session.user(req);
        if (user == null) return UbinfoJson.needLogin();
        JsonObject p = req.server.store.find("news_publishers", "id", req.param("id"));
        if (p == null) return Server.error("Олдсонгүй");
        JsonArray list = arr(user, p.get("is_corporate").getAsBoolean() ? "channels" : "publishers");
        if (on && !has(list, num(p, "id"))) list.add(num(p, "id"));
        if (!on) UbinfoJson.remove(list, num(p, "id"));
        return Server.ok(true);
    }

    static JsonObject categoryOut(Req req, JsonObject c) {
        JsonObject o = fill(c, req);
        o.remove("type");
        return o;
    }

    /** The categories of the logged-in user in their order; the main categories for a guest. */
    static JsonArray userCats(Req req) {
        JsonObject user = Session.user(req);
        if (user != null) return arr(user, "cats");
        JsonArray a = new JsonArray();
        for (JsonObject c : req.server.store.where("news_categories", c -> num(c, "maincategory_id") == 0 && num(c, "id") < SPECIAL)) {
            a.add(num(c, "id"));
        }
        return a;
    }

    private static JsonObject commentOut(Req req, JsonObject c) {
        Store store = req.server.store;
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "text", "ip", "pro", "created_at"}) o.add(f, c.get(f));
        JsonObject user = c.get("user_id").isJsonNull() ? null : store.find("users", "id", str(c, "user_id"));
        o.add("user", user == null ? JsonNull.INSTANCE : UserApi.userOut(req, user));
        JsonArray likes = arr(c, "likes");
        o.addProperty("liked", has(likes, viewer(req)));
        o.addProperty("like_count", likes.size());
        int id = num(c, "id");
        o.addProperty("reply_count", store.where("news_comments", x -> num(x, "parent_id") == id).size());
        return o;
    }

    private static JsonArray tweets(Req req, int itemId) {
        JsonArray a = new JsonArray();
        for (JsonObject t : req.server.store.where("news_tweets", t -> num(t, "item_id") == itemId)) {
            JsonObject o = t.deepCopy();
            o.remove("id");
            o.remove("item_id");
            a.add(o);
        }
        return a;
    }

    // ---- marks of a viewer ----

    private static int reactions(Store store, int id, String type) {
        return store.where("news_reactions", r -> num(r, "item_id") == id && type.equals(str(r, "type"))).size();
    }

    private static boolean reacted(Store store, int id, String who, String type) {
        return !store.where("news_reactions", r -> num(r, "item_id") == id && who.equals(str(r, "viewer")) && type.equals(str(r, "type"))).isEmpty();
    }

    private static boolean marked(Store store, String collection, int id, String who) {
        return !store.where(collection, r -> num(r, "item_id") == id && who.equals(str(r, "viewer"))).isEmpty();
    }

    /** Records the viewer's mark on the item once; returns it when new, null when it was there. */
    private static JsonObject mark(Store store, String collection, int id, String who) {
        if (marked(store, collection, id, who)) return null;
        JsonObject m = new JsonObject();
        m.addProperty("item_id", id);
        m.addProperty("viewer", who);
        m.addProperty("created_at", UbinfoJson.now());
        return store.add(collection, "id", m);
    }
}
