// Stand-in for the main server's small info endpoints (weather, air quality, zodiac, currency rates,
// taxi numbers, traffic, feedback, banner clicks), the portal's update.json (/slide/), the status
// check (/google/), the traffic data (/support/ and /traffic/) and the payment service (/socialpay/api/,
// a plain stand-in: no payment is ever completed).
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stub.UbinfoJson.MAIN;
import static stub.UbinfoJson.fill;
import static stub.UbinfoJson.num;
import static stub.UbinfoJson.str;

public class MiscApi implements Server.Api {

    @Override
    public void register(Server server) {
        Store store = server.store;

        server.post(MAIN + "app/weather", req -> Server.ok(fill(Store.array(store.list("weather")), req.server.base())));
        server.post(MAIN + "app/agaar", req -> Server.ok(fill(Store.array(store.list("agaar")), req.server.base())));
        server.post(MAIN + "zodiac/get", req -> Server.ok(store.record("zurhai")));
        server.post(MAIN + "app/rate_v2", req -> Server.ok(fill(Store.array(store.list("currency_rates")), req.server.base())));
        server.post(MAIN + "app/taxi", req -> Server.ok(store.record("taxi")));
        server.post(MAIN + "app/ubtraffic2", req -> Server.ok(store.record("traffic")));

        server.post(MAIN + "app/feedback", req -> {
            JsonElement body = req.json();
            JsonObject p = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String text = str(p, "body");
            if (text == null || text.trim().isEmpty()) return Server.error("Санал хүсэлтээ бичнэ үү");
            JsonObject f = new JsonObject();
            f.addProperty("body", text.trim());
            f.add("email", p.has("email") ? p.get("email") : JsonNull.INSTANCE);
            f.add("version", p.has("version") ? p.get("version") : JsonNull.INSTANCE);
            JsonObject user = Session.user(req);
            f.add("user_id", user == null ? JsonNull.INSTANCE : user.get("id"));
            f.addProperty("created_at", UbinfoJson.now());
            store.add("feedback", "id", f);
            return Server.ok(true);
        });

        // The path starts with a slash in the app, so it is taken from the host's root.
        server.post("/rest/app/view_banner", req -> {
            long id = req.intParam("id", 0);
            if (id == 0) return Server.error("Баннер олдсонгүй");
            JsonObject click = store.find("banner_views", "banner_id", id);
            if (click == null) {
                click = new JsonObject();
                click.addProperty("banner_id", id);
                click.addProperty("views", 0);
                store.add("banner_views", "id", click);
            }
            click.addProperty("views", num(click, "views") + 1);
            return Server.ok(true);
        });

        // SlideIP: the app then uses <link>/rest/ as its main server.
        server.get("/slide/update.json", req -> {
            Map<String, Object> ip = new LinkedHashMap<>();
            ip.put("link", req.server.base() + "/main");
            return ip;
        });
        server.get("/google/", req -> "<html><body>ok</body></html>");

        // Traffic grades of the roads of the map (assets/UbMap.xml ids) as XML: <links><link>...</link></links>.
        Server.Handler links = req -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<links>\n");
            for (JsonObject l : store.list("traffic_links")) {
                xml.append("  <link><id>").append(num(l, "id")).append("</id><trafficGrade>").append(num(l, "trafficGrade"))
                        .append("</trafficGrade><speed>").append(num(l, "speed")).append("</speed><length>").append(str(l, "length"))
                        .append("</length></link>\n");
            }
            return Resp.bytes("text/xml; charset=utf-8", xml.append("</links>\n").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        };
        server.route("*", "/support/appAds/getTrafficData.php", links);
        server.route("*", "/traffic/appAds/getTrafficData.php", links);

        // The payment service: every invoice stays unpaid (status other than 0, no link to open).
        Server.Handler unpaid = req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", 1);
            r.put("deeplink", null);
            return r;
        };
        server.route("*", "/socialpay/api/{a}", unpaid);
        server.route("*", "/socialpay/api/{a}/{b}", unpaid);
        server.route("*", "/socialpay/api/{a}/{b}/{c}", unpaid);
    }
}
