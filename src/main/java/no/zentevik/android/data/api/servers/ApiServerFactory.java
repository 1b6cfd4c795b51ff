package no.zentevik.android.data.api.servers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the server list. It has its own Retrofit with plain Gson and the stock
 * RxJava adapter, so HTTP errors arrive as retrofit2.adapter.rxjava.HttpException.
 */
public class ApiServerFactory {

    /**
     * Name of the Java system property that holds the base URL of the server list.
     */
    public static final String SERVERS_URL_PROPERTY = "zentevik.servers.url";

    /**
     * The base URL is a setting: the system property zentevik.servers.url. Without it no client
     * can be built, and IllegalStateException is thrown.
     */
    public static ApiServerRequests makeApiServerRequests() {
        String baseUrl = System.getProperty(SERVERS_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException("System property " + SERVERS_URL_PROPERTY + " is not set");
        }

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiServerRequests.class);
    }
}
