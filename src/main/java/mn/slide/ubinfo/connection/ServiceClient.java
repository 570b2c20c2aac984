/*
 * Builds one Retrofit instance lazily on the first getClient call and caches one proxy per API
 * interface. An OkHttp interceptor adds the session cookie to every request and, if the stored
 * mainUrl has changed since the Retrofit base URL was fixed, moves request URLs onto the new host.
 * Connect, read and write each time out after 60 s.
 */
package mn.slide.ubinfo.connection;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.utils.Utils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton for the main API (UbInfoConnection). The host is the "mainUrl" preference that
 * SplashActivity stores after asking the portal; until then BASE_URL_DEV. Each request sends the
 * session cookie stored by UbInfoApplication.checkSessionCookie.
 */
public class ServiceClient {

    private static ServiceClient instance;
    private Retrofit mRestAdapter;
    private String mBaseUrl;
    private Map<String, Object> mClients = new HashMap<>();

    public static final String BASE_URL_DEV = System.getProperty("ubinfo.url.main", "https://news-portal.example/rest/");

    private ServiceClient() {

    }

    public static ServiceClient getInstance() {
        if (instance == null) {
            instance = new ServiceClient();
        }
        return instance;
    }

    private String baseUrl() {
        // Without an application instance, or with an empty or unset mainUrl, BASE_URL_DEV is
        // used.
        String url = UbInfoApplication.getInstance() != null ? Utils.getPrefsString(UbInfoApplication.getInstance(), "mainUrl") : null;
        return TextUtils.isEmpty(url) ? BASE_URL_DEV : url;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> api) {
        if (mRestAdapter == null) {
            // mBaseUrl is fixed here for the life of mRestAdapter; the interceptor compares each
            // request against it.
            mBaseUrl = baseUrl();

            // Proxies are kept (ParentActivity holds one in a static field), so a mainUrl written
            // later by SplashActivity is applied here, per request, in place of the URL built in.
            Interceptor headersInterceptor = (Interceptor.Chain chain) -> {
                Request.Builder requestBuilder = chain.request().newBuilder();
                String url = chain.request().url().toString();
                String current = baseUrl();
                if (!current.equals(mBaseUrl) && url.startsWith(mBaseUrl)) {
                    requestBuilder.url(current + url.substring(mBaseUrl.length()));
                }
                // Read per request, so a session renewed later is sent without rebuilding the
                // client.
                requestBuilder.addHeader("Cookie", UbInfoApplication.getInstance().getSession());
                return chain.proceed(requestBuilder.build());
            };

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(headersInterceptor)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .build();

            mRestAdapter = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(mBaseUrl)
                    .build();
        }

        // Keyed by canonical class name, so asking twice for one interface returns the same proxy;
        // the unchecked cast holds because only create(api) results are stored under that key.
        T client = (T) mClients.get(api.getCanonicalName());
        if (client != null) {
            return client;
        }
        else {
            T newClient = mRestAdapter.create(api);
            mClients.put(api.getCanonicalName(), newClient);

            return newClient;
        }
    }
}
