/*
 * Fetches one task by id as an RxJava observable, either from the database followed by a fresh API
 * copy, or from the API alone. The API copy is stored through insertTaskIntoDatabase from
 * GenericTaskUseCase, which also receives the DatabaseManager. build(taskId, imediateResponse)
 * stores both values in fields that buildUseCaseObservable reads.
 */
package no.zentevik.android.data.interactor.task;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetTaskUseCase extends GenericTaskUseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    Long mTaskId;
    /**
     * Defaults to true, so a plain build() shows stored data first.
     */
    boolean mImediateResponse = true;

    public GetTaskUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }

    /**
     * Example: build(5L, false) skips the database read and emits only the task that the API
     * returns for id 5 after it is saved.
     */
    public Observable<Task> build(Long taskId, boolean imediateResponse) {
        mTaskId = taskId;
        mImediateResponse = imediateResponse;
        return build();
    }

    @Override
    protected Observable<Task> buildUseCaseObservable() {
        if (mImediateResponse) {
            // concatWith emits the stored task first and subscribes to the API request only after
            // the database observable completes.
            return getTaskFromDatabase(mTaskId).compose(ObservableUtils.applySchedulers())
                    .concatWith(getTasksFromApiAndSave(mTaskId).compose(ObservableUtils.applySchedulers()));
        } else {
            return getTasksFromApiAndSave(mTaskId).compose(ObservableUtils.applySchedulers());
        }
    }

    private Observable<Task> getTasksFromApiAndSave(final Long taskId) {
        // zip waits for the site iid and combines it with the id into an API observable that is
        // not yet subscribed. The flatMap below subscribes to it and flattens it.
        return Observable.zip(getSiteIId(), Observable.just(taskId), new Func2<Long, Long, Observable<ApiTask>>() {
            @Override
            public Observable<ApiTask> call(Long siteIId, Long taskId) {
                return mApiManager.getTask(siteIId, taskId);
            }
        }).flatMap(new Func1<Observable<ApiTask>, Observable<ApiTask>>() {
            @Override
            public Observable<ApiTask> call(Observable<ApiTask> apiTaskObservable) {
                return apiTaskObservable.cache();
            }
        }) .flatMap(new Func1<ApiTask, Observable<Task>>() {
            @Override
            public Observable<Task> call(ApiTask apiTask) {
                // Each fetched task is written to the database, and the stored Task is emitted in
                // its place.
                return insertTaskIntoDatabase(apiTask);
            }
        });
    }

    private Observable<Task> getTaskFromDatabase(Long taskId) {
        return mDatabaseManager.selectTask(taskId);
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                // Uses only the first site in the chosen server's list.
                return server.siteList.get(0).getIid();
            }
        });
    }
}
