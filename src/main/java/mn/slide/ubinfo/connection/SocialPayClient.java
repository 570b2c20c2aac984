/*
 * Builds the Retrofit proxies for the payment API at the base URL from the ubinfo.url.socialpay
 * system property or its default. On the first getClient() call it assembles an OkHttp client that
 * adds Basic authorization and a JSON Accept header to every request, shares cookies with the
 * Android WebView store, and allows 60 seconds each for connect, read and write. Gson then maps
 * the JSON bodies, and later calls reuse the adapter and return the proxy cached for each
 * interface.
 */
package mn.slide.ubinfo.connection;

import android.util.Base64;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SocialPayClient {

    private static SocialPayClient instance;
    private Retrofit mRestAdapter;
    private Map<String, Object> mClients = new HashMap<>();

    private static final String BASE_URL_DEV = System.getProperty("ubinfo.url.socialpay", "https://payment-api.example/api/");

    private SocialPayClient() {

    }

    public static SocialPayClient getInstance() {
        if (instance == null) {
            instance = new SocialPayClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> api) {
        if (mRestAdapter == null) {
            // Socialpay client id and secret
            final String credentials = "user@mail.example" + ":" + "CLIENT_SECRET";
            // The id and secret are joined with a colon and Base64-encoded as HTTP Basic requires;
            // NO_WRAP keeps the output on one line, since a line break inside a header value would
            // corrupt the header.
            final String basic =
                    "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

            // Request customization: add request headers
            Interceptor headersInterceptor = (Interceptor.Chain chain) -> {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // addHeader appends rather than replaces, so a service method that declares its
                // own Authorization or Accept header sends both values.
                requestBuilder.addHeader("Authorization", basic);
                requestBuilder.addHeader("Accept", "application/json");

                Request newRequest = requestBuilder
                        .build();
                return chain.proceed(newRequest);
            };

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(headersInterceptor)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .cookieJar(new WebviewCookieHandler())
                    .build();

            mRestAdapter = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .baseUrl(BASE_URL_DEV)
                    .build();
        }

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
