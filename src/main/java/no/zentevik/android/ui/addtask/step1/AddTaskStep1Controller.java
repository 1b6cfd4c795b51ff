/*
 * Presenter for the first add-task step: it relays folder, description, comment and attachment
 * edits to the parent AddTaskController, which holds the draft task, and pushes loaded task data
 * back into AddTaskStep1View. Loading runs through Rx subscribers: a task request feeds
 * TaskSubscriber, whose completion starts the attachment load, whose result becomes file Uris for
 * the view. Choosing a folder builds a folder query whose first result becomes the task's folder.
 * attachView must come first because most methods go through the parent controller it stores, and
 * detachView cancels everything gathered in mSubscriptionList.
 */
package no.zentevik.android.ui.addtask.step1;

import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.addtask.AddTaskController;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.internal.util.SubscriptionList;
import rx.Observable;

public class AddTaskStep1Controller extends BaseController<AddTaskStep1View> {

    GetFolderStructureUseCase mGetFolderStructureUseCase;
    GetFolderStructureUiUseCase mGetFolderStructureUiUseCase;

    /**
     * Starts at Long.MIN_VALUE until chooseFolder stores the picked id, which is then passed to
     * the folder query.
     */
    long chosenFolderId = Long.MIN_VALUE;

    AddTaskController mActivityController;
    ZentevikApiObjectsParsingUtils mUtils;
    TaskUtils mTaskUtils;
    SubscriptionList mSubscriptionList;

    List<RowModelActions> folderList;

    public AddTaskStep1Controller(GetFolderStructureUiUseCase getFolderStructureUiUseCase,
                                  GetFolderStructureUseCase getFolderStructureUseCase,
                                  ZentevikApiObjectsParsingUtils utils,
                                  TaskUtils taskUtils) {
        mGetFolderStructureUiUseCase = getFolderStructureUiUseCase;
        mGetFolderStructureUseCase = getFolderStructureUseCase;
        mUtils = utils;
        mTaskUtils = taskUtils;
        mSubscriptionList = new SubscriptionList();

    }

    public void setAttachment(Uri path){

        mActivityController.addAttachment(path);
    }
    /**
     * Must run before the other public methods, since it stores the parent they delegate to. A
     * list left unsubscribed by an earlier detachView is replaced, because an unsubscribed
     * SubscriptionList unsubscribes anything added to it at once.
     */
    public void attachView(AddTaskStep1View view, AddTaskController parentController) {
        super.attachView(view);
        mActivityController = parentController;
        if(mSubscriptionList.isUnsubscribed())
            mSubscriptionList = new SubscriptionList();

    }

    private void getTask(){

        TaskSubscriber taskSubscriber = new TaskSubscriber();
        mSubscriptionList.add(taskSubscriber);
        mActivityController.getTask(taskSubscriber);

    }

    public void restoreTitle(){

        mActivityController.setProperTitle();

    }

    public void removeAttachment(Uri uri) {
        mActivityController.removeAttachment(uri);
    }

    public List<Uri> getAttachments() {
        return mActivityController.getAttachments();
    }

