/*
 * Drives a deviation preview screen. It loads a deviation and then its tasks, consequences and
 * attachment list, one step after another, and it downloads single attachments on request.
 * attachView must run first, because the load chain starts from the activity controller and later
 * steps read the deviation held there again. Each step's subscriber joins mSubscriptionList and
 * removes itself when done, and its completion starts the next step: deviation, then tasks, then
 * consequences, then attachments. While any subscriber is still in that list, getDeviation drops
 * new requests, and detachView unsubscribes everything in it.
 */
package no.zentevik.android.ui.preview.previewDeviation.previewFragment;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.ReferenceModel;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.AttachmentException;

import rx.internal.util.SubscriptionList;

public class PreviewDeviationFragmentController extends BaseController<PreviewDeviationFragmentView> {

  /**
   * Set only by attachView and never by the constructor; the task and consequence subscribers
   * check it for null before moving the chain on.
   */
  PreviewDeviationController mActivityController;
  ZentevikApiObjectsParsingUtils mUtils;
  TaskUtils mTaskUtils;
  GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase;
  GetDeviationTasksUseCase mGetDeviationTasksUseCase;
  GetDeviationConsequencesUseCase mGetDeviationConsequencesUseCase;

  /**
   * Holds every subscriber still in flight, including a single attachment download; a non-empty
   * list is what makes getDeviation ignore a request.
   */
  SubscriptionList mSubscriptionList;

  public PreviewDeviationFragmentController(ZentevikApiObjectsParsingUtils mUtils, TaskUtils mTaskUtils,
      GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase,
      GetDeviationTasksUseCase mGetDeviationTasksUseCase,
      GetDeviationConsequencesUseCase mGetDeviationConsequencesUseCase) {
    this.mUtils = mUtils;
    this.mTaskUtils = mTaskUtils;
    this.mGetAttachmentUseCase = mGetAttachmentUseCase;
    this.mGetDeviationTasksUseCase = mGetDeviationTasksUseCase;
    this.mGetDeviationConsequencesUseCase = mGetDeviationConsequencesUseCase;
    mSubscriptionList = new SubscriptionList();
  }

  /**
   * Must be called before getDeviation or refresh, since both go through mActivityController to
   * start loading.
   */
  public void attachView(PreviewDeviationFragmentView view, PreviewDeviationController activityController) {
    super.attachView(view);
    this.mActivityController = activityController;
  }

  @Override public void detachView() {
    super.detachView();

    // The null and already-unsubscribed checks make a repeated detach do nothing more.
    if (mSubscriptionList == null) return;
    if (mSubscriptionList.isUnsubscribed()) return;

    mSubscriptionList.unsubscribe();
  }

  /**
   * Ignored while any load is pending, including a single attachment download, so a second refresh
   * cannot start a parallel chain. The refresh indicator started here is stopped when the
   * attachment list step completes, or when loading the deviation fails or yields no deviation.
   */
  public void getDeviation(boolean onUi) {

    if (mSubscriptionList.hasSubscriptions()) return;

    getView().startRefreshing();

    DeviationSubscriber subscriber = new DeviationSubscriber();
    // The subscriber is added before the request is made, so a refresh that arrives while the
    // activity controller is still loading finds the list non-empty and is dropped.
    mSubscriptionList.add(subscriber);

    mActivityController.getDeviation(subscriber, onUi);
  }

  /**
   * Each setter below skips a null value, so the view is not called for a missing field; the
   * registration date and the notifications are passed on without a null check.
   */
  private void setDeviation(Deviation deviation) {

    if (deviation == null) return;

    chooseViewMenu(deviation.getStatus());

    setDescription(deviation.getDescription());

    setChooseProcess(deviation.getFolderRef());

    setWhatHappened(deviation.getLabel());

    setType(deviation.getType());

    setArea(deviation.getAreaRef());

    setProcessedBy(deviation.getProcessedByRef());

    setReportedBy(deviation.getReportedByRef());

    setDepartment(deviation.getDepartmentRef());

    setPlace(deviation.getPlaceRef());

    setWhenDidHappenedDate(deviation.getOccurredAt());

    setRegistrationDate(deviation.getCreatedAt());

    setNotification(deviation);
  }

  private void chooseViewMenu(Long status) {

    invalidateMenu(status);
  }

  private void invalidateMenu(Long status) {

    // A null status leaves the menu untouched.
    if (status == null) return;

    // Only a deviation with status 0 offers the "send to processing" menu item.
    if (status.intValue() != 0) {
      // Any status other than 0, for example 2, passes 0 to the view instead of a menu item id.
      getView().invalidateMenu(0);
    } else {
      getView().invalidateMenu(R.id.deviation_send_to_processing);
    }
  }

  private void setDescription(String description) {

    if (description == null) return;

    getView().setDescription(description);
  }

