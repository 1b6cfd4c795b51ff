/*
 * Reads the stored chosen-server JSON from shared preferences and parses it into a Server with
 * Gson. For each parsed server, it points ApiEndpoint at its url before passing the server on.
 * Callers that map the server to a site id and then call the API therefore hit the endpoint set
 * here.
 */
package no.zentevik.android.data.interactor.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetChosenServerUseCase extends UseCase {

    ApiEndpoint mApiEndpoint;

    SharedPreferencesManager mSharedPreferencesManager;

    public GetChosenServerUseCase(ApiEndpoint apiEndpoint,
                                  SharedPreferencesManager sharedPreferencesManager) {
        this.mApiEndpoint = apiEndpoint;
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    protected Observable<Server> buildUseCaseObservable() {
        return mSharedPreferencesManager.getChosenServer()
                .map(new Func1<String, Server>() {
                    @Override
                    public Server call(String serverString) {
                        Gson gson = new GsonBuilder().create();
                        // Gson returns null for a null string, in which case server.url below
                        // throws and the stream errors.
                        return gson.fromJson(serverString, Server.class);
                    }
                })
                .doOnNext(new Action1<Server>() {
                    @Override
                    public void call(Server server) {
                        mApiEndpoint.setEndpoint(server.url);
                    }
                });
    }
}
