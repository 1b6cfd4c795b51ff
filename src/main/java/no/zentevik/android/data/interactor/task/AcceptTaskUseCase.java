/*
 * Accepts a task on the server with a comment and stores the returned task locally. build(taskId,
 * comment) keeps both values in fields. buildUseCaseObservable zips the chosen server's first site
 * id with the task id, calls putAcceptAction, and flattens the answer. It then writes the answer
 * with the inherited insertTaskIntoDatabase, which also stores the task's deviations, questions
 * and attachments.
 */
package no.zentevik.android.data.interactor.task;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

public class AcceptTaskUseCase extends GenericTaskUseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;

    Long mTaskId;
    /**
     * Unlike mTaskId, this value is not captured when the observable is built; it is read from the
     * field when the zip function runs.
     */
    String mComment;

    public AcceptTaskUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
    }

    /**
     * Sets both fields before delegating, so they must be given here rather than through the
     * no-argument build().
     */
    public Observable<Task> build(Long taskId, String comment) {
        mTaskId = taskId;
        mComment = comment;
        return build();
    }

    @Override
    protected Observable<Task> buildUseCaseObservable() {
        // just(mTaskId) captures the id when this method runs. The zip emits at most once because
        // that side emits a single value.
        return Observable.zip(getSiteIId(), Observable.just(mTaskId), new Func2<Long, Long, Observable<ApiTask>>() {
            @Override
            public Observable<ApiTask> call(Long siteId, Long taskId) {
                return acceptTask(siteId, taskId, mComment);
            }
        })
                .flatMap(new Func1<Observable<ApiTask>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(Observable<ApiTask> apiTaskObservable) {
                        // Flattens the nested call observable; cache() keeps the returned ApiTask
                        // items for replay.
                        return apiTaskObservable.cache();
                    }
                })
                .flatMap(new Func1<ApiTask, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(ApiTask apiTask) {
                        // The server's version of the task is written, together with its child
                        // records, and the stored Task is emitted.
                        return insertTaskIntoDatabase(apiTask);
                    }
                })
                .compose(ObservableUtils.applySchedulers());
    }


    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase
                .build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Takes the first site's iid. An empty siteList throws inside map and
                        // reaches the subscriber as an error.
                        return server.siteList.get(0).getIid();
                    }
                });
    }

    private Observable<ApiTask> acceptTask(Long siteId, Long taskId, String comment) {
        // The site id goes before the task id. Both are Long, so swapping them would still
        // compile.
        return mApiManager.putAcceptAction(siteId, taskId, comment);
    }


}
