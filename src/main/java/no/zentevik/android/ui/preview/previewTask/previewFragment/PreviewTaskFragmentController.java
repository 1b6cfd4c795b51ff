/*
 * Maps a Task and its related records onto PreviewTaskFragmentView, and downloads single
 * attachments when asked. The task arrives from PreviewTaskController through a subscriber handed
 * to it, while deviations and attachments come from the two use cases. mSubscriptionList acts both
 * as a busy flag for getTask(boolean) and as the handle detachView uses to cancel every pending
 * request. attachView must run before any load, because loading uses both the view and the
 * activity controller.
 */
package no.zentevik.android.ui.preview.previewTask.previewFragment;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.ReferenceModel;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.AttachmentException;

import rx.internal.util.SubscriptionList;

/**
 * Drives the task preview screen. Loading runs as a chain: the task, then its deviations, then its
 * attachments. The refresh indicator started by getTask is stopped when the attachment step ends,
 * or when loading the task fails or yields no task. Each step's subscriber stays in
 * mSubscriptionList until that step ends.
 */
public class PreviewTaskFragmentController extends BaseController<PreviewTaskFragmentView> {

    /**
     * Set once in the constructor: mUtils formats usernames and department names, and
     * mDeviationUtils supplies deviation labels and the closed state.
     */
    GetTaskDeviationsUseCase mGetTaskDeviationsUseCase;
    ZentevikApiObjectsParsingUtils mUtils;
    DeviationUtils mDeviationUtils;
    GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase;

    /**
     * Null until attachView runs; getTask dereferences it without a check, while the deviations
     * step returns early on null.
     */
    PreviewTaskController mActivityController;

    /**
     * Created only in the constructor and never replaced, so a non-empty list means a request from
     * this controller is still pending.
     */
    SubscriptionList mSubscriptionList;

    public PreviewTaskFragmentController(ZentevikApiObjectsParsingUtils mUtils, DeviationUtils mDeviationUtils,
            GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase,
            GetTaskDeviationsUseCase mGetTaskDeviationsUseCase) {
        this.mUtils = mUtils;
        this.mDeviationUtils = mDeviationUtils;
        this.mGetAttachmentUseCase = mGetAttachmentUseCase;
        this.mGetTaskDeviationsUseCase = mGetTaskDeviationsUseCase;
        mSubscriptionList = new SubscriptionList();
    }

    public void attachView(PreviewTaskFragmentView view, PreviewTaskController activityController) {
        super.attachView(view);
        this.mActivityController = activityController;
    }

    @Override
    public void detachView() {
        super.detachView();

        // RxJava's SubscriptionList unsubscribes anything added after it was itself unsubscribed,
        // so later requests on this same instance are cancelled as soon as they are added.
        if (mSubscriptionList != null && !mSubscriptionList.isUnsubscribed()) {
            mSubscriptionList.unsubscribe();
        }
    }

    /**
     * Unlike getTask(boolean), this starts a load even while one is pending, and it always passes
     * true for syncIfEmpty.
     */
    public void getTask() {
        getView().startRefreshing();
        TaskSubscriber taskSubscriber = new TaskSubscriber();
        mSubscriptionList.add(taskSubscriber);
        mActivityController.getTask(taskSubscriber, true);
    }

    public void getTask(boolean syncIfEmpty) {
        // Skip while another request is still running
        if (mSubscriptionList.hasSubscriptions()) {
            return;
        }
        getView().startRefreshing();
        TaskSubscriber taskSubscriber = new TaskSubscriber();
        mSubscriptionList.add(taskSubscriber);
        mActivityController.getTask(taskSubscriber, syncIfEmpty);
    }

    private void getTaskDeviations(Task task) {
        if (task == null) {
            return;
        }

        // Added before subscribing, so a result delivered synchronously finds the subscriber in
        // the list to remove; reversing the order would leave it there and block getTask(boolean).
        TaskDeviationsSubscriber taskDeviationsSubscriber = new TaskDeviationsSubscriber();
        mSubscriptionList.add(taskDeviationsSubscriber);
        mGetTaskDeviationsUseCase.build(task.getId())
                .subscribe(taskDeviationsSubscriber);
    }

