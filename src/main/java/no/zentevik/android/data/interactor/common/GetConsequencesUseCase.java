/*
 * Produces the consequence list from the local database, from the API, or both in sequence.
 * build(boolean, boolean) stores the two flags in fields that buildUseCaseObservable reads to pick
 * the source, and both flags start as true. The API path resolves the chosen server's first site
 * id, fetches that site's consequences, converts each one, clears the consequence table and
 * inserts the converted list. Both paths apply the shared schedulers themselves.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiConsequence;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetConsequencesUseCase extends UseCase {

    boolean mImediateResponse = true;
    boolean mFirstTime = true;

    GetChosenServerUseCase mGetChosenServerUseCase;

    ApiManager mApiManager;

    DatabaseManager mDatabaseManager;

    public GetConsequencesUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                  ApiManager apiManager,
                                  DatabaseManager databaseManager) {
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager =databaseManager;
    }

    public Observable<List<Consequence>> build(boolean imediateResponse, boolean firstTime) {
        mImediateResponse = imediateResponse;
        mFirstTime = firstTime;
        return build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // With firstTime true, subscribers get the database list first, and the API chain is
        // subscribed only after the database read completes. Otherwise, imediateResponse true
        // gives the database list alone and false gives only the fresh API list.
        Observable consequenceObservable;
        // firstTime takes priority and ignores imediateResponse. The API-and-save chain is
        // combined with the database read through startWith.
        if (mFirstTime) consequenceObservable = getConsequencesFromApiAndSave()
                .startWith(getConsequencesFromDatabase());
        else if (mImediateResponse) consequenceObservable = getConsequencesFromDatabase();
        else consequenceObservable = getConsequencesFromApiAndSave();
        return consequenceObservable;
    }

    private Observable<List<Consequence>> getConsequencesFromApiAndSave() {
        return getSiteIId().flatMap(new Func1<Long, Observable<List<ApiConsequence>>>() {
            @Override
            public Observable<List<ApiConsequence>> call(Long siteId) {
                return mApiManager.getConsequences(siteId);
            }
        })
        .flatMap(new Func1<List<ApiConsequence>, Observable<ApiConsequence>>() {
            @Override
            public Observable<ApiConsequence> call(List<ApiConsequence> apiConsequences) {
                return Observable.from(apiConsequences);
            }
        })
        .map(new Func1<ApiConsequence, Consequence>() {
            @Override
            public Consequence call(ApiConsequence apiConsequence) {
                return apiConsequence.transform();
            }
        }).toList().flatMap(new Func1<List<Consequence>, Observable<List<Consequence>>>() {
            @Override
            public Observable<List<Consequence>> call(List<Consequence> consequences) {
                // concatWith waits for clearTable to complete before emitting the list, so old
                // rows are removed before the insert. toList above waits for the whole site-id and
                // API chain to complete.
                return mDatabaseManager.clearTable(Consequence.class)
                        .concatWith(Observable.just(consequences));
            }
        }).flatMap(new Func1<List<Consequence>, Observable<List<Consequence>>>() {
            @Override
            public Observable<List<Consequence>> call(List<Consequence> consequences) {
                // The list is passed as is; an empty API response leaves an emptied table.
                return mDatabaseManager.insertConsequences(consequences);
            }
        }).compose(ObservableUtils.<List<Consequence>>applySchedulers());
    }

    private Observable<List<Consequence>> getConsequencesFromDatabase() {
        return mDatabaseManager.selectConsequences().compose(ObservableUtils.applySchedulers());
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                // Only the first site counts; an empty siteList throws inside map and becomes an
                // error.
                return server.siteList.get(0).getIid();
            }
        });
    }
}
