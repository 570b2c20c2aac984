/*
 * Runs two local HTTP servers that record each request's path and Cookie header and answer every
 * request with the same small JSON body. The tests point the app's mainUrl preference at one
 * server or the other. They check that a UbInfoConnection proxy obtained before mainUrl changes
 * sends its later calls to the new address. They also check that a cookie given to
 * UbInfoApplication.checkSessionCookie goes out with requests.
 */
package mn.slide.ubinfo.connection;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {

    private HttpServer first;
    private HttpServer second;
    private final List<String> firstHits = new ArrayList<>();
    private final List<String> secondHits = new ArrayList<>();
    /**
     * Shared by both servers, so entries follow request order across them; an entry is null when a
     * request carried no Cookie header.
     */
    private final List<String> cookies = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        first = start(firstHits);
        second = start(secondHits);
    }

    @After
    public void tearDown() {
        first.stop(0);
        second.stop(0);
    }

    private HttpServer start(List<String> hits) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] body = "{\"data\":null,\"error\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private String url(HttpServer server) {
        // The assertions expect the ping request under /rest/, so mainUrl is written with that
        // base path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/";
    }

    @Test
    public void proxyHandedOutEarlierFollowsChangedMainUrl() throws IOException {
        UbInfoApplication app = UbInfoApplication.getInstance();
        Utils.setPrefsString(app, "mainUrl", url(first));
        // Screens keep the proxy they got first (ParentActivity holds it in a static field).
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        connection.getPing().execute();

        // SplashActivity writes the address the portal hands out, then pings again.
        Utils.setPrefsString(app, "mainUrl", url(second));
        connection.getPing().execute();
        ServiceClient.getInstance().getClient(UbInfoConnection.class).getPing().execute();

        // One hit on the first server and two on the second: only the call made before mainUrl
        // changed reached the first address, even though the same proxy made the next call.
        assertEquals(1, firstHits.size());
        assertEquals("/rest/ping", firstHits.get(0));
        assertEquals(2, secondHits.size());
        assertEquals("/rest/ping", secondHits.get(1));
    }

    @Test
    public void sendsTheSessionCookieTheSplashStored() throws IOException {
        UbInfoApplication app = UbInfoApplication.getInstance();
        Utils.setPrefsString(app, "mainUrl", url(first));
        app.checkSessionCookie("ubinfo_session=abc123");

        ServiceClient.getInstance().getClient(UbInfoConnection.class).getPing().execute();

        // The test's single request is the first entry, since JUnit builds a fresh instance, with
        // fresh lists and servers, for each test.
        assertTrue(cookies.get(0).contains("ubinfo_session=abc123"));
    }
}