  private void setChooseProcess(Folder chooseProcess) {

    if (chooseProcess == null) return;

    getView().setChooseProcess(chooseProcess);
  }

  private void setWhatHappened(String whatHappened) {

    if (whatHappened == null) return;

    getView().setWhatHappened(whatHappened);
  }

  private void setType(String type) {

    if (type == null) return;

    getView().setType(type);
  }

  private void setArea(Area area) {

    if (area == null) return;

    getView().setArea(area);
  }

  private void setProcessedBy(User processedBy) {

    if (processedBy == null) return;

    getView().setProcessedBy(processedBy);
  }

  private void setReportedBy(User reportedBy) {

    if (reportedBy == null) return;

    getView().setReportedBy(reportedBy);
  }

  private void setDepartment(Department department) {

    if (department == null) return;

    getView().setDepartment(department);
  }

  private void setPlace(Place place) {

    if (place == null) return;

    getView().setPlace(place);
  }

  private void setWhenDidHappenedDate(Long whenDidHappenedDate) {

    if (whenDidHappenedDate == null) return;

    // The Long is unboxed here into the view's primitive long parameter, which is why null is
    // filtered out first.
    getView().setWhenDidHappenedDate(whenDidHappenedDate);
  }

  private void setRegistrationDate(long registrationDate) {

    getView().setRegistrationDate(registrationDate);
  }

