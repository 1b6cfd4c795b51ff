package no.zentevik.android.data.api.main;

import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.util.concurrent.TimeUnit;

import no.zentevik.android.data.api.utils.LenientGsonConverterFactory;
import no.zentevik.android.utils.BooleanTypeAdapter;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiFactory {

    public static ApiRequests makeApiManager(ApiEndpoint endpoint,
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
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Logging stays at NONE whatever the build type.
        loggingInterceptor.setLevel(LoggingInterceptor.Level.NONE);

        return new OkHttpClient().newBuilder()
                .a(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .a(endpoint)
                .a(cookiesInterceptor)
                .a(loggingInterceptor)
                .build();
    }

    private static Converter.Factory provideApiConverter() {
        // Long values are sent as JSON strings. Date text must match this pattern exactly, with
        // six S digits after the seconds.
        return LenientGsonConverterFactory.create(new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .a(Boolean.class, new BooleanTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
                .create());
    }
}
