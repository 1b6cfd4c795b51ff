/*
 * Uploads a local attachment and records it in the database. build(request, executor) stores both
 * arguments in fields. The chain then reads the file at the request's Uri, Base64-encodes it,
 * posts it to the API, moves the local file to a path based on the label the API returns, removes
 * the original from the gallery, and inserts the resulting Attachment. Because the request lives
 * in a shared field, build(request, executor) must run before the chain is built, and two
 * overlapping calls on one instance would overwrite each other's request. Any Exception along the
 * way surfaces as a single AttachmentException carrying the request id.
 */
package no.zentevik.android.data.interactor.common;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiAttachment;
import no.zentevik.android.model.api.requestsModels.AddAttachmentRequest;
import no.zentevik.android.model.api.requestsModels.AttachmentRequest;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.utils.attachment.AttachmentUtil;
import no.zentevik.android.utils.exceptions.AttachmentException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class SaveAttachmentUseCase extends UseCase {

    Context mContext;
    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    AttachmentUtil mAttachmentUtil;

    /**
     * Set by build(...) and read while buildUseCaseObservable assembles the chain; it must be
     * non-null by then, since its Uri and id are read eagerly.
     */
    private AddAttachmentRequest mAddAttachmentRequest;
    /**
     * Set by build(...) and used only in the last step, as the scheduler that the stored
     * Attachment is delivered on.
     */
    private ExecutorService mExecutorService;

    public SaveAttachmentUseCase(
            @ApplicationContext final Context context,
            final GetChosenServerUseCase getChosenServerUseCase,
            final ApiManager apiManager,
            final DatabaseManager databaseManager,
            final AttachmentUtil attachmentUtil
    ) {
        mContext = context;
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
        mAttachmentUtil = attachmentUtil;
    }

    /**
     * Both fields are assigned before the inherited build() is called, so buildUseCaseObservable
     * sees this request and executor rather than those from an earlier call.
     */
    public Observable<Attachment> build(final AddAttachmentRequest addAttachmentRequest, final ExecutorService executorService) {
        this.mAddAttachmentRequest = addAttachmentRequest;
        this.mExecutorService = executorService;
        return build();
    }

    @Override
    protected Observable<Attachment> buildUseCaseObservable() {

        // The first flatMap wraps each request in Observable.just, so it passes the request on
        // unchanged.
        return Observable.just(mAddAttachmentRequest)
                .flatMap(new Func1<AddAttachmentRequest, Observable<AddAttachmentRequest>>() {
                    @Override
                    public Observable<AddAttachmentRequest> call(final AddAttachmentRequest addAttachmentRequest) {
                        return Observable.just(addAttachmentRequest);
                    }
                })
                .zipWith(
                        getAttachmentFromUri(
                                mContext,
                                mAddAttachmentRequest.getAttachmentUri()
                        ),
                        new Func2<AddAttachmentRequest, byte[], Pair<String, AddAttachmentRequest>>() {
                            @Override
                            public Pair<String, AddAttachmentRequest> call(final AddAttachmentRequest request, final byte[] attachmentBytes) {
                                return pairWithRequest(
                                        encodeAttachmentInBase64(
                                                attachmentBytes,
                                                request.getAttachmentUri()
                                        ),
                                        request
                                );
                            }
                        })
                // sends the attachment and zips the response -> returns Pair<ApiAttachment, AddAttachmentRequest>
                .flatMap(new Func1<Pair<String, AddAttachmentRequest>, Observable<Pair<ApiAttachment, AddAttachmentRequest>>>() {
                    @Override
                    public Observable<Pair<ApiAttachment, AddAttachmentRequest>> call(final Pair<String, AddAttachmentRequest> pair) {

                        // The API body takes its type and owner id from the request and its file
                        // data from the Base64 string in pair.first.
                        final AttachmentRequest attachmentRequest = new AttachmentRequest();
                        attachmentRequest.setBelongsToType(pair.second.getBelongsToType());
                        attachmentRequest.setBelongsToId(pair.second.getId());
                        attachmentRequest.setFileData(pair.first);
                        // The POST is sent with the mAddAttachmentRequest field, which is the same
                        // object as pair.second because the chain starts from it. zipWithRequest
                        // keeps the request next to the API response for the move step.
                        return zipWithRequest(
                                                sendAddAttachmentRequest(
                                                        mAddAttachmentRequest,
                                                        attachmentRequest
                                                ),
                                                pair.second
                                        );
                    }
                })
                // moves the attachment file to its new path
                .flatMap(new Func1<Pair<ApiAttachment, AddAttachmentRequest>, Observable<Attachment>>() {
                    @Override
                    public Observable<Attachment> call(final Pair<ApiAttachment, AddAttachmentRequest> pair) {
                        // The label of the transformed attachment becomes the file name that
                        // getNewAttachmentPath moves the file to.
                        Attachment attachment = pair.first.transform();

                        try{
                            // The Uri is replaced only after the move succeeds. On IOException the
                            // attachment is never inserted, and the error is then swapped for the
                            // AttachmentException below.
                            String newPath = getNewAttachmentPath(
                                    mContext,
                                    pair.second.getAttachmentUri().toString(),
                                    attachment.getLabel()
                            );
                            attachment.setUri(newPath);
                        }
                        catch(IOException ioException){

                            // Func1.call cannot throw a checked exception, so the IOException is
                            // returned through Observable.error instead.
                            return Observable.error(ioException);
                        }
                        return Observable.just(attachment);
                    }
                })
                .flatMap(new Func1<Attachment, Observable<Attachment>>() {
                    @Override
                    public Observable<Attachment> call(final Attachment attachment) {
                        // Before the database insert, a garbage-collection request is made to the
                        // JVM, which may ignore it.
                        System.gc();
                        // observeOn moves only downstream delivery onto the executor; the thread
                        // that runs the insert itself is decided by the observable that
                        // insertAttachment returns.
                        return storeAttachmentInDatabase(attachment)
                                .observeOn(Schedulers.from(mExecutorService));
                    }
                })
                .onExceptionResumeNext(Observable.error(new AttachmentException("Cannot add attachment", mAddAttachmentRequest.getId())));
    }

    /**
     * A null Uri gives Observable.empty() without reading anything. Otherwise the bytes are read while
     * the chain is being built, not on subscription, because getAttachment runs before
     * Observable.just receives its result.
     */
    private Observable<byte[]> getAttachmentFromUri(final Context context, final Uri attachmentUri) {
        final String imagePath = getRealImageUri(context, attachmentUri);
        if (imagePath == null) {
            return Observable.empty();
        }
        return Observable.just(mAttachmentUtil.getAttachment(context, imagePath));
    }

    /**
     * The Uri is passed to the utility together with the bytes.
     */
    private String encodeAttachmentInBase64(final byte[] attachmentBytes, final Uri attachmentUri) {
        return mAttachmentUtil.encodeFileToBase64(attachmentBytes, attachmentUri);
    }

    /**
     * If either argument is null, Observable.empty() is returned and no request goes to the API.
     */
    private Observable<ApiAttachment> sendAddAttachmentRequest(final AddAttachmentRequest addAttachmentRequest, final AttachmentRequest attachmentRequest) {
        if(addAttachmentRequest != null && attachmentRequest != null){
            return mApiManager.postAddAttachment(addAttachmentRequest.getBelongsToType(), addAttachmentRequest.getId(), attachmentRequest);
        }
        else{
            return Observable.empty();
        }
    }

    /**
     * The Uri string is returned unchanged, for example a content Uri comes back in its string
     * form. Only a null Uri is treated as a special case.
     */
    private String getRealImageUri(final Context context, final Uri imageUri) {
        if (imageUri == null) {
            return null;
        }
        return imageUri.toString();
    }

    /**
     * The move runs before the gallery delete. If moveAttachment throws, the delete is skipped and
     * the original file stays in place.
     */
    private String getNewAttachmentPath(final Context context, final String oldUri, final String label) throws IOException{
        String newPath = mAttachmentUtil.moveAttachment(
                context,
                oldUri,
                label
        );
        mAttachmentUtil.deleteImageFromGallery(context, oldUri);
        return newPath;
    }

    private Observable<Attachment> storeAttachmentInDatabase(final Attachment attachment) {
        return mDatabaseManager.insertAttachment(attachment);
    }

    /**
     * Maps the chosen server to the iid of the first entry in its siteList. An empty list throws
     * IndexOutOfBoundsException inside map, which Rx delivers as an error.
     */
    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(final Server server) {
                        return server.siteList.get(0).getIid();
                    }
                });
    }

    /**
     * Zipping with a single-item Observable.just gives at most one pair, even if the source emits
     * more than once. An empty source, such as a skipped API call, gives no pair.
     */
    private <T> Observable<Pair<T, AddAttachmentRequest>> zipWithRequest(final Observable<T> observable, final AddAttachmentRequest addAttachmentRequest) {
        return observable
                .zipWith(
                        Observable.just(addAttachmentRequest),
                        new Func2<T, AddAttachmentRequest, Pair<T, AddAttachmentRequest>>() {

                            @Override
                            public Pair<T, AddAttachmentRequest> call(final T t, final AddAttachmentRequest request) {
                                return pairWithRequest(t, request);
                            }
                        }
                );
    }

    private <T> Pair<T, AddAttachmentRequest> pairWithRequest(final T t, final AddAttachmentRequest request) {
        return new Pair<>(t, request);
    }
}
