/*
 * Loads the areas for the chosen server's first site. On a first run it fetches them from the API,
 * converts them, wipes the Area table and stores the new set; otherwise it reads them from the
 * database. build(boolean) sets the mode flag before building, and the flag stays set for later
 * plain build() calls. Both paths apply the shared schedulers from ObservableUtils.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiArea;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetAreasUseCase extends UseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    /**
     * Starts true, so a plain build() on a new instance goes to the API.
     */
    boolean mFirstTime = true;


    public GetAreasUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }



    public Observable build(boolean firstTime) {
        mFirstTime = firstTime;
        return build();
    }


    @Override
    protected Observable<List<Area>> buildUseCaseObservable() {

        if (mFirstTime) {
            return getApiAreasAndSave();
        }

        return getAreasFromDatabase();
    }

    private Observable<List<Area>> getApiAreasAndSave() {
        // Chains the site id, API call, per-item transform, list rebuild, table clear and insert.
        // toList waits for the full fetched set, so the table is cleared only after the fetch has
        // completed without error.
        return getSiteIId().flatMap(new Func1<Long, Observable<List<ApiArea>>>() {
            @Override
            public Observable<List<ApiArea>> call(Long siteIId) {
                return mApiManager.getAreas(siteIId);
            }
        })
                .flatMap(new Func1<List<ApiArea>, Observable<ApiArea>>() {
                    @Override
                    public Observable<ApiArea> call(List<ApiArea> apiAreas) {
                        return Observable.from(apiAreas);
                    }
                })
                .map(new Func1<ApiArea, Area>() {
                    @Override
                    public Area call(ApiArea apiArea) {
                        return apiArea.transform();
                    }
                })
                .toList().flatMap(new Func1<List<Area>, Observable<List<Area>>>() {
                    @Override
                    public Observable<List<Area>> call(List<Area> areas) {
                        // clear the table first, then continue with the fetched areas
                        return mDatabaseManager.clearTable(Area.class)
                                .concatWith(Observable.just(areas));
                    }
                })
                .flatMap(new Func1<List<Area>, Observable<List<Area>>>() {
                    @Override
                    public Observable<List<Area>> call(List<Area> areas) {
                        // Copies the list into an array of matching size for insertAreas.
                        Area[] areasArray = new Area[areas.size()];
                        areas.toArray(areasArray);

                        return mDatabaseManager.insertAreas(areasArray);
                    }
                }).compose(ObservableUtils.<List<Area>>applySchedulers());
    }


    private Observable<List<Area>> getAreasFromDatabase() {
        return mDatabaseManager.selectAreas().compose(ObservableUtils.<List<Area>>applySchedulers());
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                // Only the first site is used; an empty siteList makes get(0) throw, which reaches
                // subscribers as an error on the stream.
                return server.siteList.get(0).getIid();
            }
        });
    }
}
