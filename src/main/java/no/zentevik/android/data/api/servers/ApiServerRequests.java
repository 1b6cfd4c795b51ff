package no.zentevik.android.data.api.servers;

import java.util.List;

import no.zentevik.android.model.Server;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Route of the server list, relative to the base URL of ApiServerFactory.
 */
public interface ApiServerRequests {

    @GET("servers.json") Observable<List<Server>> getServers();
}
