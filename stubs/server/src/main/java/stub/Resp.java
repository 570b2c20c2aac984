// A raw response of the stand-in server: status, content type, body and extra headers.
package stub;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static factories set status, content type and UTF-8 body; header() records headers in insertion
 * order and returns this for chaining.
 */
public class Resp {
    int status = 200;
    String contentType;
    byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public static Resp json(String json) {
        Resp r = new Resp();
        r.contentType = "application/json; charset=utf-8";
        r.body = json.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Resp text(String text) {
        Resp r = new Resp();
        r.contentType = "text/plain; charset=utf-8";
        r.body = text.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Resp bytes(String contentType, byte[] body) {
        Resp r = new Resp();
        r.contentType = contentType;
        r.body = body;
        return r;
    }

    public static Resp status(int status, String message) {
        Resp r = text(message);
        r.status = status;
        return r;
    }

    /** Any object as JSON, with a header (e.g. Set-Cookie). */
    public static Resp of(Object data) {
        return json(Server.GSON.toJson(data));
    }

    public Resp header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
