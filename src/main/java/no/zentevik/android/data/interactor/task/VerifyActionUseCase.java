/*
 * Verifies a task action on the server for the first site of the chosen server and stores the
 * returned task locally as hidden. build(TaskVerifyRequest) keeps the request in a field that
 * buildUseCaseObservable reads. The chain pairs the request with the site iid and calls the API.
 * It saves the result through the inherited insert, then marks it not visible and saves it again.
 */
package no.zentevik.android.data.interactor.task;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.requestsModels.TaskVerifyRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;

public class VerifyActionUseCase extends GenericTaskUseCase {

    //region Variables
    ApiManager mApiManager;

    GetChosenServerUseCase mGetChosenServerUseCase;

    TaskVerifyRequest mTaskVerifyRequest;
    //endregion

    //region Constructor
    public VerifyActionUseCase(GetChosenServerUseCase getChosenServerUseCase,
                               ApiManager apiManager,
                               DatabaseManager databaseManager) {
        super(databaseManager);
        this.mGetChosenServerUseCase=getChosenServerUseCase;
        this.mApiManager=apiManager;
    }
    //endregion

    //region Build observable
    /**
     * Completes the task on the server.
     *
     * @param taskVerifyRequest - Information about task
     * @return Observable with {@link Task}
     */
    public Observable<Task> build(TaskVerifyRequest taskVerifyRequest) {
        // The request must be set before the inherited build() runs, because it is read back from
        // mTaskVerifyRequest.
        mTaskVerifyRequest=taskVerifyRequest;
        return build();
    }

    @Override
    protected Observable<Task> buildUseCaseObservable() {
        // zip produces an Observable of ApiTask, and the following flatMap subscribes to it to get
        // the API result.
        return Observable.zip(getSiteIId(),Observable.just(mTaskVerifyRequest), (siteIId, request) -> completeTask(siteIId,request)
            ).flatMap(observable -> observable.cache()
            ).flatMap(apiTask -> insertTaskIntoDatabase(apiTask)
            ).flatMap(task -> {
                // Every verified task is hidden whoever it is assigned to, unlike the acceptance
                // flow, which compares it with the logged-in user.
                task.setVisible(false);
                return mDatabaseManager.insertTask(task);
            }).compose(ObservableUtils.applySchedulers());
    }
    //endregion

    //region Helpful func
    private Observable<Long> getSiteIId() {
        // An empty site list makes get(0) throw inside map, which turns into an error on the
        // chain.
        return ((Observable<Server>) mGetChosenServerUseCase.build()).map( server -> server.siteList.get(0).getIid());
    }
    //endregion

    //region Api calls
    private Observable<ApiTask> completeTask(Long siteIId, TaskVerifyRequest taskVerifyRequest) {
        // This endpoint takes the site iid before the action id.
        return mApiManager.putVerifyAction(siteIId,taskVerifyRequest.getActionId(),taskVerifyRequest);
    }
    //endregion
}
