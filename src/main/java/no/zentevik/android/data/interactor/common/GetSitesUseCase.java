/*
 * Returns sites either for one server URL or for every server. When build(String) gets a non-empty
 * URL, the sites stored for that URL are read from the database; if none are found or the lookup
 * throws an Exception, the stream switches to fetching all sites from the API, replacing the Site
 * table with them and emitting the inserted list. With a null or empty URL it only selects every
 * stored site.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.api.ApiSite;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.utils.ObservableUtils;
import no.zentevik.android.utils.exceptions.DataNotFoundException;

import rx.Observable;
import rx.functions.Func1;

public class GetSitesUseCase extends UseCase {

    private ApiManager mApiManager;
    private DatabaseManager mDatabaseManager;
    /**
     * Kept from the last build(String) call, so a later plain build() reuses that URL.
     */
    private String mServerUrl;

    public GetSitesUseCase(ApiManager apiManager,
                           DatabaseManager databaseManager,
                           SharedPreferencesManager sharedPreferencesManager) {
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }

    public Observable build(String serverUrl) {
        this.mServerUrl = serverUrl;

        return build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (mServerUrl != null && !mServerUrl.isEmpty()) {// sites of the given server, else from the api
            // getSitesFromApiAndSave() is assembled here, but onExceptionResumeNext subscribes to
            // it only if an Exception (not an Error) arrives; the API result is not filtered by
            // the URL, so it emits every site the API returns.
            return getSitesFromDatabase(mServerUrl).flatMap(new Func1<List<Site>, Observable<List<Site>>>() {
                @Override
                public Observable<List<Site>> call(List<Site> sites) {

                    if (sites != null && !sites.isEmpty()) {
                        return Observable.just(sites);
                    }

                    // A null or empty result is turned into an error so that the
                    // onExceptionResumeNext below takes over and loads from the API.
                    return Observable.error(new DataNotFoundException());
                }
            }).onExceptionResumeNext(getSitesFromApiAndSave());
        } else { // get site from database...
            return getSitesFromDatabase();
        }
    }

    /*****************************************
     * getSitesFromApiAndSave
     ******************************************/
    private Observable<List<Site>> getSitesFromApiAndSave() {
        // Example: three ApiSites are split, converted and gathered by toList into one list of
        // three Sites; the table is then cleared, the three are inserted, and the emitted list is
        // whatever insertSites returns.
        return mApiManager.getSites()
                .flatMap(new Func1<List<ApiSite>, Observable<ApiSite>>() {
                    @Override
                    public Observable<ApiSite> call(List<ApiSite> apiSites) {
                        return Observable.from(apiSites);
                    }
                })
                .map(new Func1<ApiSite, Site>() {
                    @Override
                    public Site call(ApiSite apiSite) {
                        return apiSite.transform();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Site>, Observable<List<Site>>>() {
                    @Override
                    public Observable<List<Site>> call(List<Site> sites) {
                        // concatWith emits the list only after the clear completes, keeping the
                        // delete ahead of the insert.
                        return mDatabaseManager.clearTable(Site.class).concatWith(Observable.just(sites));
                    }
                })
                .flatMap(new Func1<List<Site>, Observable<List<Site>>>() {
                    @Override
                    public Observable<List<Site>> call(List<Site> sites) {
                        // insertSites takes an array, so the list is copied into one of exact
                        // size.
                        Site[] sitesArray = new Site[sites.size()];
                        sites.toArray(sitesArray);

                        return mDatabaseManager.insertSites(sitesArray);
                    }
                })
                .compose(ObservableUtils.<List<Site>>applySchedulers());
    }

    /*****************************************
     * getSitesFromDatabaseByServerUrl
     ******************************************/
    private Observable<List<Site>> getSitesFromDatabaseByServerUrl(String serverUrl) {

        return mDatabaseManager.selectSitesByServerUrl(serverUrl)
                .compose(ObservableUtils.<List<Site>>applySchedulers());
    }

    /*****************************************
     * getSitesFromDatabase
     ******************************************/
    private Observable<List<Site>> getSitesFromDatabase() {

        return mDatabaseManager.selectSites()
                .compose(ObservableUtils.<List<Site>>applySchedulers());
    }

    private Observable<List<Site>> getSitesFromDatabase(String serverUrl) {

        // Wrapping the URL in just and flatMap puts the selectSitesByServerUrl call inside the
        // stream, so the query starts only on subscription, not when buildUseCaseObservable runs.
        return Observable.just(serverUrl).flatMap(new Func1<String, Observable<List<Site>>>() {
            @Override
            public Observable<List<Site>> call(String url) {
                return getSitesFromDatabaseByServerUrl(url);
            }
        }).compose(ObservableUtils.<List<Site>>applySchedulers());
    }
}
