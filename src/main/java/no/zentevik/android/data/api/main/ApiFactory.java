package no.zentevik.android.data.api.main;

import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.util.concurrent.TimeUnit;

import no.zentevik.android.data.api.utils.LenientGsonConverterFactory;
import no.zentevik.android.utils.BooleanTypeAdapter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiFactory {

    public static ApiRequests makeApiRequests(ApiEndpoint endpoint,
                                           CookiesInterceptor cookiesInterceptor,
                                           CallAdapter.Factory rxAdapter) {
        // Retrofit needs a base URL at build time. ApiEndpoint then rebuilds each request's URL
        // from its configured endpoint.
        return new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .client(ApiFactory.provideApiClient(endpoint, cookiesInterceptor))
                .addConverterFactory(ApiFactory.provideApiConverter())
                .addCallAdapterFactory(rxAdapter)
                .build()
                .create(ApiRequests.class);
    }


    private static OkHttpClient provideApiClient(ApiEndpoint endpoint, CookiesInterceptor cookiesInterceptor) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logging stays at NONE whatever the build type.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(endpoint)
                .addInterceptor(cookiesInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private static Converter.Factory provideApiConverter() {
        // Long values are sent as JSON strings. Date text must match this pattern exactly, with
        // six S digits after the seconds.
        return LenientGsonConverterFactory.create(new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
                .create());
    }
}
