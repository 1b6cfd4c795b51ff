/*
 * Loads the deviation list for the chosen server's first site, from the local database, from the
 * api, or from both, and returns it as one sorted list per emission. The public build overloads
 * set four flags, and buildUseCaseObservable reads them to pick one pipeline. The api pipeline
 * looks up the site iid, fetches the deviations, clears the deviation table and inserts each
 * fetched item through the inherited insertDeviationIntoDatabase. The database pipelines pass
 * through ListTransformer, which flattens the stored lists and sorts them with SortUtils. The
 * "only own" variant pairs the list with the logged-in user id and keeps the matching reporters.
 */
package no.zentevik.android.data.interactor.deviation;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.ui.utils.SortUtils;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Gets the deviations for the chosen site, from the api and/or the database depending on the build parameters.
 */
public class GetDeviationsUseCase extends GenericDeviationUseCase {
    //region parameters
    boolean mImmediateResponse = true; //whether we should answer right away from the database
    boolean mFirstTime = true; //whether we should get from the api and save, then get from the database
    /**
     * When true, the result keeps only deviations whose reporter matches the logged-in user id. It
     * has no effect when mAll or mFirstTime is set, because those branches are checked first.
     */
    boolean onlyOwn = false;
    boolean mAll = false;
    /**
     * Written inside the zip step of getOnlyOwnDeviationsFromObservable and read by the filter
     * that follows. Because it is instance state, the filter compares against the most recently
     * zipped user id.
     */
    Long currentUserId;
    //endregion

    //region injections
    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    SortUtils mSortUtils;
    SharedPreferencesManager mSharedPreferencesManager;
    //endregion

