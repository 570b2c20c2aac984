/*
 * Hands out a Retrofit proxy for UbInfoConnection from one lazily created module instance. The
 * first service() call builds an OkHttp client that adds the application's session cookie to every
 * outgoing request. It wraps that client in a Retrofit with Gson and scalar converters and RxJava2
 * call adapters, and keeps it for later calls; each call still creates a fresh proxy from it.
 */
package mn.slide.ubinfo.ui.lavlah;

import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LavlahModule {

    /**
     * Can be overridden through the ubinfo.url.lavlah system property; the Retrofit base URL
     * appends /v1/api/ to this value.
     */
    public static final String BASE_URL = System.getProperty("ubinfo.url.lavlah", "https://directory.example/lavlah");
    private static LavlahModule instance = null;
    private Retrofit retrofit;

    private LavlahModule() {
    }

    public static LavlahModule getInstance() {
        if (instance == null) {
            instance = new LavlahModule();
        }
        return instance;
    }

    public UbInfoConnection service() {
        // Built only once per module, so later calls reuse the same client, timeouts and
        // interceptor.
        if (retrofit == null) {
            final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request original = chain.request();
                        Request.Builder requestBuilder = original.newBuilder();
                        // The session is read for each request rather than when the client is
                        // built, so a changed session applies without rebuilding anything.
                        requestBuilder.addHeader("Cookie", UbInfoApplication.getInstance().getSession());
                        return chain.proceed(requestBuilder.build());
                    })
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL + "/v1/api/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(UbInfoConnection.class);
    }

}
