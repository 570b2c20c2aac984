/*
 * Bridges OkHttp's cookie handling to the Android WebView cookie store, so cookies a response sets
 * reach WebViews and cookies a WebView holds go out with OkHttp requests to the same URL. Saving
 * drops failures silently, while loading prints the stack trace and sends no cookies.
 */
package mn.slide.ubinfo.connection;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mn.slide.ubinfo.UbInfoApplication;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * okhttp3 cookie handler with webview cookie handler
 */
public final class WebviewCookieHandler implements CookieJar {

    private CookieManager webviewCookieManager = CookieManager.getInstance();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        try {
            String urlString = url.toString();
            for (Cookie cookie : cookies) {
                // Cookie.toString() gives the Set-Cookie form with its attributes, which the
                // WebView store parses itself.
                webviewCookieManager.setCookie(urlString, cookie.toString());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        try {
            CookieSyncManager.createInstance(UbInfoApplication.getInstance());
            String urlString = url.toString();
            String cookieString = webviewCookieManager.getCookie(urlString);
            if (cookieString != null && !cookieString.isEmpty()) {
                //noinspection ConstantConditions
                String[] cookieHeaders = cookieString.split(";");
                List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);
                for (String header : cookieHeaders) {
                    Cookie cookie = Cookie.parse(url, header);
                    if (cookie != null)
                        cookies.add(cookie);
                }
                return cookies;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

}
