/*
 * Provides cached Retrofit service proxies for the server named by the ubinfo.url.support system
 * property, or a default when the property is unset. The first getClient() call builds the adapter
 * with ToStringConverterFactory for bodies, and every later call reuses it, so a property changed
 * after that point has no effect.
 */
package mn.slide.ubinfo.connection;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class SlideSupportClient {

    private static SlideSupportClient instance;
    private Retrofit mRestAdapter;
    private Map<String, Object> mClients = new HashMap<>();

    public static final String BASE_URL_DEV = System.getProperty("ubinfo.url.support", "https://support.app-portal.example");

    private SlideSupportClient() {

    }

    public static SlideSupportClient getInstance() {
        if (instance == null) {
            instance = new SlideSupportClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> api) {
        if (mRestAdapter == null) {

            // Built with OkHttp defaults, so unlike SocialPayClient no interceptor, cookie jar or
            // custom timeout applies to these requests.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();

            mRestAdapter = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(new ToStringConverterFactory())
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
