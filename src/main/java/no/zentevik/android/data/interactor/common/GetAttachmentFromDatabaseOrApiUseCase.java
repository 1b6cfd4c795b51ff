/*
 * Returns attachments as arrays in one of two modes, set by the last build overload called. The
 * first returns every stored attachment for an object id and owner type. The second returns one
 * attachment by id, read from the database when it has a uri and otherwise fetched through
 * GetAttachmentUseCase. Each overload clears the other mode's fields, and with neither mode set
 * the result completes empty.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetAttachmentFromDatabaseOrApiUseCase extends UseCase {

    DatabaseManager mDatabaseManager;
    GetAttachmentUseCase mGetAttachmentUseCase;

    /**
     * Set by the build overloads and reset(). buildUseCaseObservable reads them when build() runs
     * and passes their values on, so changing them later does not alter an already built
     * observable.
     */
    Long mObjectId;
    String mBelongsToType;
    Long mAttachmentId;


    public GetAttachmentFromDatabaseOrApiUseCase(DatabaseManager databaseManager, GetAttachmentUseCase getAttachmentUseCase) {
        mDatabaseManager = databaseManager;
        mGetAttachmentUseCase = getAttachmentUseCase;
    }


    public Observable<Attachment[]> build(Long objectId, String belongsToType) {
        mObjectId = objectId;
        mBelongsToType = belongsToType;
        mAttachmentId = null;

        return build();
    }

    public Observable<Attachment[]> build(Long attachmentId) {
        mObjectId = null;
        mBelongsToType = null;
        mAttachmentId = attachmentId;

        return build();
    }


    @Override
    protected Observable<Attachment[]> buildUseCaseObservable() {
        // Calling build(Long, String) with a null objectId leaves both ids null, which leads to
        // the empty result below.
        if (mObjectId != null) {
            return getObjectAttachmentsFromDatabase(mObjectId, mBelongsToType).compose(ObservableUtils.<Attachment[]>applySchedulers());
        } else if (mAttachmentId != null) {
            return getAttachmentFromDatabaseOrApi(mAttachmentId).compose(ObservableUtils.<Attachment[]>applySchedulers());
        }

        return Observable.empty();
    }


    /**
     * Clears every mode field, after which a plain build() completes without emitting.
     */
    public void reset() {
        mObjectId = null;
        mBelongsToType = null;
        mAttachmentId = null;
    }


    private Observable<Attachment[]> getObjectAttachmentsFromDatabase(Long objectId, String belongsToType) {
        //get all attachments with objectId
        return mDatabaseManager.selectAttachmentsByObjectId(objectId, belongsToType)
                .flatMap(new Func1<List<Attachment>, Observable<Attachment[]>>() {
                    @Override
                    public Observable<Attachment[]> call(List<Attachment> attachments) {
                        // An empty query result still emits one empty array rather than nothing.
                        Attachment[] attachmentArray = new Attachment[attachments.size()];
                        attachments.toArray(attachmentArray);

                        return Observable.just(attachmentArray);
                    }
                });
    }

    private Observable<Attachment[]> getAttachmentFromDatabaseOrApi(final Long attachmentId) {

        return mDatabaseManager.selectAttachment(attachmentId)
                .flatMap(new Func1<Attachment, Observable<Attachment[]>>() {
                    @Override
                    public Observable<Attachment[]> call(Attachment attachment) {
                        // A stored row without a uri counts as missing, so it is also fetched from
                        // the API.
                        if (attachment != null && attachment.getUri() != null) {
                            return Observable.just(new Attachment[]{attachment});
                        }

                        //else: attachment is null or uri is null
                        return getAttachmentFromApi(attachmentId);
                    }
                });
    }

    private Observable<Attachment[]> getAttachmentFromApi(final Long attachmentId) {
        // Results still lacking a uri are dropped by the filter, so this stream may complete
        // without emitting anything.
        return mGetAttachmentUseCase.build(attachmentId, true)
                .filter(new Func1<Attachment, Boolean>() {
                    @Override
                    public Boolean call(Attachment attachment) {
                        return attachment.getUri() != null;
                    }
                })
                .flatMap(new Func1<Attachment, Observable<Attachment[]>>() {
                    @Override
                    public Observable<Attachment[]> call(Attachment attachment) {
                        return Observable.just(new Attachment[]{attachment});
                    }
                })
                .onErrorReturn(new Func1<Throwable, Attachment[]>() {
                    @Override
                    public Attachment[] call(Throwable throwable) {
                        return new Attachment[]{};
                    }
                });
    }

}