  public void refresh() {

    // Always reloads with onUi set to true; the flag is passed on unchanged to the activity
    // controller.
    getDeviation(true);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Related elements
  ///////////////////////////////////////////////////////////////////////////

  private void getDeviationTasks(Deviation deviation) {

    if (deviation == null) return;

    DeviationTasksSubscriber subscriber = new DeviationTasksSubscriber();
    mSubscriptionList.add(subscriber);

    // The deviation id keys the task query; the subscriber's completion, not this method, starts
    // the consequences step.
    mGetDeviationTasksUseCase.build(deviation.getId()).subscribe(subscriber);
  }

  void setNotification(Deviation deviation) {

    // Receives the whole deviation rather than a single field.
    getView().setNotifications(deviation);
  }

  private void getDeviationConsequences(Deviation deviation) {

    if (deviation == null) return;

    DeviationConsequencesSubscriber subscriber = new DeviationConsequencesSubscriber();
    mSubscriptionList.add(subscriber);

    mGetDeviationConsequencesUseCase.build(deviation.getId()).subscribe(subscriber);
  }

  private void getAttachment(Deviation deviation) {

    if (deviation == null) return;

    DeviationAttachmentsSubscriber subscriber = new DeviationAttachmentsSubscriber();
    mSubscriptionList.add(subscriber);

    // The same use case instance also serves single downloads in getAttachment(Long), where it is
    // built from an attachment id instead of the deviation id and the "deviation" string.
    mGetAttachmentUseCase.build(deviation.getId(), "deviation")
        .subscribe(subscriber);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Attachment downloading
  ///////////////////////////////////////////////////////////////////////////

  public void getAttachment(Long attachmentId) {

    getView().showAttachmentLoading();

    AttachmentSubscriber subscriber = new AttachmentSubscriber();
    // Because it joins the shared list, a pending download also makes getDeviation ignore requests
    // until this subscriber completes.
    mSubscriptionList.add(subscriber);
    // The instance is shared with the attachment-list step and is reset here before every single
    // download.
    mGetAttachmentUseCase.reset();
    mGetAttachmentUseCase.build(attachmentId).subscribe(subscriber);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Subscribers
  ///////////////////////////////////////////////////////////////////////////

  private class DeviationSubscriber extends DefaultSubscriber<Deviation> {

    @Override public void onCompleted() {

      // Removing itself clears the busy state; onError routes through here too, so a failed load
      // does not block later refreshes.
      mSubscriptionList.remove(this);
    }

    @Override public void onError(Throwable e) {

      onCompleted();

      getView().stopRefreshing();

      Logger.e(e, "Failed to get deviation");
    }

    @Override public void onNext(Deviation deviation) {

      // A null deviation stops the refresh indicator and skips the related loads, so the chain
      // ends at this step.
      if (deviation == null) {
        getView().stopRefreshing();
        return;
      }

      PreviewDeviationFragmentController.this.setDeviation(deviation);

      // Get related models
      getDeviationTasks(deviation);
    }
  }

  /**
   * Turns the deviation's tasks into ReferenceModel rows; its completion, even after an error,
   * hands over to the consequences step.
   */
  private class DeviationTasksSubscriber extends DefaultSubscriber<List<Task>> {

    @Override public void onCompleted() {

      mSubscriptionList.remove(this);

      if (mActivityController == null) return;

      // Reads the activity controller's deviation again rather than the one passed to
      // getDeviationTasks; if that is null, getDeviationConsequences returns early and the chain
      // stops here.
      getDeviationConsequences(mActivityController.getDeviation());
    }

    @Override public void onError(Throwable e) {

      getView().hideTasks();

      // Calling onCompleted after an error keeps the chain going, so a failed task load still
      // leads to consequences and attachments.
      onCompleted();

      Logger.e(e, "Unable to get deviation tasks");
    }

    @Override public void onNext(List<Task> tasks) {

      // Both a null and an empty list hide the tasks section, and no rows are sent.
      if (tasks == null || tasks.isEmpty()) {

        getView().hideTasks();
        return;
      }

      List<ReferenceModel> taskReferences = new ArrayList<>();

      for (Task task : tasks) {

        // Null entries are skipped, so three tasks with one null give two rows.
        if (task == null) continue;

        ReferenceModel taskModel = new ReferenceModel();
        taskModel.setLabel(mTaskUtils.getTaskLabel(task));
        // The person shown is the username taken from the task's accepted-by reference.
        taskModel.setPerson(mUtils.getUsername(task.getAcceptedByRef()));
        taskModel.setDate(task.getCreatedAt());
        taskModel.setId(task.getId());

        // The finished flag mirrors isTaskClosed, so closed tasks are marked finished and all
        // others are not.
        if (mTaskUtils.isTaskClosed(task)) {
          taskModel.setFinished(true);
        } else {
          taskModel.setFinished(false);
        }

        taskReferences.add(taskModel);
      }

      getView().setTasks(taskReferences);
    }
  }

  private class DeviationConsequencesSubscriber extends DefaultSubscriber<List<Consequence>> {

    @Override public void onCompleted() {

      mSubscriptionList.remove(this);

      if (mActivityController == null) return;

      // As in the task step, the next load uses the activity controller's current deviation; a
      // null there ends the chain.
      getAttachment(mActivityController.getDeviation());
    }

    @Override public void onError(Throwable e) {

      getView().hideConsequences();

      // As with tasks, an error here still lets the attachment step run.
      onCompleted();

      Logger.e(e, "Unable to get deviation consequences");
    }

    @Override public void onNext(List<Consequence> consequences) {

      if (consequences == null || consequences.isEmpty()) {

        getView().hideConsequences();
        return;
      }

      List<ReferenceModel> consequencesReferences = new ArrayList<>();

      for (Consequence consequence : consequences) {

        // Null consequences are dropped, and each row gets only a label; no person, date or id is
        // set.
        if (consequence == null) continue;

        ReferenceModel cModel = new ReferenceModel();
        cModel.setLabel(mUtils.getConsequenceName(consequence));

        consequencesReferences.add(cModel);
      }

      getView().setConsequences(consequencesReferences);
    }
  }

  private class DeviationAttachmentsSubscriber extends DefaultSubscriber<Attachment[]> {

    @Override public void onCompleted() {

      mSubscriptionList.remove(this);
      // Stopping the refresh indicator here ends the chain started by getDeviation, whether the
      // list arrived, was empty or failed.
      getView().stopRefreshing();
    }

    @Override public void onError(Throwable e) {

      Logger.e(e, "Unable to get deviation attachment");

      getView().hideAttachments();

      onCompleted();
    }

    @Override public void onNext(Attachment[] attachments) {

      // onCompleted runs as soon as the array arrives, so the indicator stops and the subscriber
      // leaves the list before the attachment views are updated; a later onCompleted from the
      // source repeats the same two steps.
      onCompleted();

      if (attachments == null || attachments.length == 0) {

        getView().hideAttachments();
        return;
      }

      if (attachments.length >= 1) {

        getView().setAttachments(attachments);
      }
    }
  }

  /**
   * Handles one download started by getAttachment(Long); the loading indicator is hidden through
   * onCompleted on both success and failure.
   */
  private class AttachmentSubscriber extends DefaultSubscriber<Attachment[]> {

    @Override public void onCompleted() {

      mSubscriptionList.remove(this);

      getView().hideAttachmentLoading();
    }

    /**
     * Overrides DefaultSubscriber's two-argument onError, which onNext also calls directly for a
     * failed result; the order is base handling, then cleanup through onCompleted, then the error
     * message.
     */
    @Override public void onError(Throwable e, Class<? extends DefaultSubscriber> subscriberClass) {

      super.onError(e, AttachmentSubscriber.class);

      onCompleted();

      getView().showAttachmentLoadingError();
    }

    @Override public void onNext(Attachment[] attachments) {

      // A null or empty result counts as a failed download and goes through onError, which reports
      // it without throwing.
      if (attachments == null) {

        onError(new AttachmentException("Unable to download attachment"), AttachmentSubscriber.class);
        return;
      }

      if (attachments.length == 0) {

        onError(new AttachmentException("Unable to download attachment"), AttachmentSubscriber.class);
        return;
      }

      // Only the first element is used: a result of three attachments passes attachments[0] to the
      // view.
      getView().onAttachmentDownloaded(attachments[0]);
    }
  }
}
