/*
 * Hands out Retrofit service proxies for the backend whose base URL comes from the
 * ubinfo.url.slide system property or a default. The shared instance builds its adapter on the
 * first getClient() call, with Gson turning JSON bodies into objects, and then caches one proxy
 * per interface.
 */
package mn.slide.ubinfo.connection;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SlideServiceClient {

    private static SlideServiceClient instance;
    private Retrofit mRestAdapter;
    private Map<String, Object> mClients = new HashMap<>();

    /**
     * A value set through the property must end in a slash if it has a path, because Retrofit
     * rejects a base URL whose last path segment is not empty.
     */
    public static final String BASE_URL_DEV = System.getProperty("ubinfo.url.slide", "https://app-portal.example/");

    private SlideServiceClient() {

    }

    public static SlideServiceClient getInstance() {
        if (instance == null) {
            instance = new SlideServiceClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> api) {
        if (mRestAdapter == null) {
            mRestAdapter = new Retrofit.Builder()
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
