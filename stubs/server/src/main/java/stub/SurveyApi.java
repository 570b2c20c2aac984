// Stand-in for the main server's paid surveys (app/surveys): the list, newest first and paged, and
// the address of a survey's form, which this server also serves as a small HTML page.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class SurveyApi implements Server.Api {

    static final String SURVEYS = "surveys";

    @Override
    public void register(Server server) {
        Store store = server.store;
        server.post(UbinfoJson.MAIN + "app/surveys", req -> {
            int limit = req.intParam("limit", 10);
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(Kit.newest(store.list(SURVEYS), "created_at"), (page - 1) * limit, limit)) {
                JsonObject o = new JsonObject();
                Kit.copy(s, o, "id", "title", "description", "image", "created_at");
                list.add(o);
            }
            return Kit.ok(req, list);
        });
        server.post(UbinfoJson.MAIN + "app/surveys/get", req -> {
            JsonObject s = store.find(SURVEYS, "id", req.param("id"));
            return s == null ? Server.error("Судалгаа олдсонгүй") : Server.ok(req.server.base() + "/main/survey/" + Kit.str(s, "id"));
        });
        server.get("/main/survey/{id}", req -> {
            JsonObject s = store.find(SURVEYS, "id", req.param("id"));
            if (s == null) return Resp.status(404, "Судалгаа олдсонгүй");
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(Kit.str(s, "title")).append("</title></head><body><h3>")
                    .append(Kit.str(s, "title")).append("</h3><form>");
            int n = 0;
            for (JsonElement q : Kit.arr(s, "questions")) {
                html.append("<p>").append(q.getAsString()).append("</p><input name=\"q").append(++n).append("\">");
            }
            return Resp.bytes("text/html; charset=utf-8", html.append("</form></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
