/*
 * Hands a task over on the server, either back when no person id is given or to a named person,
 * and then updates the local database with the server's reply. Both paths look up the chosen
 * server's first site id and zip it with the action id. Each then makes one API put and caches
 * that call's result. Sending back stores the returned task. Sending to a person also loads the
 * current user and keeps the task only when nobody or that user accepted it; otherwise it deletes
 * the local copy.
 */
package no.zentevik.android.data.interactor.task;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.ApiUser;
import no.zentevik.android.model.api.requestsModels.TaskSendToPersonRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

public class SendActionToPersonUseCase extends GenericTaskUseCase {

    /**
     * Set by build(request) and read once the observable is built, and a later build replaces it.
     */
    TaskSendToPersonRequest mTaskSendToPersonRequest;

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    GetCurrentUserUseCase mGetCurrentUserUseCase;

    public SendActionToPersonUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager, GetCurrentUserUseCase getCurrentUserUseCase) {
        super(databaseManager);

        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mApiManager = apiManager;
        this.mGetCurrentUserUseCase = getCurrentUserUseCase;
    }

    public Observable<Task> build(TaskSendToPersonRequest taskSendToPersonRequest) {
        this.mTaskSendToPersonRequest = taskSendToPersonRequest;
        return this.build();
    }

    @Override
    protected Observable<Task> buildUseCaseObservable() {
        // Branch example: a request whose personId is null sends its action back. A request with
        // personId 12 sends the action to that person together with the whole request.
        if (mTaskSendToPersonRequest == null || mTaskSendToPersonRequest.getPersonId() == null) {
            return sendActionBack(mTaskSendToPersonRequest.getActionId());
        } else {
            return sendActionToPerson(mTaskSendToPersonRequest.getActionId(), mTaskSendToPersonRequest);
        }
    }

    private Observable<Task> sendActionBack(Long actionId) {
        // zip waits for the site id and pairs it with the action id. The zipper returns the API
        // observable itself, which the next flatMap subscribes to.
        return Observable
                .zip(
                        getSiteIId(),
                        Observable.just(actionId),
                        new Func2<Long, Long, Observable<ApiTask>>() {
                            @Override
                            public Observable<ApiTask> call(Long siteId, Long actionId) {
                                return sendActionBack(siteId, actionId);
                            }
                        })
                .flatMap(new Func1<Observable<ApiTask>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(Observable<ApiTask> apiTaskObservable) {
                        // cache() makes the request observable replay its result to any further
                        // subscriber instead of making the put again.
                        return apiTaskObservable.cache();
                    }
                })
                .flatMap(new Func1<ApiTask, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(ApiTask apiTask) {
                        // The returned task is written locally through the base class's
                        // insertTaskIntoDatabase.
                        return insertTaskIntoDatabase(apiTask);
                    }
                })
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<ApiTask> sendActionBack(Long siteId, Long actionId) {
        return mApiManager.putSendTaskBack(siteId, actionId);
    }

    private Observable<Task> sendActionToPerson(Long actionId, final TaskSendToPersonRequest taskSendToPersonRequest) {
        // Same shape as the send-back path, but the request also travels through zip as a third
        // value so the zipper can pass it to the API.
        return Observable
                .zip(
                        getSiteIId(),
                        Observable.just(actionId),
                        Observable.just(taskSendToPersonRequest),
                        new Func3<Long, Long, TaskSendToPersonRequest, Observable<ApiTask>>() {
                            @Override
                            public Observable<ApiTask> call(Long siteId, Long actionId, TaskSendToPersonRequest taskSendToPersonRequest) {
                                return sendActionToPerson(siteId, actionId, taskSendToPersonRequest);
                            }
                        })
                .flatMap(new Func1<Observable<ApiTask>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(Observable<ApiTask> apiTaskObservable) {
                        return apiTaskObservable.cache();
                    }
                })
                .flatMap(new Func1<ApiTask, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(final ApiTask apiTask) {
                        // The current user is loaded only after the server answers, and the user's
                        // id decides what happens to the local copy.
                        return mGetCurrentUserUseCase
                                .build()
                                .flatMap(new Func1<User, Observable<Task>>() {
                                    @Override
                                    public Observable<Task> call(User user) {
                                        // Keeps the task locally only if nobody or the current user accepted it
                                        ApiUser acceptedByApiUser = apiTask.getAcceptedBy();

                                        if (acceptedByApiUser == null) {
                                            return insertTaskIntoDatabase(apiTask);
                                        }

                                        // Without a known current user, the task is stored just as
                                        // it is when nobody has accepted it.
                                        if (user == null) {
                                            return insertTaskIntoDatabase(apiTask);
                                        }

                                        // Ids are compared with equals, so a null user id never
                                        // matches. For example, acceptor id 5 with current user 5
                                        // stores the task, and with current user 8 it removes the
                                        // task.
                                        boolean visible = user.getId() != null && user.getId().equals(acceptedByApiUser.getId());

                                        if (visible) {
                                            return insertTaskIntoDatabase(apiTask);
                                        } else {
                                            // transform() converts the API task to the database
                                            // model for deletion, and the chain then emits
                                            // whatever deleteTask emits. mDatabaseManager comes
                                            // from the superclass, since this class declares none.
                                            return mDatabaseManager.deleteTask(apiTask.transform());
                                        }
                                    }
                                });
                    }
                })
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<ApiTask> sendActionToPerson(Long siteId, Long actionId, TaskSendToPersonRequest taskSendToPersonRequest) {
        return mApiManager.putSendTaskToPerson(siteId, actionId, taskSendToPersonRequest);
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase
                .build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Takes the first site of the chosen server. An empty site list ends the
                        // chain with an error thrown by get(0).
                        return server.siteList.get(0).getIid();
                    }
                });
    }
}