    public void setAttachments(List<Uri> attachments) {
        mActivityController.setAttachments(attachments);
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mSubscriptionList!=null && !mSubscriptionList.isUnsubscribed())
            mSubscriptionList.unsubscribe();

    }

    /**
     * Copies a loaded task into the view: folder name first, view disabling last. Each setter
     * returns on a null field, so that field's current text stays.
     */
    private void setTask(Task task) {

        if(task == null)
            return;

        setFolderName(task);
        setDescription(task);
        setComment(task);
        disableViewsIfNecessary(task);

    }

    /**
     * The task's label, not its description, fills the description field; the task's description
     * goes to the comment field in setComment.
     */
    private void setDescription(Task task) {
        String description = task.getLabel();
        if(description == null)
            return;
        AddTaskStep1Controller.this.getView().setDescription(description);
    }

    private void setComment(Task task) {
        String comment = task.getDescription();
        if(comment==null)
            return;
        AddTaskStep1Controller.this.getView().setComment(comment);
    }

    private void setFolderName(Task task) {

        String folderName;
        folderName = task.getFolderRef().getLabel();

        if(folderName == null)
            return;
        AddTaskStep1Controller.this.getView().setFolderName(folderName);

    }

    /**
     * Asks the parent for the task; TaskSubscriber fills the view in onNext and starts the
     * attachment load when the stream completes.
     */
    public void getViewsState() {

        TaskSubscriber taskSubscriber = new TaskSubscriber();
        mActivityController.getTask(taskSubscriber);
    }

    /**
     * The status becomes a key into the edit-state lookup from TaskUtils, and the Integer array
     * found there lists the view ids the fragment switches off. A null status returns before
     * anything is disabled.
     */
    private void disableViewsIfNecessary(Task task) {

        Long status = task.getStatus();

        if(status == null)
            return;
        // Narrowing cast: a status outside the int range wraps, e.g. 4294967297L becomes 1.
        int fixedStatus = (int) status.longValue();

        Integer disabledIds [] = mTaskUtils
                .getEditStates()
                .get(fixedStatus);

        getView().disableViews(disabledIds);
    }


    public void getTaskAttachments() {

        AttachmentsSubscriber attachmentsSubscriber = new AttachmentsSubscriber();
        mSubscriptionList.add(attachmentsSubscriber);
        mActivityController.getTaskAttachments(attachmentsSubscriber);
    }

    /**
     * Stores the id, builds the folder query with false as its first argument and subscribes. The
     * subscriber joins the list before subscribing, so a detach can cancel it.
     */
    public void chooseFolder(long folderId) {

        chosenFolderId = folderId;

        FolderSubscriber subscriber = new FolderSubscriber();
        Observable observable =
                mGetFolderStructureUseCase.build(false,chosenFolderId);
        mSubscriptionList.add(subscriber);
        observable.subscribe(subscriber);

    }


    /**
     * Shows the folder the parent currently holds; with no folder set, the view keeps its current
     * text.
     */
    public void getChosenFolder() {

        Folder folder = mActivityController.getTaskFolder();

        if(folder == null)
            return;
        String folderName = mUtils.getFolderName(folder);
        getView().setFolderName(folderName);

    }

    public void setDescription(String description) {

        mActivityController.setTaskDescription(description);
    }

    public String getDescription() {
        return mActivityController.getTaskDescription();
    }

    public void setComment(String comment) {

        mActivityController.setTaskComment(comment);
    }

    public String getComment() {
        return mActivityController.getTaskComment();
    }

    /**
     * Performs no checks of its own; it only hands control to the parent's showNextView.
     */
    public void validate() {
        mActivityController.showNextView();
    }

    private class FolderStructureSubscriber extends DefaultSubscriber<List<RowModelActions>>{

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(List<RowModelActions> folderActionsList) {

            folderList = folderActionsList;
        }
    }

    /**
     * onNext returns if no parent has been attached yet or the result is null or empty. Otherwise
     * only the first folder of the list is used, both as the task's folder and as the shown label.
     */
    private class FolderSubscriber extends DefaultSubscriber<List<Folder>> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(List<Folder> folders) {
            if(mActivityController==null)
                return;
            if(folders==null || folders.isEmpty()){
                return;
            }
            Folder newFolder = folders.get(0);

            mActivityController.setTaskFolder(folders.get(0));
            AddTaskStep1Controller.this.getView().setFolderName(newFolder.getLabel());
        }
    }

    /**
     * onCompleted, not onNext, starts the attachment load, so attachments are fetched only after
     * the task stream ends without error.
     */
    private class TaskSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onCompleted() {
            getTaskAttachments();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            throwable.printStackTrace();
            Logger.e(throwable, "Unable to get deviation");
        }

        @Override
        public void onNext(Task task) {

            if(task == null)
                return;
            setTask(task);
        }

    }

    private class AttachmentsSubscriber extends DefaultSubscriber<Attachment[]>{

        @Override
        public void onNext(Attachment[] rodAttachments) {
            if(rodAttachments==null || rodAttachments.length<=0)
                return;

            List<Uri> attachments = new ArrayList<>();


            for(Attachment rodAttachment : rodAttachments){
                if(rodAttachment==null){
                    continue;
                }
                String path = rodAttachment.getUri();
                if(path==null || path.isEmpty()){
                    continue;
                }
                Uri completePath = Uri.parse("file://"+path);
                if(completePath!=null){
                    Logger.d(path);
                    attachments.add(completePath);
                }
            }
            getView().setAttachments(attachments);
        }
    }
}
