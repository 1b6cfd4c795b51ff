/*
 * Submits a task action for acceptance on the first site of the chosen server and stores the task
 * the server returns. build(TaskSendToAcceptanceRequest) keeps the request in a field that
 * buildUseCaseObservable reads. The chain pairs that request with the site iid and calls the API.
 * It saves the result through the inherited insert, then loads the logged-in user id and saves the
 * task again, hidden if someone else accepted it.
 */
package no.zentevik.android.data.interactor.task;

import android.util.Pair;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.requestsModels.TaskSendToAcceptanceRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;

public class SendToAcceptanceActionUseCase extends GenericTaskUseCase {

    //region Variables
    ApiManager mApiManager;

    GetChosenServerUseCase mGetChosenServerUseCase;

    TaskSendToAcceptanceRequest mTaskSendToAcceptanceRequest;

    SharedPreferencesManager mSharedPreferencesManager;
    //endregion

    //region Constructor
    public SendToAcceptanceActionUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                         ApiManager apiManager,
                                         DatabaseManager databaseManager,
                                         SharedPreferencesManager sharedPreferencesManager) {
        super(databaseManager);
        this.mGetChosenServerUseCase=getChosenServerUseCase;
        this.mApiManager=apiManager;
        mSharedPreferencesManager = sharedPreferencesManager;
    }
    //endregion

    //region Build observable
    /**
     * Sends task to acceptance on the server.
     *
     * @param taskSendToAcceptanceRequest - Information about task
     * @return Observable with {@link Task}
     */
    public Observable<Task> build(TaskSendToAcceptanceRequest taskSendToAcceptanceRequest) {
        // The request is stored before the inherited build() is called because
        // buildUseCaseObservable reads it from this field, not from a parameter.
        mTaskSendToAcceptanceRequest=taskSendToAcceptanceRequest;
        return build();
    }

    @Override
    protected Observable<Task> buildUseCaseObservable() {
        // zip emits an Observable of ApiTask rather than the task itself, so the next flatMap
        // subscribes to it to get the server response. An error from the server lookup or the API
        // ends the chain before anything is written.
        return Observable.zip(getSiteIId(),Observable.just(mTaskSendToAcceptanceRequest), (siteIId, request) -> sendTaskToAcceptance(siteIId,request)
            ).flatMap(observable -> observable.cache()
            ).flatMap(apiTask -> insertTaskIntoDatabase(apiTask)
            ).flatMap(task -> Observable.zip(Observable.just(task),
                mSharedPreferencesManager.getLoggedInUserId(),(savedTask, userId) -> new Pair<>(savedTask,userId))
            ).flatMap(taskAndUserId -> {
                // getLoggedInUserId fails with ShPrefsNotFoundException when no id is stored, so
                // in that case the chain errors after the first save. Example: acceptedBy 7 with
                // logged-in user 12 hides the task, while user 7 leaves it as returned.
                if (!taskAndUserId.first.getAcceptedBy().equals(taskAndUserId.second)) {
                    // if task is not assign to current user
                    taskAndUserId.first.setVisible(false);
                }
                return mDatabaseManager.insertTask(taskAndUserId.first);
            }).compose(ObservableUtils.applySchedulers());
    }
    //endregion

    //region Helpful func
    private Observable<Long> getSiteIId() {
        // Only the first site is used. An empty site list makes get(0) throw inside map, and that
        // reaches subscribers as an error.
        return ((Observable<Server>) mGetChosenServerUseCase.build()).map( server -> server.siteList.get(0).getIid());
    }
    //endregion

    //region Api calls
    private Observable<ApiTask> sendTaskToAcceptance(Long siteIId, TaskSendToAcceptanceRequest taskSendToAcceptanceRequest) {
        // Action id comes before site iid here, the reverse of the order in the verify call.
        return mApiManager.putSendActionToAcceptance(taskSendToAcceptanceRequest.getActionId(), siteIId,taskSendToAcceptanceRequest);
    }
    //endregion

}