    public GetDeviationsUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager, SortUtils sortUtils, SharedPreferencesManager sharedPreferencesManager) {
        // The database manager is also handed to the superclass, which supplies the
        // insertDeviationIntoDatabase helper used by the api pipeline.
        super(databaseManager);
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
        this.mSortUtils = sortUtils;
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * getting all the deviations from the database. It won`t clear the database.
     */
    public Observable build(boolean getAll) {
        // With mFirstTime false and mAll set to getAll, no api call is made. When getAll is true
        // the result comes from selectAllDeviations, and when it is false it comes from
        // selectDeviations.
        mImmediateResponse = true;
        mFirstTime = false;
        onlyOwn = false;
        mAll = getAll;
        return build();
    }

    /**
     * build with parameters
     *
     * @param immediateResponse get database
     * @param firstTime         get api
     */
    public Observable build(boolean immediateResponse, boolean firstTime) {
        // Each overload resets all four flags, so no value from an earlier build call carries over
        // into this one.
        this.mImmediateResponse = immediateResponse;
        this.mFirstTime = firstTime;
        this.onlyOwn = false;
        this.mAll = false;
        return build();
    }


    public Observable build(boolean immediateResponse, boolean firstTime, boolean onlyOwn) {
        // For example, (false, false, true) skips the database, fetches and saves from the api,
        // and then filters the saved list down to the user's own deviations.
        this.mImmediateResponse = immediateResponse;
        this.mFirstTime = firstTime;
        this.onlyOwn = onlyOwn;
        this.mAll = false;
        return build();
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The order of the checks is the precedence of the flags: mAll wins over mFirstTime, which
        // wins over the combinations of mImmediateResponse and onlyOwn.
        if (mAll) { //get everything from the database
            return getAllDeviationsFromDatabase()
                    .compose(ObservableUtils.applySchedulers());
        } else if (mFirstTime) { //we get from api and then get from database
            // startWith subscribes to the database observable first, so the cached sorted list is
            // emitted before the api list. The api list arrives only after the table has been
            // refreshed.
            return getDeviationsFromApiAndSave()
                    .compose(ObservableUtils.applySchedulers())
                    .startWith(getDeviationsFromDatabase()
                            .compose(ObservableUtils.applySchedulers()));

        } else if (mImmediateResponse && onlyOwn) {
            return getOnlyOwnDeviationsFromObservable(getDeviationsFromDatabase())
                    .compose(ObservableUtils.applySchedulers());

        } else if (mImmediateResponse) {
            return getDeviationsFromDatabase()
                    .compose(ObservableUtils.applySchedulers());

        } else if (onlyOwn) {
            return getOnlyOwnDeviationsFromObservable(getDeviationsFromApiAndSave())
                    .compose(ObservableUtils.applySchedulers());
        } else {
            return getDeviationsFromApiAndSave()
                    .compose(ObservableUtils.applySchedulers());
        }
    }

    //region helper methods
    private Observable<List<Deviation>> getOnlyOwnDeviationsFromObservable(Observable<List<Deviation>> deviations) {
        // zipWith pairs the first user id with the first list, the second with the second, and so
        // on. It emits only as many lists as the shorter of the two sources provides.
        return mSharedPreferencesManager.getLoggedInUserId()
                .zipWith(deviations, new Func2<Long, List<Deviation>, List<Deviation>>() {
                    @Override
                    public List<Deviation> call(Long currentUserId, List<Deviation> deviations) {
                        GetDeviationsUseCase.this.currentUserId = currentUserId;
                        return deviations;
                    }
                })
                .flatMap(new Func1<List<Deviation>, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(List<Deviation> deviations) {
                        return Observable.from(deviations);
                    }
                }).filter(new Func1<Deviation, Boolean>() {
                    @Override
                    public Boolean call(Deviation deviation) {
                        // A deviation is kept only when both the stored user id and its reporter
                        // are non-null and equal. A missing reporter or an unknown user therefore
                        // drops the item.
                        if (currentUserId != null && deviation.getReportedBy() != null) {
                            if (deviation.getReportedBy().equals(currentUserId)) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                }).toList();
    }

    private Observable<List<Deviation>> getDeviationsFromApiAndSave() {
        // Data moves in this order: site iid, then the api list, then the table is cleared, then
        // each item is inserted. The inserted Deviation objects are collected back into one list.
        return getSiteIId().
                flatMap(new Func1<Long, Observable<List<ApiDeviation>>>() {
                    @Override
                    public Observable<List<ApiDeviation>> call(Long siteId) {
                        return mApiManager.getDeviationsList(siteId);
                    }
                })
                .flatMap(new Func1<List<ApiDeviation>, Observable<List<ApiDeviation>>>() {
                    // concatWith subscribes to the just(deviations) part only after clearTable
                    // completes. The table is therefore empty before any of the new rows are
                    // inserted.
                    @Override
                    public Observable<List<ApiDeviation>> call(List<ApiDeviation> deviations) {
                        //the table is cleared before every insertion
                        return mDatabaseManager
                                .clearTable(Deviation.class)
                                .concatWith(Observable.just(deviations));
                    }
                })
                .flatMap(new Func1<List<ApiDeviation>, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(List<ApiDeviation> apiDeviations) {
                        return Observable.from(apiDeviations);
                    }
                })
                .flatMap(new Func1<ApiDeviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(ApiDeviation apiDeviation) {
                        // Each api item is converted and stored by the inherited helper, which
                        // emits the stored Deviation. flatMap may interleave these inserts, so the
                        // order of the collected list can differ from the api order.
                        return insertDeviationIntoDatabase(apiDeviation);
                    }
                })
                .toList();
    }

    /**
     * Uses selectAllDeviations, as opposed to the selectDeviations query used by
     * getDeviationsFromDatabase. Both results are sorted the same way by ListTransformer.
     */
    private Observable<List<Deviation>> getAllDeviationsFromDatabase() {
        return mDatabaseManager
                .selectAllDeviations()
                .compose(new ListTransformer());
    }

    private Observable<List<Deviation>> getDeviationsFromDatabase() {
        return mDatabaseManager
                .selectDeviations()
                .compose(new ListTransformer());
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Always takes the first entry of the server's siteList. An empty list
                        // makes get(0) throw inside map, and RxJava delivers that exception as an
                        // onError.
                        return server.siteList.get(0).getIid();
                    }
                });
    }

    //endregion

    private class ListTransformer implements Observable.Transformer<List<Deviation>, List<Deviation>> {
        @Override
        public Observable<List<Deviation>> call(Observable<List<Deviation>> listObservable) {
            // Null or empty lists are dropped before flattening. The items of every remaining list
            // are then merged into one list and sorted when the source completes, so a null or
            // empty result becomes a single empty list.
            return listObservable
                    .filter(new Func1<List<Deviation>, Boolean>() {
                        @Override
                        public Boolean call(List<Deviation> deviations) {
                            return deviations != null && !deviations.isEmpty();
                        }
                    })
                    .flatMap(new Func1<List<Deviation>, Observable<Deviation>>() {
                        @Override
                        public Observable<Deviation> call(List<Deviation> deviations) {
                            return Observable.from(deviations);
                        }
                    })
                    .toSortedList(new Func2<Deviation, Deviation, Integer>() {
                        @Override
                        public Integer call(Deviation deviation, Deviation deviation2) {
                            // The ordering is entirely delegated to SortUtils.sortDeviations,
                            // which returns the comparator result for each pair of deviations.
                            return mSortUtils.sortDeviations(deviation, deviation2);
                        }
                    });
        }
    }
}
