/*
 * Delivers one attachment either from the local database or by downloading it, depending on a
 * flag. build(Long, Boolean) writes the id and flag into fields and then returns the inherited
 * build(); buildUseCaseObservable reads those fields, so calling build again on the same instance
 * overwrites them. The download path resolves the chosen server's first site id and requests the
 * attachment from the API. It then decodes the base64 content into a saved file, sets that file's
 * URI on the transformed Attachment and inserts the result into the database.
 */
package no.zentevik.android.data.interactor.common;

import android.content.Context;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiAttachment;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.utils.ObservableUtils;
import no.zentevik.android.utils.attachment.AttachmentUtil;
import no.zentevik.android.utils.attachment.IntentUtil;
import no.zentevik.android.utils.exceptions.DataNotFoundException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetAttachmentUseCase extends UseCase {

    Context mContext;

    ApiManager mApiManager;

    DatabaseManager mDatabaseManager;

    GetChosenServerUseCase mGetChosenServerUseCase;

    AttachmentUtil mAttachmentUtil;

    IntentUtil mIntentUtil;

    /**
     * Both must be set through build(Long, Boolean) before the observable is assembled; mFreshData
     * is unboxed there, so a null value throws.
     */
    private Long mAttachmentId;
    private Boolean mFreshData;

    public GetAttachmentUseCase(@ApplicationContext Context context,
                                GetChosenServerUseCase getChosenServerUseCase,
                                ApiManager apiManager,
                                DatabaseManager databaseManager,
                                AttachmentUtil attachmentUtil,
                                IntentUtil intentUtil) {
        this.mContext = context;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mAttachmentUtil = attachmentUtil;
        this.mIntentUtil = intentUtil;
    }

    public Observable<Attachment> build(Long attachmentId, Boolean freshData) {
        mAttachmentId = attachmentId;
        mFreshData = freshData;
        return build();
    }

    @Override
    protected Observable<Attachment> buildUseCaseObservable() {
        Observable<Attachment> attachmentObservable;
        // With freshData true the database is never read. In the other branch downloadAttachment
        // is still called while the chain is assembled, so getSiteIId's call to the chosen-server
        // use case happens even on a database hit. The API request itself starts only if the
        // fallback is subscribed after an error.
        if (mFreshData) attachmentObservable = downloadAttachment(mAttachmentId)
                .compose(ObservableUtils.applySchedulers());
        // Falls back to downloading when the local lookup fails
        else attachmentObservable = getAttachmentFromDatabase(mAttachmentId)
                    .compose(ObservableUtils.applySchedulers())
                    .onErrorResumeNext(downloadAttachment(mAttachmentId)
                            .compose(ObservableUtils.applySchedulers()));
        return attachmentObservable;
    }

    /**
     * A null row is turned into a DataNotFoundException so that the onErrorResumeNext fallback
     * fires; if selectAttachment completes without emitting, this completes empty and no download
     * happens.
     */
    private Observable<Attachment> getAttachmentFromDatabase(Long id) {
        return mDatabaseManager.selectAttachment(id)
                .flatMap(new Func1<Attachment, Observable<Attachment>>() {
                    @Override
                    public Observable<Attachment> call(Attachment attachment) {
                        if (attachment == null)
                            return Observable.error(
                                    new DataNotFoundException("No attachment stored locally"));
                        else return  Observable.just(attachment);
                    }
                });
    }

    /**
     * The file is written before the database insert, so the stored record already carries the
     * file URI.
     */
    private Observable<Attachment> downloadAttachment(Long attachmentId) {
        return sendGetAttachmentRequest(attachmentId)
                .flatMap(new Func1<ApiAttachment, Observable<Attachment>>() {
                    @Override
                    public Observable<Attachment> call(ApiAttachment apiAttachment) {
                        return storeAttachmentLocally(apiAttachment);
                    }
                })
                .flatMap(new Func1<Attachment, Observable<Attachment>>() {
                    @Override
                    public Observable<Attachment> call(Attachment attachment) {
                        return storeAttachmentInDatabase(attachment);
                    }
                });
    }

    /**
     * zip pairs the id with the site id, and its function returns an Observable rather than a
     * value, so the flatMap below unwraps it. single() turns an API response of zero or several
     * items into an error.
     */
    private Observable<ApiAttachment> sendGetAttachmentRequest(Long attachmentId) {
        return Observable.zip(Observable.just(attachmentId), getSiteIId(),
                new Func2<Long, Long, Observable<ApiAttachment>>() {
                    @Override
                    public Observable<ApiAttachment> call(Long attachmentId, Long siteId) {
                        return mApiManager.getAttachment(attachmentId, siteId);
                    }})
                .flatMap(new Func1<Observable<ApiAttachment>, Observable<ApiAttachment>>() {
                    @Override
                    public Observable<ApiAttachment> call(Observable<ApiAttachment> apiAttachmentObservable) {
                        return apiAttachmentObservable.single();
                    }
                });
    }

    private Observable<Attachment> storeAttachmentLocally(ApiAttachment apiAttachment) {
        String base64Image = apiAttachment.getBase64Image();
        // The label names the file unless it is null or empty; for example, a null label with data
        // "a.pdf" saves under "a.pdf".
        String fileName = (apiAttachment.getLabel() == null || apiAttachment.getLabel().isEmpty())
                ? apiAttachment.getData() : apiAttachment.getLabel();
        return Observable.combineLatest(Observable.just(apiAttachment), base64decodeAndSave(base64Image, fileName),
                new Func2<ApiAttachment, String, Attachment>() {
                    @Override
                    public Attachment call(ApiAttachment apiAttachment, String uri) {
                        Attachment attachment = apiAttachment.transform();
                        attachment.setUri(uri);
                        return attachment;
                    }
                });
    }

    private Observable<String> base64decodeAndSave(String base64Image, String fileName) {
        // decodeBase64Attachment runs as soon as this method is called, inside the caller's
        // flatMap, so an exception there becomes a stream error; saveAttachment runs only when the
        // combined observable emits.
        return Observable.combineLatest(Observable.just(mAttachmentUtil.decodeBase64Attachment(base64Image)),
                Observable.just(fileName), new Func2<byte[], String, String>() {
                    @Override
                    public String call(byte[] bytes, String fileName) {
                        return mAttachmentUtil.saveAttachment(mContext, bytes, fileName);
                    }
                });
    }

    private Observable<Attachment> storeAttachmentInDatabase(Attachment attachment) {
        return mDatabaseManager.insertAttachment(attachment);
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                // Only the first site is used; an empty siteList throws inside map and reaches
                // subscribers as an error.
                return server.siteList.get(0).getIid();
            }
        });
    }
}