    private void chooseViewMenu(Task task) {
        Long status = task.getStatus();
        if (status == null) {
            return;
        }

        // The status selects one menu action: 0, 1, 2 and 3 map to send-to-acceptance, accept,
        // complete and verify, and any other value passes 0. For example, status 2 gives
        // R.id.action_complete, and a null status leaves the menu untouched.
        switch (status.intValue()) {
            case 0:
                getView().invalidateMenu(R.id.action_send_to_acceptance);
                break;

            case 1:
                getView().invalidateMenu(R.id.action_accept);
                break;

            case 2:
                getView().invalidateMenu(R.id.action_complete);
                break;

            case 3:
                getView().invalidateMenu(R.id.action_verify);
                break;

            default:
                getView().invalidateMenu(0);
                break;
        }
    }

    private void setTaskDescription(Task task) {
        String taskDescription = task.getLabel();
        if (taskDescription == null) {
            getView().setDescription(null);
        }
        getView().setDescription(taskDescription);
    }

    private void setTaskComment(Task task) {
        String taskComment = task.getDescription();
        if (taskComment == null) {
            getView().setComment(null);
        }
        getView().setComment(taskComment);
    }

    private void setTaskRegistrationDate(Task task) {
        // A missing creation time is shown as 0, while a missing due time below leaves the view
        // untouched.
        Long registrationDate = task.getCreatedAt();
        if (registrationDate == null) {
            getView().setRegistrationDate(0);
            return;
        }
        getView().setRegistrationDate(registrationDate);
    }

    private void setTaskPlannedFinishedDate(Task task) {
        Long plannedFinishedDate = task.getDueAt();
        if (plannedFinishedDate == null) {
            return;
        }
        getView().setPlannedFinishedDate(plannedFinishedDate);
    }

    private void setTaskResponsible(Task task) {
        String responsible = mUtils.getUsername(task.getAcceptedByRef());
        getView().setResponsible(responsible);
    }

    private void setTaskCategory(Task task) {
        // Category, folder, area, department and place all follow the same rule: a missing
        // reference clears the field with null, otherwise the label is shown, or for the
        // department the name from mUtils.
        Category taskCategory = task.getCategoryRef();
        if (taskCategory == null) {
            getView().setCategory(null);
            return;
        }
        String categoryName = taskCategory.getLabel();
        getView().setCategory(categoryName);
    }

    private void setTaskProcess(Task task) {
        Folder taskProcess = task.getFolderRef();
        if (taskProcess == null) {
            getView().setProcess(null);
            return;
        }
        String processName = taskProcess.getLabel();
        getView().setProcess(processName);
    }

    private void setTaskArea(Task task) {
        Area taskArea = task.getAreaRef();
        if (taskArea == null) {
            getView().setArea(null);
            return;
        }
        String areaName = taskArea.getLabel();
        getView().setArea(areaName);
    }

    private void setDepartment(Task task) {

        Department department = task.getDepartmentRef();
        if (department == null) {
            getView().setDepartment(null);
            return;
        }

        String departmentName = mUtils.getDepartmentName(department);

        getView().setDepartment(departmentName);
    }

    private void setPlace(Task task) {

        Place place = task.getPlaceRef();
        if (place == null) {
            getView().setPlace(null);
            return;
        }

        String placeName = place.getLabel();

        getView().setPlace(placeName);
    }


    private void getAttachment(Task task) {
        if (task == null) {
            return;
        }

        TaskAttachmentsSubscriber taskAttachmentsSubscriber = new TaskAttachmentsSubscriber();
        mSubscriptionList.add(taskAttachmentsSubscriber);
        // Requests this task id's attachments with the type string "measure", using the same use
        // case instance as getAttachment(Long).
        mGetAttachmentUseCase.build(task.getId(), "measure")
                .subscribe(taskAttachmentsSubscriber);
    }

    public void getAttachment(Long attachmentId) {
        // Fetches one attachment by id. Its result goes to onAttachmentDownloaded rather than to
        // the attachment list, and it never touches the refresh indicator.
        getView().showAttachmentLoading();

        AttachmentSubscriber attachmentSubscriber = new AttachmentSubscriber();
        mSubscriptionList.add(attachmentSubscriber);
        // The shared use case is reset before each single-attachment build; the task-level
        // attachment request does not reset it.
        mGetAttachmentUseCase.reset();
        mGetAttachmentUseCase.build(attachmentId)
                .subscribe(attachmentSubscriber);
    }

    void setNotifications(Task task) {
        getView().setNotifications(task);
    }

    private class TaskSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onCompleted() {
            // Only removes itself, because the deviations and attachments steps still follow a
            // successful task.
            mSubscriptionList.remove(this);
        }

