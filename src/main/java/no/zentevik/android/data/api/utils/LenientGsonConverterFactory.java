package no.zentevik.android.data.api.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies with Gson like GsonConverterFactory, but through a lenient JsonReader, so
 * small syntax slips in the server's JSON (unquoted names, single quotes, comments) are accepted.
 * Type mismatches still fail. An empty body fails with an EOFException.
 */
public final class LenientGsonConverterFactory extends Converter.Factory {

    private final Gson mGson;

    private LenientGsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new LenientGsonResponseBodyConverter<>(mGson.getAdapter(TypeToken.get(type)));
    }

    private static final class LenientGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final TypeAdapter<T> mAdapter;

        LenientGsonResponseBodyConverter(TypeAdapter<T> adapter) {
            mAdapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            JsonReader jsonReader = new JsonReader(value.charStream());
            jsonReader.setLenient(true);
            try {
                return mAdapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }
}
