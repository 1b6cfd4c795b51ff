/*
 * Hands out the server-list Observable from the injected ApiServerRequests and adds only a debug
 * log line. The request, its thread and its errors pass through unchanged.
 */
package no.zentevik.android.data.api.servers;

import com.orhanobut.logger.Logger;

import java.util.List;

import no.zentevik.android.model.Server;

import rx.Observable;
import rx.functions.Action0;

/**
 * Responsible for requesting the list of servers
 */
public class ApiServerManager {

    private ApiServerRequests mApiServerRequests;

    public ApiServerManager(ApiServerRequests apiServerRequests) {
        mApiServerRequests = apiServerRequests;
    }

    public Observable<List<Server>> getServers() {
        return mApiServerRequests.getServers()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        Logger.d("Get servers");
                    }
                });
    }
}