        @Override
        public void onError(Throwable e) {
            // Removes itself first, so a failed task load does not leave getTask(boolean) blocked.
            onCompleted();
            getView().stopRefreshing();
            Logger.e(e, "Unable to get task/action");
        }

        @Override
        public void onNext(Task task) {
            // With no task, neither deviations nor attachments are requested.
            if (task == null) {
                getView().stopRefreshing();
                return;
            }

            chooseViewMenu(task);
            setTaskDescription(task);
            setTaskComment(task);
            setTaskRegistrationDate(task);
            setTaskPlannedFinishedDate(task);
            setTaskResponsible(task);
            setTaskCategory(task);
            setTaskProcess(task);
            setTaskArea(task);
            setDepartment(task);
            setPlace(task);

            setNotifications(task);
            // Runs only after every field is set, and starts the next step of the chain.
            getTaskDeviations(task);
        }
    }

    private class TaskDeviationsSubscriber extends DefaultSubscriber<List<Deviation>> {

        @Override
        public void onCompleted() {
            mSubscriptionList.remove(this);

            if (mActivityController == null) {
                return;
            }
            // Reads the task again from the activity controller instead of keeping the one from
            // the task step; getAttachment sends no request when it is null.
            getAttachment(mActivityController.getTask());
        }

        @Override
        public void onError(Throwable e) {
            // A failed deviations request hides the section and still moves on to attachments
            // through onCompleted.
            Logger.e(e, "Unable to get task/action deviations");
            getView().hideDeviations();
            onCompleted();
        }

        @Override
        public void onNext(List<Deviation> deviations) {
            if (deviations == null || deviations.isEmpty()) {
                getView().hideDeviations();
                return;
            }
            List<ReferenceModel> allDeviations = new ArrayList<>();

            // Null entries are skipped, so a list of three with one null entry yields two rows.
            for (Deviation deviation : deviations) {
                if (deviation == null) {
                    continue;
                }
                ReferenceModel deviationModel = new ReferenceModel();
                deviationModel.setLabel(mDeviationUtils.getDeviationLabel(deviation));
                deviationModel.setPerson(mUtils.getUsername(deviation.getReportedByRef()));
                deviationModel.setDate(deviation.getCreatedAt());
                deviationModel.setId(deviation.getId());

                if (mDeviationUtils.isDeviationClosed(deviation)) {
                    deviationModel.setFinished(true);
                } else {
                    deviationModel.setFinished(false);
                }

                allDeviations.add(deviationModel);
            }
            getView().setDeviations(allDeviations);
        }
    }

    private class TaskAttachmentsSubscriber extends DefaultSubscriber<Attachment[]> {

        @Override
        public void onCompleted() {
            mSubscriptionList.remove(this);
            getView().stopRefreshing();
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to get task/action attachment");
            e.printStackTrace();
            getView().hideAttachments();
            onCompleted();
        }

        @Override
        public void onNext(Attachment[] attachments) {
            // Runs before the result is checked, so the subscriber leaves the list and refreshing
            // stops even when the array is then hidden. Any length of 1 or more, for example 2,
            // goes to setAttachments.
            onCompleted();
            if (attachments == null) {
                getView().hideAttachments();
                return;
            }
            if (attachments.length == 0) {
                getView().hideAttachments();
                return;
            }

            if (attachments.length >= 1) {
                getView().setAttachments(attachments);
            }
        }
    }

    private class AttachmentSubscriber extends
            DefaultSubscriber<Attachment[]> {
        @Override
        public void onCompleted() {
            mSubscriptionList.remove(this);
            getView().hideAttachmentLoading();
        }

        @Override
        public void onError(Throwable e, Class<? extends DefaultSubscriber> subscriberClass) {
            // Hands this class to the two-argument DefaultSubscriber handler, then clears the
            // loading state before showing the error.
            super.onError(e, AttachmentSubscriber.class);
            onCompleted();
            getView().showAttachmentLoadingError();
        }

        @Override
        public void onNext(Attachment[] attachments) {
            // A null or empty array becomes an AttachmentException through onError, so the view
            // shows the error state instead of opening anything.
            if (attachments == null) {
                onError(new AttachmentException("Unable to download attachment"), AttachmentSubscriber.class);
                return;
            }

            if (attachments.length == 0) {
                onError(new AttachmentException("Unable to download attachment"), AttachmentSubscriber.class);
                return;
            }

            // Only the first element is used: a result of three attachments opens attachments[0].
            getView().onAttachmentDownloaded(attachments[0]);
        }
    }
}
