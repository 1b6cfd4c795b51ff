/*
 * Shared helpers for use cases that store fetched records. They turn API attachments into database
 * attachments and insert an attachment only when no row with its id exists. They also store the
 * folder that a task or deviation points to before passing the item on. Subclasses chain these
 * streams inside their own buildUseCaseObservable.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.api.ApiAttachment;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public abstract class GenericInsertUseCase extends UseCase {

    protected DatabaseManager mDatabaseManager;


    public GenericInsertUseCase(DatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    /**
     * Maps each ApiAttachment through transform() and emits one list when the source is exhausted;
     * an empty input gives one empty list.
     */
    protected Observable<List<Attachment>> transformApiAttachmentsToAttachments(final List<ApiAttachment> apiAttachmentList) {

        return Observable
                .from(apiAttachmentList)
                .map(new Func1<ApiAttachment, Attachment>() {
                    @Override
                    public Attachment call(ApiAttachment apiAttachment) {
                        return apiAttachment.transform();
                    }
                }).toList();

    }

    /**
     * Looks up each attachment by id and inserts it only when the lookup emits null, otherwise
     * reusing the stored row. Because flatMap merges the inner streams, the emitted list need not
     * follow the input order.
     */
    protected Observable<List<Attachment>> insertAttachments(final List<Attachment> attachmentList) {
        return Observable.from(attachmentList)
                .flatMap(new Func1<Attachment, Observable<Attachment>>() {
                    @Override
                    public Observable<Attachment> call(final Attachment attachment) {
                        return mDatabaseManager.selectAttachment(attachment.getId()).flatMap(new Func1<Attachment, Observable<Attachment>>() {
                            @Override
                            public Observable<Attachment> call(Attachment attachmentFromDatabase) {

                                if (attachmentFromDatabase == null) {
                                    return mDatabaseManager.insertAttachment(attachment);
                                } else {
                                    return Observable.just(attachmentFromDatabase);
                                }
                            }
                        });
                    }
                }).toList();
    }


    /**
     * Takes the folder reference from a Task or Deviation, stores it, then emits the original
     * item; any other type raises IllegalStateException inside the stream, where it arrives as
     * onError.
     */
    protected <T> Observable<T> insertFolder(final T taskOrDeviation) {

        return Observable
                .just(taskOrDeviation)
                .flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(final T taskOrDeviationInternal) {

                        Folder folder;

                        if (taskOrDeviationInternal instanceof Task) {
                            folder = ((Task) taskOrDeviationInternal).getFolderRef();
                        } else if (taskOrDeviationInternal instanceof Deviation) {
                            folder = ((Deviation) taskOrDeviationInternal).getFolderRef();
                        } else {
                            throw new IllegalStateException();
                        }

                        // folder is declared as Folder, so this call resolves to the Folder
                        // overload below instead of recursing into the generic one.
                        return ObservableUtils.zip(insertFolder(folder), taskOrDeviationInternal);
                    }
                });
    }

    protected Observable<Folder> insertFolder(final Folder folder) {
        return mDatabaseManager.insertFolder(folder);
    }




}
