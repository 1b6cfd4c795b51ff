/*
 * Loads the deviation held by the activity-level controller into the step 1 form and passes the
 * user's edits back to that controller. attachView stores the activity controller and requests the
 * deviation. When that request completes, the controller requests the deviation's attachments and
 * turns their stored paths into file Uris for the view. chooseFolder looks up a folder by id
 * through the folder structure use case and records the first result as the deviation's folder.
 * Every subscriber goes into one SubscriptionList that detachView cancels, so attachView must run
 * before any call that reaches mActivityController.
 */
package no.zentevik.android.ui.adddeviation.step1;

import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.adddeviation.AddDeviationController;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.internal.util.SubscriptionList;
import rx.Observable;

public class AddDeviationStep1Controller extends BaseController<AddDeviationStep1View> {

    /**
     * Owner of the deviation being edited. It is set only in attachView, so every getter and
     * setter here that delegates to it throws NullPointerException if called before attachView.
     */
    AddDeviationController mActivityController;

    GetFolderStructureUiUseCase mGetFolderStructureUiUseCase;
    GetFolderStructureUseCase mGetFolderStructureUseCase;
    GetTaskDeviationsUseCase mGetTaskDeviationsUseCase;
    /**
     * Holds every subscriber started here so detachView can cancel them together. In RxJava an
     * unsubscribed list cancels anything added to it at once, which is why attachView replaces it
     * after a detach.
     */
    SubscriptionList mSubscriptionList;

    List<RowModelActions> folderList;

    public AddDeviationStep1Controller(GetFolderStructureUiUseCase getFoldersUseCase,
                                       GetFolderStructureUseCase getLinearizedFolderStructureUseCase,
                                       GetTaskDeviationsUseCase getTaskDeviationsUseCase) {
        mGetFolderStructureUiUseCase = getFoldersUseCase;
        mGetFolderStructureUseCase = getLinearizedFolderStructureUseCase;
        mGetTaskDeviationsUseCase = getTaskDeviationsUseCase;
        mSubscriptionList = new SubscriptionList();
    }

    public void attachView(AddDeviationStep1View view, AddDeviationController controller) {
        super.attachView(view);
        mActivityController = controller;
        // Without this replacement, a view reattached after detachView would have its deviation
        // subscriber cancelled as soon as it was added.
        if(mSubscriptionList.isUnsubscribed())
            mSubscriptionList = new SubscriptionList();
        // Each attach starts a fresh load, so the view fields are refilled from the deviation
        // every time a view is attached.
        getDeviation();
    }

    private void getDeviation() {
        DeviationSubscriber deviationSubscriber = new DeviationSubscriber();
        // Registered before the request starts, so detachView can cancel it even while it is still
        // running.
        mSubscriptionList.add(deviationSubscriber);
        mActivityController.getDeviation(deviationSubscriber);
    }

    public void restoreTitle() {
        mActivityController.setProperTitle();
    }

    private void setDeviation(Deviation deviation) {
        // Each field setter below also returns on its own null field, so a partly filled deviation
        // only updates the view fields it has values for.
        if (deviation == null) {
            return;
        }
        setChooseProcess(deviation);
        setWhatHappenedView(deviation);
        setDescriptionView(deviation);
        setDate(deviation);
        setTypeView(deviation);
    }


    /**
     * Called only from DeviationSubscriber.onCompleted, so attachments are requested after the
     * deviation stream ends, and not after an error.
     */
    private void getDeviationAttachments() {
        AttachmentsSubscriber subscriber = new AttachmentsSubscriber();
        mSubscriptionList.add(subscriber);
        mActivityController.getDeviationAttachments(subscriber);
    }

    public void setAttachment(Uri uri) {
        mActivityController.addAttachment(uri);
    }

    public void setAttachments(List<Uri> imageUri) {
        mActivityController.setAttachments(imageUri);
    }

    private void setChooseProcess(Deviation deviation) {
        if (deviation.getFolderRef() == null) {
            return;
        }
        getView().setChooseProcess(deviation.getFolderRef());
    }

    public List<Uri> getAttachments() {
        return mActivityController.getAttachments();
    }

    public void removeAttachment(Uri uri) {
        mActivityController.removeAttachment(uri);
    }

    public void setDescriptionView(Deviation deviation) {
        String description = deviation.getDescription();
        if (description == null) {
            return;
        }
        getView().setDescription(description);
    }

    public void setWhatHappenedView(Deviation deviation) {
        String label = deviation.getLabel();
        if (label == null) {
            return;
        }
        getView().setWhatHappened(label);
    }

    public void setTypeView(Deviation deviation) {
        String type = deviation.getType();
        if (type == null) {
            return;
        }
        getView().setType(type);
    }

