/*
 * Fetches the server list from the server API and, when the host cannot be resolved or the HTTP
 * call returns an error response, falls back to a bundled copy. The fallback reads servers.json
 * from the assets of the Activity passed to the constructor, decodes it from Base64 into UTF-8
 * text, and parses it with Gson into a list of Server objects. Other errors from the API reach the
 * subscriber unchanged.
 */
package no.zentevik.android.data.interactor.common;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Scanner;

import no.zentevik.android.data.api.servers.ApiServerManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;
import no.zentevik.android.utils.ObservableUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class GetServersUseCase extends UseCase {

    ApiServerManager mApiServerManager;
    SharedPreferencesManager mSharedPreferencesManager;
    boolean mImediateResponse = true;
    boolean mFirstTime = true;
    Context context;

    public GetServersUseCase(ApiServerManager apiManager, SharedPreferencesManager sharedPreferencesManager, Activity activity) {
        mApiServerManager = apiManager;
        mSharedPreferencesManager = sharedPreferencesManager;
        context = activity;
    }

    public Observable build(boolean imediateResponse, boolean firstTime) {
        mImediateResponse = imediateResponse;
        mFirstTime = firstTime;
        return build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mApiServerManager.getServers()
                .compose(ObservableUtils.<List<Server>>applySchedulers())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Server>>>() {
                    @Override
                    public Observable<? extends List<Server>> call(Throwable throwable) {

                        // UnknownHostException comes from a failed name lookup, as with no
                        // network; HttpException is what the Retrofit RxJava adapter raises for a
                        // non-2xx response. Both switch to the asset copy.
                        if (throwable instanceof UnknownHostException) {
                            return getServersListObservableFromFile();

                        } else if (throwable instanceof HttpException) {
                            return getServersListObservableFromFile();
                        }

                        return Observable.error(throwable);
                    }
                });
    }

    /***************************************************************
     * getServersListObservableFromFile
     * @return Observable<List<Server>>
     ***************************************************************/
    private Observable<List<Server>> getServersListObservableFromFile() {
        List<Server> serverList;

        try {
            serverList = convertJsonToList(decodeStringWithBase64(loadTextFromFile()));
        } catch (Exception e) {
            // Any failure while reading, decoding or parsing the asset ends the stream with no
            // item and no error, so the subscriber sees only completion.
            return Observable.empty();
        }
        return Observable.just(serverList);
    }

    /***************************************************************
     * loadTextFromFile
     * @return string servers.json
     * @throws IOException
     ***************************************************************/
    private String loadTextFromFile() throws IOException {

        // The \A delimiter matches only the start of input, so next() returns the whole file as
        // one token; an empty file makes next() throw, which the caller turns into an empty
        // stream.
        Scanner scanner = new Scanner(context.getAssets().open("servers.json"), "UTF-8");
        String fileText = scanner.useDelimiter("\\A").next();
        scanner.close();

        return fileText;
    }

    /***************************************************************
     * decodeStringWithBase64
     * @param jsonText
     * @return decoded string servers.json
     * @throws IOException
     ***************************************************************/
    private String decodeStringWithBase64(String jsonText) throws IOException {

        // Malformed Base64 makes decode throw IllegalArgumentException, which the caller catches.
        byte[] decoded = Base64.decode(jsonText, Base64.DEFAULT);

        // The charset-name String constructor declares UnsupportedEncodingException, an
        // IOException, hence the throws clause.
        return new String(decoded, "UTF-8");
    }


    /***************************************************************
     * convertJsonToList
     * @param jsonString
     * @return List<Server>
     ***************************************************************/
    private List<Server> convertJsonToList(String jsonString) {

        // The anonymous TypeToken subclass keeps the List<Server> element type at runtime, so Gson
        // builds Server objects rather than generic maps.
        Type type = new TypeToken<List<Server>>() {
        }.getType();

        Gson gson = new Gson();

        return gson.fromJson(jsonString, type);
    }
}
