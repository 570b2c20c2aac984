// Stand-in server for every server the app calls (not reachable here). One process, each server under
// its own path prefix on 127.0.0.1; data kept in memory, seeded from the JSON files in stubs/server/data.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    /** A request handler: returns an object written as JSON, a String written as text, or a {@link Resp}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Each *Api class in this package registers its routes here. */
    public interface Api {
        void register(Server server);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final int port;
    private final List<Route> routes = new ArrayList<>();

    public Server(Store store, int port) {
        this.store = store;
        this.port = port;
    }

    /** Base URL of this server, e.g. for links to files handed out in data. */
    public String base() {
        return "http://127.0.0.1:" + port;
    }

    public void get(String pattern, Handler h) { route("GET", pattern, h); }
    public void post(String pattern, Handler h) { route("POST", pattern, h); }
    public void put(String pattern, Handler h) { route("PUT", pattern, h); }
    public void delete(String pattern, Handler h) { route("DELETE", pattern, h); }

    /** method may be "*" for any; pattern segments in braces are path parameters: /main/rest/news/{id}. */
    public void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    /** The SuperModel envelope most endpoints answer with. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("error", null);
        return m;
    }

    public static Map<String, Object> error(String error) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", null);
        m.put("error", error);
        return m;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method)) return null;
            if (path.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static String[] split(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String[] path = split(rawPath);
            for (int i = 0; i < path.length; i++) path[i] = Req.decode(path[i]);
            String method = ex.getRequestMethod();
            Object result = null;
            boolean found = false;
            synchronized (store) {
                for (Route r : routes) {
                    Map<String, String> params = r.match(method, path);
                    if (params != null) {
                        found = true;
                        Req req = new Req(this, ex, params);
                        result = r.handler.handle(req);
                        break;
                    }
                }
            }
            if (!found) {
                System.err.println("404 " + method + " " + ex.getRequestURI());
                send(ex, Resp.status(404, "not found: " + rawPath));
                return;
            }
            System.err.println((result instanceof Resp ? ((Resp) result).status : 200) + " " + method + " " + ex.getRequestURI());
            send(ex, result);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Resp.status(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, Object result) throws IOException {
        Resp resp;
        if (result instanceof Resp) {
            resp = (Resp) result;
        } else if (result instanceof String) {
            resp = Resp.text((String) result);
        } else {
            resp = Resp.json(GSON.toJson(result));
        }
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        byte[] body = resp.body;
        ex.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        Store store = new Store(dataDir);
        Server server = new Server(store, port);
        server.get("/ping", req -> "pong");
        server.get("/files/{name}", req -> file(new File(dataDir, "files"), req.param("name")));
        server.get("/files/uploads/{name}", req -> file(store.uploadDir, req.param("name")));
        for (Api api : findApis()) {
            api.register(server);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        System.err.println("stand-in server on " + server.base() + " with " + server.routes.size() + " routes");
    }

    /** Every class of this package whose name ends in "Api" and that implements {@link Api}. */
    private static List<Api> findApis() throws IOException, ReflectiveOperationException, URISyntaxException {
        List<Api> apis = new ArrayList<>();
        File dir = new File(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File pkg = new File(dir, "stub");
        String[] names = pkg.list();
        if (names == null) return apis;
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (name.endsWith("Api.class") && !name.contains("$")) {
                Class<?> c = Class.forName("stub." + name.substring(0, name.length() - 6));
                if (Api.class.isAssignableFrom(c) && !c.isInterface()) {
                    apis.add((Api) c.getDeclaredConstructor().newInstance());
                }
            }
        }
        return apis;
    }

    /** A placeholder image, sound or video handed out by the seed data, or an uploaded file. */
    static Resp file(File dir, String name) throws IOException {
        File f = new File(dir, new File(name).getName());
        if (!f.isFile()) return Resp.status(404, "no file " + name);
        String type = Files.probeContentType(f.toPath());
        return Resp.bytes(type == null ? "application/octet-stream" : type, read(f));
    }

    static byte[] read(File f) throws IOException {
        return Files.readAllBytes(f.toPath());
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
