/*
 * Lazily builds one Retrofit adapter for the base URL in the ubinfo.url.google system property, or
 * a built-in default, and hands out one cached service proxy per API interface. Callers go through
 * getInstance() and then getClient(), and the adapter and the proxy cache live in that single
 * shared instance.
 */
package mn.slide.ubinfo.connection;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class GoogleServiceClient {

    private static GoogleServiceClient instance;
    private Retrofit mRestAdapter;
    private Map<String, Object> mClients = new HashMap<>();

    private static final String BASE_URL_DEV = System.getProperty("ubinfo.url.google", "https://www.google.mn");

    private GoogleServiceClient() {

    }

    public static GoogleServiceClient getInstance() {
        if (instance == null) {
            instance = new GoogleServiceClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> api) {
        if (mRestAdapter == null) {
            mRestAdapter = new Retrofit.Builder()
                .addConverterFactory(new ToStringConverterFactory())
                .baseUrl(BASE_URL_DEV)
                .build();
        }

        // Proxies are keyed by canonical class name, so a second call for the same interface
        // returns the proxy built by the first call.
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
