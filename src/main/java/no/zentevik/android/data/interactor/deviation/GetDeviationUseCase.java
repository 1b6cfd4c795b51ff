/*
 * Loads one deviation from the local database, from the server, or from both in turn. A server
 * fetch looks up the site id of the chosen server, requests the deviation, and stores it through
 * insertDeviationIntoDatabase, so the emitted Deviation is the saved one. The build overloads
 * store the id and the mode flags in fields, and buildUseCaseObservable reads them to pick a path.
 */
package no.zentevik.android.data.interactor.deviation;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetDeviationUseCase extends GenericDeviationUseCase {

    Long mDeviationId;
    boolean mOnlyLocal = false;
    /**
     * With these defaults, server data follows the stored copy unless a build overload sets other
     * flags.
     */
    boolean mImediateResponse = true;
    ApiManager mApiManager;
    GetChosenServerUseCase mGetChosenServerUseCase;
    /**
     * Holds the same DatabaseManager instance that the constructor also passes to the superclass.
     */
    DatabaseManager mDatabaseManager;

    public GetDeviationUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
    }

    /**
     * Always clears mOnlyLocal, so a local-only setting from an earlier build on this instance
     * does not carry over.
     */
    public Observable<Deviation> build(Long id, boolean imediateResponse) {
        mDeviationId = id;
        mOnlyLocal = false;
        mImediateResponse = imediateResponse;
        return build();
    }

    public Observable<Deviation> build(Long id, boolean onlyLocal, boolean imediateResponse) {
        mDeviationId = id;
        mOnlyLocal = onlyLocal;
        mImediateResponse = imediateResponse;
        return build();
    }

    @Override
    protected Observable<Deviation> buildUseCaseObservable() {

        if (mOnlyLocal) {
            return getDeviationsFromDatabase(mDeviationId)
                    .compose(ObservableUtils.applySchedulers());
        } else if (mImediateResponse) {
            // The subscriber first gets the stored deviation, then the one fetched and saved from
            // the server, so it can receive two values. concatWith subscribes to the server part
            // only after the database read completes.
            return getDeviationsFromDatabase(mDeviationId)
                    .compose(ObservableUtils.applySchedulers())
                    .concatWith(getDeviationsFromApiAndSave(mDeviationId).compose(ObservableUtils.applySchedulers()));

        }

        return getDeviationsFromApiAndSave(mDeviationId)
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<Deviation> getDeviationsFromApiAndSave(Long id) {
        // zip pairs the site id with the deviation id. Observable.just(id) has one item, so at
        // most one request is made even if the chosen-server use case emits more than once.
        return Observable.zip(getSiteIId(), Observable.just(id), new Func2<Long, Long, Observable<ApiDeviation>>() {
            @Override
            public Observable<ApiDeviation> call(Long siteId, Long deviationId) {
                return mApiManager.getDeviation(siteId, deviationId);
            }
        })
                .flatMap(new Func1<Observable<ApiDeviation>, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(Observable<ApiDeviation> apiDeviationObservable) {
                        // zip produced an observable of requests. This flatMap flattens it into
                        // the ApiDeviation values themselves.
                        return apiDeviationObservable.cache();
                    }
                })
                .flatMap(new Func1<ApiDeviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(ApiDeviation apiDeviation) {
                        return insertDeviationIntoDatabase(apiDeviation);
                    }
                });
    }

    private Observable<Deviation> getDeviationsFromDatabase(Long id) {
        return mDatabaseManager.selectDeviation(id);
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                // Only the first site of the chosen server is used. An empty site list makes
                // get(0) throw, and map delivers that to the subscriber as an error.
                return server.siteList.get(0).getIid();
            }
        });
    }
}
