/*
 * Sends a task's notification settings to the server and stores the task the server returns in the
 * local database. build stores the request in a field and then returns the inherited no-argument
 * build; buildUseCaseObservable reads that field, so the field must be set first. The pipeline
 * makes one API put keyed by the request's action id and then runs the base class's
 * insertTaskIntoDatabase. Any Exception along the way reaches the subscriber as a
 * NotificationsException.
 */
package no.zentevik.android.data.interactor.task;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.requestsModels.AddTaskNotificationsRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;
import no.zentevik.android.utils.exceptions.NotificationsException;

import rx.Observable;
import rx.functions.Func1;

public class SaveTaskNotificationsUseCase extends GenericTaskUseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    /**
     * Holds the request between build(request) and buildUseCaseObservable, and each build call
     * replaces it.
     */
    private AddTaskNotificationsRequest mAddTaskNotificationsRequest;

    public SaveTaskNotificationsUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
    }

    public Observable build(AddTaskNotificationsRequest addTaskNotificationsRequest) {
        this.mAddTaskNotificationsRequest = addTaskNotificationsRequest;
        return this.build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return sendAddTaskNotificationsRequestAndPutInDatabase(mAddTaskNotificationsRequest)
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<Task> sendAddTaskNotificationsRequestAndPutInDatabase(AddTaskNotificationsRequest addTaskNotificationsRequest) {
        // A null request yields an error observable at once, so no API call is made.
        if (addTaskNotificationsRequest == null) {
            return Observable.error(new NotificationsException("wrong deviation notifications request"));
        }

        // The action id taken from the request picks which task the server updates.
        Long actionId = addTaskNotificationsRequest.getActionId();

        // onExceptionResumeNext replaces any Exception from the put or the database insert with a
        // NotificationsException that has a fixed message, so the original cause does not reach
        // the subscriber.
        return mApiManager.putAddTaskNotifications(actionId, addTaskNotificationsRequest)
                .flatMap(new Func1<ApiTask, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(ApiTask apiTask) {
                        // The server's reply is written locally, and the stored task is what the
                        // chain emits.
                        return insertTaskIntoDatabase(apiTask);
                    }
                })
                .onExceptionResumeNext(Observable.error(new NotificationsException("error while putting notifications for Task")));
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase
                .build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Takes the first site of the chosen server. An empty site list makes
                        // get(0) throw, and that ends the chain with onError.
                        return server.siteList.get(0).getIid();
                    }
                });
    }
}
