/*
 * Sends a deviation to processing on the server and stores the server's answer locally. A caller
 * passes the request to build(request), which keeps it in a field. buildUseCaseObservable then
 * pairs the first site id of the chosen server with that request and makes the send call through
 * ApiManager. The returned ApiDeviation is written to the database with the inherited
 * insertDeviationIntoDatabase, and the shared scheduler transformer is applied. Each
 * build(request) call overwrites the stored request for this instance.
 */
package no.zentevik.android.data.interactor.deviation;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.requestsModels.DeviationSendToProcessingRequest;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.utils.ObservableUtils;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

public class SendToProcessingDeviationUseCase extends GenericDeviationUseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;

    /**
     * Set by build(request) and read when buildUseCaseObservable runs; it stays null until
     * build(request) has been called.
     */
    DeviationSendToProcessingRequest mDeviationSendToProcessingRequest;

    public SendToProcessingDeviationUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
    }

    public Observable<Deviation> build(DeviationSendToProcessingRequest deviationSendToProcessingRequest) {
        mDeviationSendToProcessingRequest = deviationSendToProcessingRequest;
        return build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // zip pairs each server emission with the single request, so at most one send call is
        // made. If the chosen-server observable completes without emitting, nothing is sent and
        // nothing is stored.
        return Observable.zip(getSiteIId(), Observable.just(mDeviationSendToProcessingRequest), new Func2<Long, DeviationSendToProcessingRequest, Observable<ApiDeviation>>() {
            @Override
            public Observable<ApiDeviation> call(Long iid, DeviationSendToProcessingRequest deviationSendToProcessingRequest) {
                return sendDeviationToProcessing(iid, deviationSendToProcessingRequest);
            }
        })
                .flatMap(new Func1<Observable<ApiDeviation>, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(Observable<ApiDeviation> apiDeviationObservable) {
                        // Flattens the nested call observable into its ApiDeviation items; cache()
                        // keeps those items so they can be replayed.
                        return apiDeviationObservable.cache();
                    }
                })
                .flatMap(new Func1<ApiDeviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(ApiDeviation apiDeviation) {
                        // Each ApiDeviation the server returns is persisted, and the stream emits
                        // the stored Deviation in its place.
                        return insertDeviationIntoDatabase(apiDeviation);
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
                        // Only the first site of the chosen server is used. An empty siteList
                        // makes List.get throw, and map turns that into an onError for the
                        // subscriber.
                        return server.siteList.get(0).getIid();
                    }
                });
    }

    private Observable<ApiDeviation> sendDeviationToProcessing(Long siteId, DeviationSendToProcessingRequest deviationSendToProcessingRequest) {
        // The deviation id is taken from the request and passed before the site id, and the whole
        // request object is passed as well.
        return mApiManager.putSendDeviationToProcessing(deviationSendToProcessingRequest.getDeviationId(), siteId, deviationSendToProcessingRequest);
    }
}
