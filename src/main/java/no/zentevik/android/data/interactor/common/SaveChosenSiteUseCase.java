/*
 * Saves a chosen server to shared preferences. build(server) stores the server in a field, and the
 * chain then saves its API key, saves its Gson JSON as the chosen server, and finally sets the
 * first-login flag to true. build(server) must be called first, because the chain reads mServer
 * while it is being assembled.
 */
package no.zentevik.android.data.interactor.common;

import com.google.gson.GsonBuilder;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;

import rx.functions.Func1;
import rx.Observable;

public class SaveChosenSiteUseCase extends UseCase {

    Server mServer;
    SharedPreferencesManager mSharedPreferencesManager;

    public SaveChosenSiteUseCase(final SharedPreferencesManager sharedPreferencesManager) {
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    public Observable build(final Server server) {
        mServer = server;
        return build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // startWith runs the saving sequence to completion before subscribing to saveFirstLogin,
        // so its items come first. If saving fails, the flag is never written.
        return mSharedPreferencesManager.saveFirstLogin(true)
                .startWith(composeSavingSiteObservable());
    }

    private Observable composeSavingSiteObservable() {
        // Each value emitted by the API-key save is replaced by the mServer field, so the key
        // result is dropped. If that save emitted twice, the server would be saved twice.
        return saveApiKey(mServer)
                .flatMap(new Func1<String, Observable<Server>>() {
                    @Override
                    public Observable<Server> call(final String s) {
                        return Observable.just(mServer);
                    }
                })
                .map(new Func1<Server, String>() {
                    @Override
                    public String call(final Server server) {
                        // A new Gson is built for each item, using default settings, so null
                        // fields are left out of the JSON.
                        return new GsonBuilder().create()
                                .toJson(server);
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String serverJson) {
                        return mSharedPreferencesManager.saveChosenServer(serverJson);
                    }
                });
    }

    private Observable saveApiKey(final Server server) {
        // Reads server.apikey directly, so a null server throws NullPointerException while the
        // chain is being built, before any subscription.
        return mSharedPreferencesManager.saveApiKey(server.apikey);
    }
}
