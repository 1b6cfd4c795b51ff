/*
 * Sends a notifications request for one deviation to the api and stores the deviation the api
 * returns in the local database. build records the request in a field, and buildUseCaseObservable
 * turns it into a single pipeline that emits the stored Deviation. A missing request and any
 * exception along the way are both reported as a NotificationsException.
 */
package no.zentevik.android.data.interactor.deviation;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.requestsModels.AddDeviationNotificationsRequest;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.utils.ObservableUtils;
import no.zentevik.android.utils.exceptions.NotificationsException;

import rx.Observable;
import rx.functions.Func1;

public class SaveDeviationNotificationsUseCase extends GenericDeviationUseCase {

    /**
     * Set by build(request) and read when buildUseCaseObservable runs, so the request must be
     * supplied through that overload first.
     */
    private AddDeviationNotificationsRequest mAddDeviationNotificationsRequest;
    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    public SaveDeviationNotificationsUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        // The database manager also goes to the superclass, which provides
        // insertDeviationIntoDatabase.
        super(databaseManager);
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
    }

    /**
     * Sends the notifications request and stores the returned deviation in the database.
     */
    public Observable<Deviation> build(AddDeviationNotificationsRequest addDeviationNotificationsRequest) {
        this.mAddDeviationNotificationsRequest = addDeviationNotificationsRequest;
        return build();
    }


    @Override
    protected Observable<Deviation> buildUseCaseObservable() {
        return sendAddDeviationNotificationsRequestAndPutInDatabase(mAddDeviationNotificationsRequest)
                .compose(ObservableUtils.applySchedulers());
    }


    private Observable<Deviation> sendAddDeviationNotificationsRequestAndPutInDatabase(AddDeviationNotificationsRequest addDeviationNotificationsRequest) {
        // A null request produces an error observable right away instead of calling the api.
        if (addDeviationNotificationsRequest == null) { //no request? return with error
            return Observable.error(new NotificationsException("wrong deviation notifications request"));
        } else {
            // The deviation id read from the request is the target of the put call. Callers such
            // as SaveDeviationUseCase set it before this point.
            Long deviationId = addDeviationNotificationsRequest.getDeviationId();
            return mApiManager.putAddDeviationNotifications(deviationId, addDeviationNotificationsRequest)
                    .flatMap(new Func1<ApiDeviation, Observable<Deviation>>() {
                        @Override
                        public Observable<Deviation> call(ApiDeviation apiDeviation) {
                            return insertDeviationIntoDatabase(apiDeviation);
                        }
                    })
                    .onExceptionResumeNext(Observable.error(new NotificationsException("error while putting notifications for deviation")));
        }

    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Takes the iid of the first site in the chosen server's siteList. An
                        // empty list makes the map throw, which RxJava turns into an onError.
                        return server.siteList.get(0).getIid();
                    }
                });
    }
}
