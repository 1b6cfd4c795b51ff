/*
 * Creates or updates a deviation through the api and stores the result, then optionally saves its
 * notifications and attachments against the id the api returned. build records the three requests
 * in fields, and buildUseCaseObservable chains them in a fixed order: save the deviation, apply
 * notifications, then upload attachments one by one. A single-thread executor is shared by the
 * chain and by SaveAttachmentUseCase. The final emission is the deviation itself, not the
 * attachments.
 */
package no.zentevik.android.data.interactor.deviation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.requestsModels.AddAttachmentRequest;
import no.zentevik.android.model.api.requestsModels.AddDeviationNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddDeviationRequest;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Saves a deviation: first sends it to the api and stores the result in the database,
 * then saves its notifications and attachments.
 */
public class SaveDeviationUseCase extends GenericDeviationUseCase {

    /**
     * One thread for the subscribeOn and observeOn steps and for every attachment upload, so these
     * pieces of work run one after another rather than in parallel.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private AddDeviationRequest mAddDeviationRequest;
    private AddDeviationNotificationsRequest mAddDeviationNotificationsRequest;
    /**
     * Each request in this list is changed in place by setId before it is sent.
     */
    private List<AddAttachmentRequest> mAddAttachmentRequestList;

    GetChosenServerUseCase mGetChosenServerUseCase;
    SaveAttachmentUseCase mSaveAttachmentUseCase;
    SaveDeviationNotificationsUseCase mSaveDeviationNotificationsUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    public SaveDeviationUseCase(GetChosenServerUseCase getChosenServerUseCase, SaveAttachmentUseCase saveAttachmentUseCase,
                                SaveDeviationNotificationsUseCase saveDeviationNotificationsUseCase,
                                ApiManager apiManager, DatabaseManager databaseManager) {
        super(databaseManager);
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mSaveAttachmentUseCase = saveAttachmentUseCase;
        this.mSaveDeviationNotificationsUseCase = saveDeviationNotificationsUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
    }


    /**
     * The notifications request may be null when notifications should not be updated,
     * and the attachment list may be null or empty.
     */
    public Observable build(AddDeviationRequest addDeviationRequest,
                            AddDeviationNotificationsRequest addDeviationNotificationsRequest,
                            List<AddAttachmentRequest> addAttachmentRequestList) {
        // The three arguments are stored in fields for buildUseCaseObservable; calling build again
        // replaces all of them.
        this.mAddDeviationRequest = addDeviationRequest;
        this.mAddDeviationNotificationsRequest = addDeviationNotificationsRequest;
        this.mAddAttachmentRequestList = addAttachmentRequestList;
        return build();
    }

    @Override
    protected Observable<Deviation> buildUseCaseObservable() {
        return addDeviationObservable(mAddDeviationRequest)
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(Deviation deviation) {
                        //put notifications on the newly created/updated deviationId
                        if (mAddDeviationNotificationsRequest != null) {
                            // The notifications request needs the id that the api and database
                            // gave the deviation, which is only known at this point. For a new
                            // deviation the request cannot be completed earlier.
                            mAddDeviationNotificationsRequest.setDeviationId(deviation.getId());
                        } else {
                            // Without a notifications request, the deviation saved in the previous
                            // step flows on unchanged.
                            return Observable.just(deviation);
                        }
                        // The deviation emitted from here is the one returned by the notifications
                        // use case, not the one saved in the previous step.
                        return addDeviationsNotificationsObservable(mAddDeviationNotificationsRequest);
                    }
                })
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(final Deviation deviation) {
                        Observable<Deviation> deviationObservable = Observable.just(deviation);

                        // A null or empty attachment list ends the chain with the deviation from
                        // the previous step.
                        if (mAddAttachmentRequestList == null || mAddAttachmentRequestList.size() == 0) { //no need for attachments? finish here
                            return deviationObservable;
                        } else { //we have attachments
                            List<Observable<Attachment>> attachmentList = new ArrayList<>(mAddAttachmentRequestList.size());
                            for (AddAttachmentRequest addAttachmentRequest : mAddAttachmentRequestList) {
                                //assign id to the newly created object from above
                                addAttachmentRequest.setId(deviation.getId());
                                attachmentList.add(addAttachmentObservable(addAttachmentRequest));
                            }

                            // concatDelayError uploads the attachments one after another and holds
                            // back any error until all of them have finished. last() waits for the
                            // final attachment and signals an error if none was emitted. The zip
                            // then drops that attachment and emits the deviation.
                            return Observable.concatDelayError(attachmentList)
                                    .last()
                                    .zipWith(deviationObservable, new Func2<Attachment, Deviation, Deviation>() { //return only the deviation from above
                                        @Override
                                        public Deviation call(Attachment attachment, Deviation deviation) {
                                            return deviation;
                                        }
                                    });
                        }

                    }
                })
                .compose(ObservableUtils.applySchedulers());
    }


    //region helper methods
    private Observable<Deviation> addDeviationObservable(AddDeviationRequest addDeviationRequest) {
        // Sends the deviation request and then stores the returned ApiDeviation through the
        // inherited insert helper, emitting the stored Deviation.
        return postDeviation(addDeviationRequest)
                .flatMap(new Func1<ApiDeviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(ApiDeviation apiDeviation) {
                        return insertDeviationIntoDatabase(apiDeviation);
                    }
                }).compose(ObservableUtils.applySchedulers());
    }

    private Observable<ApiDeviation> postDeviation(final AddDeviationRequest addDeviationRequest) {
        // A null deviation id means a new deviation, which is posted under the site iid. A
        // non-null id updates that deviation through the put call, which also takes the site iid.
        if (addDeviationRequest.getDeviationId() == null) {
            return getSiteIId()
                    .flatMap(new Func1<Long, Observable<ApiDeviation>>() {
                        @Override
                        public Observable<ApiDeviation> call(Long siteId) {
                            return mApiManager.postAddDeviation(siteId, addDeviationRequest);
                        }
                    });
        } else {
            return getSiteIId()
                    .flatMap(new Func1<Long, Observable<ApiDeviation>>() {
                        @Override
                        public Observable<ApiDeviation> call(Long siteId) {
                            return mApiManager.putAddDeviation(addDeviationRequest.getDeviationId(),  siteId, addDeviationRequest);
                        }
                    });
        }
    }

    private Observable<Attachment> addAttachmentObservable(AddAttachmentRequest addAttachmentRequest) {
        if (addAttachmentRequest == null) { //nothing to send
            return Observable.empty();
        } else {
            // The shared executor is passed along, so attachment uploads use the same single
            // thread as the main chain.
            return mSaveAttachmentUseCase.build(addAttachmentRequest, executorService);
        }
    }

    private Observable<Deviation> addDeviationsNotificationsObservable(AddDeviationNotificationsRequest addDeviationNotificationsRequest) {
        // A null request completes without emitting anything.
        if (addDeviationNotificationsRequest == null) { //nothing to send
            return Observable.empty();
        } else {
            return mSaveDeviationNotificationsUseCase.build(addDeviationNotificationsRequest)
                    .compose(ObservableUtils.applySchedulers());
        }
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Always the first site of the chosen server. An empty siteList makes
                        // get(0) throw inside map, which becomes an onError.
                        return server.siteList.get(0).getIid();
                    }
                });
    }
    //endregion
}
