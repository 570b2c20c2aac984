/*
 * Holds one lazily built Retrofit service for the election API. getInstance hands out a shared
 * module, and service() builds the OkHttp client and Retrofit on its first call, then returns the
 * same NetworkService afterwards.
 */
package mn.slide.ubinfo.ui.election.network;

import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.UbInfoApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Read from the ubinfo.url.election system property, falling back to the built-in address;
     * Retrofit requires the value to end with a slash.
     */
    public static final String BASE_URL = System.getProperty("ubinfo.url.election", "https://election.example/api/");
    private static NetworkModule instance = null;
    private NetworkService service;

    private NetworkModule() {
    }

    public static NetworkModule getInstance() {
        if (instance == null) {
            instance = new NetworkModule();
        }
        return instance;
    }

    public NetworkService service() {
        if (service == null) {
            // Connect, read and write each time out after 60 * 1000 ms, which is 60 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        // The session is read on every request, so a session that changes after
                        // the service is built still reaches later calls.
                        requestBuilder.addHeader("Cookie", UbInfoApplication.getInstance().getSession());
                        return chain.proceed(requestBuilder.build());
                    })
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .build();
            // Gson converts response bodies into the model classes, and the RxJava2 adapter lets
            // NetworkService methods return Rx types.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(NetworkService.class);
        }
        return service;
    }

}
