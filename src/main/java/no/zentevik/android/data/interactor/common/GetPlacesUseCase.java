/*
 * Loads the place list for the chosen server's first site, either fresh from the API or from the
 * local database. build(boolean) stores a flag that buildUseCaseObservable reads to pick the path.
 * The API path gets the site id from GetChosenServerUseCase, fetches that site's places, converts
 * each ApiPlace into a Place, empties the Place table and inserts the new rows. The database path
 * only selects the stored places.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiPlace;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetPlacesUseCase extends UseCase {

    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    /**
     * Defaults to true, so a plain build() takes the API path; it keeps the last value given to
     * build(boolean) for later calls.
     */
    boolean mFirstTime = true;
    GetChosenServerUseCase mGetChosenServerUseCase;

    public GetPlacesUseCase(
            GetChosenServerUseCase getChosenServerUseCase,
            ApiManager apiManager,
            DatabaseManager databaseManager) {

        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }

    public Observable build(boolean firstTime) {
        mFirstTime = firstTime;
        return build();
    }

    @Override
    protected Observable<List<Place>> buildUseCaseObservable() {

        if (mFirstTime) {
            return getApiPlacesAndSave();
        } else {
            return getPlacesFromDatabase();
        }
    }

    private Observable<List<Place>> getApiPlacesAndSave() {
        // Example: four ApiPlaces are split by Observable.from, converted one by one, and gathered
        // back by toList into one list of four, so the clear-and-insert steps run once; an empty
        // API response still yields one empty list.
        return getSiteIId()
                .flatMap(new Func1<Long, Observable<List<ApiPlace>>>() {
                    @Override
                    public Observable<List<ApiPlace>> call(Long siteId) {
                        return mApiManager.getPlaces(siteId);
                    }
                })
                .flatMap(new Func1<List<ApiPlace>, Observable<ApiPlace>>() {
                    @Override
                    public Observable<ApiPlace> call(List<ApiPlace> apiPlaces) {
                        return Observable.from(apiPlaces);
                    }
                })
                .map(new Func1<ApiPlace, Place>() {
                    @Override
                    public Place call(ApiPlace apiPlace) {
                        return apiPlace.transform();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Place>, Observable<List<Place>>>() {
                    @Override
                    public Observable<List<Place>> call(List<Place> places) {
                        // concatWith emits the places only after the clear completes, so the table
                        // is emptied before the insert step below; if clearing fails, nothing is
                        // inserted.
                        return mDatabaseManager.clearTable(Place.class).concatWith(Observable.just(places));
                    }
                })
                .flatMap(new Func1<List<Place>, Observable<List<Place>>>() {
                    @Override
                    public Observable<List<Place>> call(List<Place> places) {
                        // insertPlaces takes an array, so the list is copied into one of the exact
                        // size.
                        Place[] placesArray = new Place[places.size()];
                        places.toArray(placesArray);

                        return mDatabaseManager.insertPlaces(placesArray);
                    }
                })
                .compose(ObservableUtils.<List<Place>>applySchedulers());
    }

    private Observable<List<Place>> getPlacesFromDatabase() {
        return mDatabaseManager.selectPlaces()
                .compose(ObservableUtils.<List<Place>>applySchedulers());
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server chosenServer) {
                // Only the first site of the chosen server is used, so its siteList must hold at
                // least one entry.
                return chosenServer.siteList.get(0).getIid();
            }
        });
    }
}
