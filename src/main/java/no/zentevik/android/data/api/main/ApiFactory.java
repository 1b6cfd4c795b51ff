/*
 * Builds the Retrofit implementation of ApiRequests from an OkHttp client with 15-second timeouts,
 * a chain of endpoint, cookie and logging interceptors, and a Gson converter set up for the
 * server's long, boolean and date formats. The caller supplies the endpoint, cookie interceptor
 * and call adapter, so each makeApiRequests call yields its own client and service.
 */
package no.zentevik.android.data.api.main;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.LongSerializationPolicy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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
        // Retrofit needs an absolute base URL, but ApiEndpoint overwrites its scheme, host and
        // port on each request, so ApiRequests paths reach the configured server.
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
        // With level NONE the logging interceptor stays in the chain but writes nothing.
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

    /**
     * Incoming dates are read by parseDate, so the date pattern applies only when Gson writes
     * dates, putting three literal zeros after the milliseconds.
     */
    private static Converter.Factory provideApiConverter() {
        // Long values are sent as JSON strings. Dates carry six fraction digits, microseconds:
        // the first three are the milliseconds.
        return LenientGsonConverterFactory.create(new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                        parseDate(json.getAsString()))
                .setDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'")
                .create());
    }

    /**
     * Drops fraction digits past the third, so .123456 becomes .123 and parses as 123 ms; a
     * ParseException is rethrown as JsonSyntaxException so Gson treats the value as malformed
     * JSON.
     */
    private static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                    .parse(date.replaceFirst("(\\.\\d{3})\\d+$", "$1"));
        } catch (ParseException e) {
            throw new JsonSyntaxException(date, e);
        }
    }
}