    public void setDate(Deviation deviation) {
        Long occurredAt = deviation.getOccurredAt();
        if (occurredAt == null) {
            return;
        }
        getView().setDate(occurredAt);
    }

    @Override public void detachView() {
        super.detachView();
        if (mSubscriptionList != null && !mSubscriptionList.isUnsubscribed()) {
            mSubscriptionList.unsubscribe();
        }
    }

    /**
     * Long.MIN_VALUE stands for no folder chosen yet. chooseFolder overwrites it with the id it
     * receives.
     */
    long chosenFolderId = Long.MIN_VALUE;

    /**
     * Stores the chosen folder id and loads that folder to show it as the chosen process.
     *
     * @param folderId id of the chosen folder
     */
    public void chooseFolder(long folderId) {
        chosenFolderId = folderId;
        FolderSubscriber subscriber = new FolderSubscriber();
        // The result is delivered to FolderSubscriber, which keeps only the first folder of the
        // list.
        Observable foldersObservable
                = mGetFolderStructureUseCase.build(false, Long.valueOf(chosenFolderId));
        mSubscriptionList.add(subscriber);
        foldersObservable.subscribe(subscriber);
    }

    public String getChosenFolder() {
        Folder folder = mActivityController.getDeviationFolder();
        if (folder == null) {
            return null;
        }
        return folder.getLabel();
    }

    public void setWhatHappened(String happened) {
        mActivityController.setLabel(happened);
    }

    public String getWhatHappened() {
        return mActivityController.getLabel();
    }

    public void setDescription(String description) {
        mActivityController.setDescription(description);
    }

    public String getDescription() {
        return mActivityController.getDescription();
    }

    /**
     * Returns Long.MIN_VALUE when the activity controller has no creation date. The fragment
     * passes this value to the date view unchanged.
     */
    public long getDate() {
        Date createdAt = mActivityController.getCreatedAt();
        if (createdAt == null) {
            return Long.MIN_VALUE;
        }
        return createdAt.getTime();
    }

    public void saveDate(long newDate) {
        // Wraps epoch milliseconds in a Date. The fragment never calls this with 0, because
        // saveState skips that value.
        Date tmpDateObject = new Date();
        tmpDateObject.setTime(newDate);
        mActivityController.setCreatedAt(tmpDateObject);
    }

    public void setType(String type) {
        mActivityController.setType(type);

    }

    public String getType() {
        return mActivityController.getType();
    }

    /**
     * Performs no field checks itself. It only asks the activity controller to show the next step.
     */
    public void validate() {
        mActivityController.showNextView();
    }

    private class FolderStructureSubscriber extends DefaultSubscriber<List<RowModelActions>> {
        @Override public void onNext(List<RowModelActions> newFolderList) {
            folderList = newFolderList;
        }
    }

    private class AttachmentsSubscriber extends DefaultSubscriber<Attachment[]> {
        @Override public void onNext(Attachment[] attachments) {
            if (attachments == null || attachments.length <= 0) {
                return;
            }
            List<Uri> imageUri = new ArrayList<>();
            for (Attachment attachment : attachments) {
                if (attachment == null) {
                    continue;
                }
                String uriPath = attachment.getUri();
                if (uriPath == null || uriPath.isEmpty()) {
                    continue;
                }
                Uri uri = Uri.parse("file://" + uriPath);
                if (uri != null) {
                    Logger.d(uriPath);
                    imageUri.add(uri);
                }
            }
            // If the array was non-empty but every entry was skipped, the view receives an empty
            // list.
            getView().setAttachments(imageUri);
        }
    }

    private class DeviationSubscriber extends DefaultSubscriber<Deviation> {
        /**
         * RxJava calls onCompleted only after a stream ends without error, so a failed deviation
         * load never starts the attachments load.
         */
        @Override public void onCompleted() {
            getDeviationAttachments();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Logger.e(e, "Unable to get deviation");
        }

        @Override public void onNext(Deviation deviation) {
            if (deviation == null) {
                return;
            }
            setDeviation(deviation);

        }
    }

    private class FolderSubscriber extends DefaultSubscriber<List<Folder>> {
        @Override public void onError(Throwable e) {
            super.onError(e);
            Logger.e(e, "Problem with getting folder in %s",
                    AddDeviationStep1Controller.class.getSimpleName());
        }

        @Override public void onNext(List<Folder> folderList) {
            // A result that arrives before any attachView call is dropped.
            if (mActivityController == null) {
                return;
            }
            if (folderList == null || folderList.isEmpty()) {
                return;
            }
            // Only the first folder is used: if the use case returns [A, B], A becomes the
            // deviation folder and is shown as the chosen process.
            Folder folder = folderList.get(0);
            mActivityController.setDeviationFolder(folder);
            getView().setChooseProcess(folder);
        }
    }
}
