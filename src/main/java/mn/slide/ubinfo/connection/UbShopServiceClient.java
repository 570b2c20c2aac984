package mn.slide.ubinfo.connection;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.UbInfoApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton for the shop REST API. Each request sends the stored shop session cookie.
 */
public class UbShopServiceClient {

    private static UbShopServiceClient instance;
    private Retrofit mRestAdapter;
    private Map<String, Object> mClients = new HashMap<>();
    /**
     * This compiles even though the constant is declared below it, because BASE_URL_DEV is a
     * static field, set before any instance exists.
     */
    private String mBaseUrl = BASE_URL_DEV;

    private static final String BASE_URL_DEV = System.getProperty("ubinfo.url.ubshop", "https://online-store.example/rest/");

    private UbShopServiceClient() {

    }

    public static UbShopServiceClient getInstance() {
        if (instance == null) {
            instance = new UbShopServiceClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> api) {
        if (mRestAdapter == null) {

            // The trailing zone is read as a zone, so dates are parsed in the zone the server sent
            // ('X' needs API 24; a trailing 'Z' that this pattern rejects goes to Gson's ISO 8601
            // fallback, which reads it as UTC).
            GsonBuilder builder = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

            Interceptor headersInterceptor = (Interceptor.Chain chain) -> {
                Request.Builder requestBuilder = chain.request().newBuilder();

                // The cookie is read on every request, so a new session is picked up without
                // rebuilding the client. addHeader rejects a null value, so this session key must
                // be set before any call.
                String cookie = UbInfoApplication.getInstance().getSession("ubshopCookie");
                requestBuilder.addHeader("Cookie", cookie);

                Request newRequest = requestBuilder
                        .build();
                return chain.proceed(newRequest);
            };

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(headersInterceptor)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .build();

            mRestAdapter = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(builder.create()))
                    .baseUrl(mBaseUrl)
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
