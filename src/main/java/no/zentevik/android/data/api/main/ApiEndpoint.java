/*
 * OkHttp interceptor that sends each request to a configurable server: setEndpoint parses and
 * stores the target, and intercept copies its scheme, host and port onto the request, keeping the
 * request's path and query and adding Accept and Content-Type headers.
 */
package no.zentevik.android.data.api.main;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiEndpoint implements Interceptor {

    private HttpUrl mEndpoint;

    public void setEndpoint(String endpoint) {
        // Ensures a trailing slash before parsing; expects a non-empty string, because charAt on
        // an empty one throws.
        if (endpoint.charAt(endpoint.length() - 1) != '/') {
            endpoint = endpoint + "/";
        }

        try {
            HttpUrl parsed = HttpUrl.parse(endpoint);
            if (parsed == null) {
                throw new IllegalArgumentException("Malformed endpoint: " + endpoint);
            }
            this.mEndpoint = parsed;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requires an earlier successful setEndpoint call, since mEndpoint is read here without a
        // null check.
        Request original = chain.request();

        String host = mEndpoint.host();
        if (host != null) {
            HttpUrl url = original.url().newBuilder().host(host)
                    .scheme(mEndpoint.scheme())
                    .port(mEndpoint.port())
                    .build();

            original = original.newBuilder()
                    .url(url)
                    .addHeader("Accept", "*/*")
                    .addHeader("Content-Type", "text/plain; charset=utf-8")
                    .build();
        }

        return chain.proceed(original);
    }
}
