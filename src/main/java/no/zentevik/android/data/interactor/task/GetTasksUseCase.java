/*
 * Loads the task list as RxJava observables from the database, the API, or both, depending on
 * three flags that the build overloads set before calling the inherited build(). API results
 * replace the stored Task table row by row through insertTaskIntoDatabase from GenericTaskUseCase,
 * and the list is then re-read from the database, so callers always get stored rows rather than
 * raw API objects. Database reads drop null or empty lists, except the "all" read, which sorts the
 * tasks with SortUtils. The flags live in fields, so one instance carries its last settings into
 * later build() calls.
 */
package no.zentevik.android.data.interactor.task;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.ui.utils.SortUtils;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetTasksUseCase extends GenericTaskUseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    SortUtils mSortUtils;

    /**
     * Default settings make a plain build() take the first-time path.
     */
    boolean mImediateResponse = true;
    boolean mFirstTime = true;
    /**
     * Takes priority over the other two flags in buildUseCaseObservable.
     */
    boolean mAll = false;


    public GetTasksUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager, SortUtils sortUtils) {
        super(databaseManager);
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
        mSortUtils = sortUtils;
    }

    /**
     * Resets mAll, so an earlier build(true) does not carry over to this build.
     */
    public Observable<List<Task>> build(boolean imediateResponse, boolean firstTime) {
        mImediateResponse = imediateResponse;
        mFirstTime = firstTime;
        mAll = false;
        return build();
    }

    /**
     * Example: build(true) returns every stored task, sorted, and build(false) returns only the
     * stored list from selectTasks, because mFirstTime is forced to false and mImediateResponse to
     * true.
     */
    public Observable<List<Task>> build(boolean all) {
        mImediateResponse = true;
        mFirstTime = false;
        mAll = all;
        return build();
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // The order decides the outcome: mAll first, then mFirstTime, then mImediateResponse, and
        // otherwise the API alone.
        if (mAll) {
            return getAllTasksFromDatabase().compose(ObservableUtils.applySchedulers());
        } else if (mFirstTime) {
            return getTasksFromApiAndSave().compose(ObservableUtils.applySchedulers())
                    .startWith(getTasksFromDatabase().compose(ObservableUtils.applySchedulers()));
        } else if (mImediateResponse) {
            return getTasksFromDatabase().compose(ObservableUtils.applySchedulers());
        } else {
            return getTasksFromApiAndSave().compose(ObservableUtils.applySchedulers());
        }
    }

    private Observable<List<Task>> getTasksFromApiAndSave() {
        return getSiteIId().flatMap(new Func1<Long, Observable<List<ApiTask>>>() {
            @Override
            public Observable<List<ApiTask>> call(Long siteIId) {
                return mApiManager.getTasksList(siteIId);
            }
        }).flatMap(new Func1<List<ApiTask>, Observable<List<ApiTask>>>() {
            @Override
            public Observable<List<ApiTask>> call(final List<ApiTask> apiTasks) {
                // concatWith releases the fetched list only after clearTable completes, so the
                // table is empty before the inserts run.
                return mDatabaseManager.clearTable(Task.class).concatWith(Observable.just(apiTasks));
            }
        }).flatMap(new Func1<List<ApiTask>, Observable<ApiTask>>() {
            @Override
            public Observable<ApiTask> call(List<ApiTask> apiTasks) {
                return Observable.from(apiTasks);
            }
        }).flatMap(new Func1<ApiTask, Observable<Task>>() {
            @Override
            public Observable<Task> call(ApiTask apiTask) {
                return insertTaskIntoDatabase(apiTask);
            }
        }).toList().flatMap(new Func1<List<Task>, Observable<List<Task>>>() {
            @Override
            public Observable<List<Task>> call(List<Task> tasks) {
                return getTasksFromDatabase();
            }
        });
    }

    private Observable<List<Task>> getAllTasksFromDatabase() {
        // With the filter, an empty or null list never reaches the sort. toSortedList emits one
        // list when its source completes, so in that case it emits an empty list, unlike
        // getTasksFromDatabase, which emits nothing.
        return mDatabaseManager.selectAllTasks()
                .filter(new Func1<List<Task>, Boolean>() {
                    @Override
                    public Boolean call(List<Task> tasks) {
                        return tasks != null && !tasks.isEmpty();
                    }
                })
                .flatMap(new Func1<List<Task>, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(List<Task> taskList) {
                        return Observable.from(taskList);
                    }
                })
                .toSortedList(new Func2<Task, Task, Integer>() {
                    @Override
                    public Integer call(Task task1, Task task2) {
                        // The order comes entirely from SortUtils.sortTasks, with a negative, zero
                        // or positive result as a Comparator would return.
                        return mSortUtils.sortTasks(task1, task2);
                    }
                });
    }

    private Observable<List<Task>> getTasksFromDatabase() {
        return mDatabaseManager.selectTasks()
                .filter(new Func1<List<Task>, Boolean>() {
                    @Override
                    public Boolean call(List<Task> tasks) {
                        // Null and empty lists are dropped, so a caller sees no value rather than
                        // an empty list.
                        return tasks != null && !tasks.isEmpty();
                    }
                });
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
