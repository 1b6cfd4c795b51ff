/*
 * Supplies the list of categories either from the API, replacing what is stored, or straight from
 * the local database. build(boolean) stores the flag in mFirstTime and returns the inherited
 * build(); buildUseCaseObservable reads the flag to choose the path. The API path resolves the
 * chosen server's first site id and fetches that site's categories. It converts each one, clears
 * the category table and inserts the converted list.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiCategory;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetCategoriesUseCase extends UseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;

    ApiManager mApiManager;

    DatabaseManager mDatabaseManager;

    /**
     * Starts as true, so the API path is chosen until build(false) sets it otherwise; the value
     * persists across calls on the same instance.
     */
    boolean mFirstTime = true;

    public GetCategoriesUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                ApiManager apiManager,
                                DatabaseManager databaseManager) {
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
    }

    public Observable build(boolean firstTime) {
        mFirstTime = firstTime;
        return build();
    }

    @Override
    protected Observable<List<Category>> buildUseCaseObservable() {
        Observable<List<Category>> objectObservable;
        if (mFirstTime) objectObservable = getApiCategoriesAndSave().compose(ObservableUtils.applySchedulers());
        else objectObservable = getCategoriesFromDatabase().compose(ObservableUtils.applySchedulers());
        return objectObservable;
    }

    private Observable<List<Category>> getApiCategoriesAndSave() {
        return getSiteIId().flatMap(new Func1<Long, Observable<List<ApiCategory>>>() {
            @Override
            public Observable<List<ApiCategory>> call(Long siteId) {
                return mApiManager.getCategories(siteId);
            }
        }).flatMap(new Func1<List<ApiCategory>, Observable<ApiCategory>>() {
            @Override
            public Observable<ApiCategory> call(List<ApiCategory> categories) {
                // Each inner stream of single categories is moved onto the applySchedulers
                // schedulers before conversion, then regathered by toList.
                return Observable.from(categories)
                        .compose(ObservableUtils.<ApiCategory>applySchedulers());
            }
        }).map(new Func1<ApiCategory, Category>() {
            @Override
            public Category call(ApiCategory apiCategory) {
                return apiCategory.transform();
            }
        }).toList().flatMap(new Func1<List<Category>, Observable<List<Category>>>() {
            @Override
            public Observable<List<Category>> call(List<Category> categories) {
                // concatWith subscribes to the list only after clearTable completes, so old rows
                // are gone before the insert below. toList above emits only when the site-id and
                // API chain completes, so an unfinished upstream leaves nothing cleared or
                // inserted.
                return mDatabaseManager.clearTable(Category.class).concatWith(Observable.just(categories));
            }
        }).flatMap(new Func1<List<Category>, Observable<List<Category>>>() {
            @Override
            public Observable<List<Category>> call(List<Category> categories) {
                // The list is copied into an array of exactly its size for insertCategories; an
                // empty API response clears the table and inserts an empty array.
                Category[] categoriesArray = new Category[categories.size()];
                categories.toArray(categoriesArray);
                return mDatabaseManager.insertCategories(categoriesArray);
            }
        }).compose(ObservableUtils.<List<Category>>applySchedulers());
    }

    private Observable<List<Category>> getCategoriesFromDatabase() {
        return mDatabaseManager.selectCategories();
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                // Uses the first site only; an empty siteList throws inside map and surfaces as an
                // error.
                return server.siteList.get(0).getIid();
            }
        });
    }
}
