/*
 * Completes a task action on the server and stores the returned task locally. build(request) keeps
 * the TaskCompleteRequest in a field. buildUseCaseObservable zips the chosen server's first site
 * id with that request, sends it through putCompleteAction, and flattens the result. It then
 * writes the returned ApiTask and its deviations, questions and attachments with the inherited
 * insertTaskIntoDatabase. A second build(request) on the same instance replaces the stored
 * request.
 */
package no.zentevik.android.data.interactor.task;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.requestsModels.TaskCompleteRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

public class CompleteActionUseCase extends GenericTaskUseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;

    /**
     * Captured by Observable.just when buildUseCaseObservable runs; it is null if the no-argument
     * build() is used without build(request) first.
     */
    TaskCompleteRequest mTaskCompleteRequest;


    public CompleteActionUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
    }

    public Observable<Task> build(TaskCompleteRequest taskCompleteRequest) {
        mTaskCompleteRequest = taskCompleteRequest;
        return build();
    }

    @Override
    protected Observable<Task> buildUseCaseObservable() {
        // The request side emits once, so zip emits at most once. If the chosen-server observable
        // emits nothing, no call is made.
        return Observable.zip(getSiteIId(), Observable.just(mTaskCompleteRequest), new Func2<Long, TaskCompleteRequest, Observable<ApiTask>>() {
            @Override
            public Observable<ApiTask> call(Long iid, TaskCompleteRequest taskCompleteRequest) {
                // verifyTask sends the completion to the server; its result is still an
                // unsubscribed observable, flattened in the next step.
                return verifyTask(iid, taskCompleteRequest);
            }
        })
                .flatMap(new Func1<Observable<ApiTask>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(Observable<ApiTask> apiTaskObservable) {
                        // Flattens the nested call observable; cache() keeps the ApiTask items for
                        // replay.
                        return apiTaskObservable.cache();
                    }
                })
                .flatMap(new Func1<ApiTask, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(ApiTask apiTask) {
                        // Persists the task the server returns after completion, along with its
                        // child records, and emits the stored Task.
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
                        // Only the first site is used. An empty siteList throws inside map and
                        // becomes an error for the subscriber.
                        return server.siteList.get(0).getIid();
                    }
                });
    }


    private Observable<ApiTask> verifyTask(Long siteId, TaskCompleteRequest taskCompleteRequest) {
        // The call is keyed by the action id from the request, not by a task id. The whole request
        // is passed along with it.
        return mApiManager.putCompleteAction(siteId, taskCompleteRequest.getActionId(), taskCompleteRequest);
    }

}
