/*
 * Loads the department list in one of two ways: fresh from the API for the chosen server's site,
 * written over the local Department table, or straight from the database. build(boolean) stores
 * the choice in mFirstTime and then calls the inherited build(), and buildUseCaseObservable reads
 * that field to pick the branch, so the flag must be set before building. The API branch maps each
 * ApiDepartment with transform(), clears the table, inserts the new rows and emits what the insert
 * emits.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiDepartment;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetDepartmentsUseCase extends UseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    /**
     * Starts true, so calling build() without the boolean overload takes the API-and-save path;
     * the value stays set for later builds on the same instance.
     */
    boolean mFirstTime = true;

    public GetDepartmentsUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager,
                                 DatabaseManager databaseManager) {
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }


    public Observable<List<Department>> build(boolean firstTime) {
        mFirstTime = firstTime;
        return build();
    }

    @Override
    protected Observable<List<Department>> buildUseCaseObservable() {
        if (mFirstTime) {
            return getApiDepartmentsAndSave();
        } else {
            return getDepartmentsFromDatabase();
        }
    }

    private Observable<List<Department>> getApiDepartmentsAndSave() {
        return getSiteIId()
                .flatMap(new Func1<Long, Observable<List<ApiDepartment>>>() {
                    @Override
                    public Observable<List<ApiDepartment>> call(Long siteIId) {
                        return mApiManager.getDepartments(siteIId);
                    }
                })
                .flatMap(new Func1<List<ApiDepartment>, Observable<ApiDepartment>>() {
                    @Override
                    public Observable<ApiDepartment> call(List<ApiDepartment> apiDepartments) {
                        // Observable.from flattens each fetched list so every ApiDepartment is
                        // transformed on its own. toList then gathers them back into one list,
                        // which is empty if the API returned an empty list.
                        return Observable.from(apiDepartments);
                    }
                })
                .map(new Func1<ApiDepartment, Department>() {
                    @Override
                    public Department call(ApiDepartment apiDepartment) {
                        return apiDepartment.transform();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Department>, Observable<List<Department>>>() {
                    @Override
                    public Observable<List<Department>> call(List<Department> departments) {
                        // concatWith subscribes to the fresh list only after clearTable completes,
                        // so the old rows are gone before the insert in the next step. If clearing
                        // fails, the error ends the chain and nothing is inserted.
                        return mDatabaseManager.clearTable(Department.class)
                                .concatWith(Observable.just(departments));
                    }
                })
                .flatMap(new Func1<List<Department>, Observable<List<Department>>>() {
                    @Override
                    public Observable<List<Department>> call(List<Department> departments) {
                        // toArray fills this exactly sized array; for example, three departments
                        // fill a length-3 array.
                        Department[] arrayDepartments = new Department[departments.size()];
                        departments.toArray(arrayDepartments);
                        return mDatabaseManager.insertDepartments(arrayDepartments);
                    }
                })
                .compose(ObservableUtils.<List<Department>>applySchedulers());
    }

    private Observable<List<Department>> getDepartmentsFromDatabase() {
        return mDatabaseManager.selectDepartments()
                .compose(ObservableUtils.<List<Department>>applySchedulers());
    }


    private Observable<Long> getSiteIId() {

        return mGetChosenServerUseCase.build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Uses only the first site of the chosen server. An empty siteList makes
                        // get(0) throw, which surfaces as an error of the whole chain.
                        return server.siteList.get(0).getIid();
                    }
                });
    }
}
