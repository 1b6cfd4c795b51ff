/*
 * Keeps the form state of a task being created or edited in a UiTask, drives an AddTaskView, and
 * hands the finished task to use cases. attachView reads the view's item id: a null id means a new
 * task, otherwise the id is kept and getTask loads that task once, copies its fields into the
 * UiTask and then requests its deviations. Attachment loading adds the URIs it finds to the same
 * UiTask. saveTask and saveTaskAndSendToProcessing turn the UiTask, plus the loaded task's status,
 * into requests and finish the view when the save completes. Every subscriber joins one
 * SubscriptionList, which detachView unsubscribes.
 */
package no.zentevik.android.ui.addtask;

import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;
import no.zentevik.android.model.api.requestsModels.AddAttachmentRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskRequest;
import no.zentevik.android.model.api.requestsModels.TaskSendToAcceptanceRequest;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.UiTask;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.AttachmentException;
import no.zentevik.android.utils.exceptions.HttpServerException;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;

/**
 * State lives in two places: the UiTask holds what the form shows and sends, while mTask holds the
 * server copy whose status shapes the save requests.
 */
public class AddTaskController extends BaseController<AddTaskView> {

  /**
   * Null for a new task. setup sets it from the view's item id, and AddTaskSubscriber.onError
   * overwrites it with the object id of an AttachmentException, so the next save request carries
   * that id.
   */
  Long mTaskId;
  SaveTaskUseCase mSaveTaskUseCase;
  SendToAcceptanceActionUseCase mSendToAcceptanceActionUseCase;
  ZentevikApiObjectsParsingUtils mUtils;
  TaskUtils mTaskUtils;
  /**
   * Every form getter and setter below reads or writes this object, and saveState and restoreState
   * serialise only it; mTaskId and mTask are not part of the saved state.
   */
  UiTask task;
  GetTaskUseCase mGetTaskUseCase;
  /**
   * The task as last delivered to TaskSubscriber; null until then, or when the server returned
   * none. Once it is set, getTask returns it without a new request, and its status chooses the
   * status, second comment and overdue duration sent on save.
   */
  Task mTask;
  /**
   * Created once per controller. After detachView unsubscribes it, it stays unsubscribed, and
   * RxJava's SubscriptionList unsubscribes at once any subscriber added later.
   */
  SubscriptionList mSubscriptionList;
  GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase;
  GetTaskDeviationsUseCase mGetTaskDeviationsUseCase;

  public AddTaskController(SaveTaskUseCase saveTaskUseCase,
                           SendToAcceptanceActionUseCase sendToAcceptanceActionUseCase,
                           ZentevikApiObjectsParsingUtils utils,
                           TaskUtils taskUtils,
                           UiTask task,
                           GetTaskUseCase getTaskUseCase,
                           GetAttachmentFromDatabaseOrApiUseCase getAttachmentFromDatabaseOrApiUseCase,
                           GetTaskDeviationsUseCase getTaskDeviationsUseCase) {
    mSaveTaskUseCase = saveTaskUseCase;
    mSendToAcceptanceActionUseCase = sendToAcceptanceActionUseCase;
    mUtils = utils;
    mTaskUtils = taskUtils;
    this.task = task;
    mGetTaskUseCase = getTaskUseCase;
    mGetAttachmentUseCase=getAttachmentFromDatabaseOrApiUseCase;
    mSubscriptionList = new SubscriptionList();
    mGetTaskDeviationsUseCase = getTaskDeviationsUseCase;
  }

  /**
   * setup runs after super.attachView because it reads the item id and sets the title through
   * getView().
   */
  @Override
  public void attachView(AddTaskView view) {
    super.attachView(view);
    setup(getView().getItemId());
  }

  /**
   * A null id leaves mTaskId as it was, so a controller that already holds an id, for example from
   * a failed attachment upload, still shows the edit title.
   */
  private void setup(Long id) {
    if (id == null) {
      setProperTitle();
      return;
    }
    mTaskId = id;
    setProperTitle();
  }

  public Task getTask() {
    return mTask;
  }

  public void setProperTitle() {
    if (mTaskId == null) {
      getView().setTitleAdd();
    } else {
      getView().setTitleEdit();
    }
  }


  @Override
  public void detachView() {
    super.detachView();
    // The isUnsubscribed check makes a second detach leave the list alone.
    if (mSubscriptionList != null && !mSubscriptionList.isUnsubscribed()) {
      mSubscriptionList.unsubscribe();
    }
  }

  public void setTaskFolder(Folder folder) {
    task.setFolder(folder);
  }

  public Folder getTaskFolder() {
    return task.getFolder();
  }

  public void setTaskDescription(String description) {
    task.setDescription(description);
  }

  public String getTaskComment() {
    return task.getComment();
  }

  public void setTaskComment(String comment) {
    task.setComment(comment);
  }

  public String getTaskDescription() {
    return task.getDescription();
  }

  public void setTaskResponsibleBy(User taskResponsibleBy) {
    task.setUser(taskResponsibleBy);
  }

  public User getTaskResponsibleBy() {
    return task.getUser();
  }

  public void setArea(Area area) {
    task.setArea(area);
  }

  public Area getArea() {
    return task.getArea();
  }

  public void setPlace(Place place) {
    task.setPlace(place);
  }

  public Place getPlace() {
    return task.getPlace();
  }

  public void setDepartment(Department department) {
    task.setDepartment(department);
  }

  public Department getDepartment() {
    return task.getDepartment();
  }

  public void setCategory(Category category) {
    task.setCategory(category);
  }

  public Category getCategory() {
    return task.getCategory();
  }

  /**
   * Stored as the planned finish; createAddTaskRequest sends its millisecond time and treats a
   * time of 0 as no date.
   */
  public void setDate(Date date) {
    task.setPlannedFinished(date);
  }

  public Date getPlannedFinishedDate() {
    return task.getPlannedFinished();
  }

  public List<Deviation> getDeviations() {
    return task.getDeviations();
  }

  public void setDeviations(List<Deviation> deviations) {
    task.setDeviations(deviations);
  }

  public Long getTaskId() {
    return mTaskId;
  }

  public void addAttachment(Uri attachment) {
    task.addAttachment(attachment);
  }

  public void removeAttachment(Uri attachment) {
    task.removeAttachment(attachment);
  }

  public List<Uri> getAttachments() {
    return task.getAttachments();
  }

  public void setAttachments(List<Uri> attachments) {
    task.setAttachments(attachments);
  }

  public void setNotifyAccepted(boolean isChecked) {
    task.setNotifyAccepted(isChecked);
  }

  public boolean getNotifyAccepted() {
    return task.isNotifyAccepted();
  }

  public void setNotifyClosed(boolean isChecked) {
    task.setNotifyClosed(isChecked);
  }

  public boolean getNotifyClosed() {
    return task.isNotifyClosed();
  }

  public void setNotifyRejected(boolean isChecked) {
    task.setNotifyRejected(isChecked);
  }

  public boolean getNotifyRejected() {
    return task.isNotifyRejected();
  }

  public void setNotifyDueAtChanged(boolean isChecked) {
    task.setNotifyDueAtChanged(isChecked);
  }

  public void setDurationOverdueCreatedBy(long duration) {
    task.setDurationOverdueCreatedBy(duration);
  }

  public void setDurationOverdueAccepteddBy(long duration) {
    task.setDurationOverdueAcceptedBy(duration);
  }

  public long getDurationOverdueCreatedBy() {
    return task.getDurationOverdueCreatedBy();
  }

  public long getDurationOverdueAcceptedBy() {
    return task.getDurationOverdueAcceptedBy();
  }

  public boolean getNotifyDueAtChanged() {
    return task.isNotifyDueAtChanged();
  }

  public void setNotifyOverdueCreatedBy(boolean isChecked) {
    task.setNotifyOverdueCreatedBy(isChecked);
  }

  public boolean getNotifyOverdueCreatedBy() {
    return task.isNotifyOverdueCreatedBy();
  }

  public void setNotifyOverdueAcceptedBy(boolean isChecked) {
    task.setNotifyOverdueAcceptedBy(isChecked);
  }

  public boolean getNotifyOverdueAcceptedBy() {
    return task.isNotifyOverdueAcceptedBy();
  }

  public String saveState() {
    return task.getSerialised();
  }

  public void restoreState(String state) {
    // A null or empty state leaves the current UiTask as it is, so a first start with nothing
    // saved keeps the injected object unchanged.
    if (state == null || state.isEmpty()) {
      return;
    }
    task.buildFromSerialised(state);
  }

  public void showNextView() {
    getView().showNextView();
  }

  /**
   * Uses the id of the given task, not mTaskId; a null task starts no request.
   */
  public void getTaskDeviations(Task task) {
    if (task == null) {
      return;
    }
    TaskDeviationsSubscriber taskDeviationsSubscriber = new TaskDeviationsSubscriber();
    mSubscriptionList.add(taskDeviationsSubscriber);
    mGetTaskDeviationsUseCase.build(task.getId()).subscribe(taskDeviationsSubscriber);

  }

  /**
   * Errors are only logged and the form keeps whatever deviations it had; onCompleted is empty, so
   * calling it from onError has no effect.
   */
  private class TaskDeviationsSubscriber extends DefaultSubscriber<List<Deviation>> {
    @Override
    public void onError(Throwable e) {
      onCompleted();
      Logger.e(e, "Unable to get deviation tasks");
    }

    @Override
    public void onNext(List<Deviation> deviations) {
      // An empty or null result does not replace deviations already in the form.
      if (deviations == null || deviations.isEmpty()) {
        return;
      }
      // A copy is stored so the UiTask does not share the list the use case emitted.
      setDeviations(new ArrayList<>(deviations));
    }

    @Override
    public void onCompleted() {

    }
  }

  /**
   * The requests are built from the form at this moment, so edits made after this call do not
   * change this save. Success closes the dialog and finishes the view; errors go to
   * AddTaskSubscriber.onError.
   */
  public void saveTask() {
    Observable<Task> addTaskObservable = createAddTaskObservable();
    AddTaskSubscriber addTaskSubscriber = new AddTaskSubscriber();
    mSubscriptionList.add(addTaskSubscriber);
    addTaskObservable.subscribe(addTaskSubscriber);
    getView().showAddingTaskLoadingDialog();
  }

  /**
   * The save and the send run as one chain: once the save emits the saved task, the send request
   * gets that task's id, which a new task only has after saving. AddTaskSubscriber sees completion
   * only after the send completes, and an error in either step reaches its onError. A responsible
   * user must be set, since its id is read before anything is subscribed.
   */
  public void saveTaskAndSendToProcessing(final boolean isNotify) {
    Observable<Task> addTaskObservable = createAddTaskObservable();
    final TaskSendToAcceptanceRequest taskSendToAcceptanceRequest =
        createSendToAcceptanceRequest(isNotify);
    AddTaskSubscriber addTaskSubscriber = new AddTaskSubscriber();
    mSubscriptionList.add(addTaskSubscriber);
    addTaskObservable.flatMap(new Func1<Task, Observable<Task>>() {
      @Override
      public Observable<Task> call(Task task) {
        // The dialog switches to the sending message inside the chain, after the save has emitted.
        getView().showSendingActionToAcceptanceLoadingDialog();
        taskSendToAcceptanceRequest.setActionId(task.getId());
        return mSendToAcceptanceActionUseCase.build(taskSendToAcceptanceRequest);
      }
    }).subscribe(addTaskSubscriber);
    getView().showAddingTaskLoadingDialog();
  }

  private AddTaskRequest createAddTaskRequest() {
    // Stays null when no date is set or its time is 0; a Date at 0 ms therefore sends no due date,
    // while one at 1 ms sends 1.
    Long date = null;
    if (getPlannedFinishedDate() != null && getPlannedFinishedDate().getTime() != 0) {
      date = getPlannedFinishedDate().getTime();
    }
    // Status comes from the loaded task, or 0 when none is loaded or its status is null. The
    // comment is passed a second time only when the loaded status is 2.
    return mTaskUtils.createAddTaskRequest(mTaskId,
        getTaskFolder(),
        mTask != null && mTask.getStatus() != null ? mTask.getStatus().longValue() : 0L,
        getTaskComment(),
        getTaskDescription(),
        getTaskResponsibleBy(),
        getArea(),
        getPlace(),
        getDepartment(),
        getCategory(),
        date,
        mTask != null && mTask.getStatus() != null && mTask.getStatus().longValue() == 2L ? getTaskComment() : null,
        getDeviations());
  }

  private AddTaskNotificationsRequest createAddTaskNotificationsRequest() {
    // Both overdue durations start at 0 and at most one is set below. Durations are sent in hours,
    // as they are held here and as the task from the server carries them.
    AddTaskNotificationsRequest request = mTaskUtils.createAddTaskNotificationRequest(getNotifyAccepted(),
        getNotifyClosed(),
        getNotifyRejected(),
        getNotifyDueAtChanged(),
        getNotifyOverdueCreatedBy(),
        getNotifyOverdueAcceptedBy(),
        0L,
        0L);
    // Trace: with no loaded task or no status, the created-by duration is sent; status 0 does the
    // same; status 2 sends the accepted-by duration; any other status, for example 1, leaves both
    // at 0.
    if (mTask != null && mTask.getStatus() != null) {
      if (mTask.getStatus().longValue() == 0L) {
        request.setDurationOverdueCreatedBy(getDurationOverdueCreatedBy());
      } else if (mTask.getStatus().longValue() == 2L) {
        request.setDurationOverdueAcceptedBy(getDurationOverdueAcceptedBy());
      }
    } else {
      request.setDurationOverdueCreatedBy(getDurationOverdueCreatedBy());
    }
    return request;
  }

  /**
   * One request per URI in the form, each tagged "measure", the same tag getTaskAttachments uses
   * to load them; an empty list gives an empty request list.
   */
  private List<AddAttachmentRequest> createAddAttachmentRequestList() {
    List<AddAttachmentRequest> addAttachmentRequests = new ArrayList<>();
    for (Uri attachment : getAttachments()) {
      addAttachmentRequests.add(mUtils.createAddAttachmentRequest("measure", null, attachment));
    }
    return addAttachmentRequests;
  }

  /**
   * The action id is mTaskId at this point, which is null for a new task;
   * saveTaskAndSendToProcessing replaces it with the saved task's id before sending.
   * getTaskResponsibleBy() must not return null here.
   */
  private TaskSendToAcceptanceRequest createSendToAcceptanceRequest(boolean isNotifyResponsible) {
    TaskSendToAcceptanceRequest taskSendToAcceptanceRequest = new TaskSendToAcceptanceRequest();
    taskSendToAcceptanceRequest.setActionId(getTaskId());
    taskSendToAcceptanceRequest.setNotifyResponsible(isNotifyResponsible);
    taskSendToAcceptanceRequest.setResponsibleUserId(getTaskResponsibleBy().getId());
    return taskSendToAcceptanceRequest;
  }

  /**
   * Shared by both save paths. The view is finished only on completion; on error the dialog closes
   * but the form and its state stay, so the user can save again.
   */
  private class AddTaskSubscriber extends DefaultSubscriber {
    @Override
    public void onCompleted() {
      getView().cancelAddingTaskLoadingDialog();
      getView().finish();
    }

    @Override
    public void onError(Throwable e) {
      Logger.e(e, "Error during adding an attachment");
      e.printStackTrace();
      getView().cancelAddingTaskLoadingDialog();
      // The checks run in this order, and anything not matched falls through to the generic error
      // with isApiException false.
      if (e instanceof AttachmentException) {
        // The id carried by the exception becomes mTaskId, so the next save request names that
        // task.
        mTaskId = ((AttachmentException) e).getObjectId();
        getView().showAddingAttachmentError();
      } else if (e instanceof HttpServerException) {
        getView().showAddingTaskError(true);
      } else if (e instanceof UnknownHostException) {
        getView().showNoInternetConnectionError();
      } else {
        getView().showAddingTaskError(false);
      }
    }
  }

  /**
   * The null check is on the UiTask, not on mTaskId, so with no id the use case receives null as
   * the task id. Attachments are requested by task id and the tag "measure".
   */
  public void getTaskAttachments(Subscriber<Attachment[]> attachmentsSubscriber) {
    if(task == null) {
      return;
    }
    TaskAttachmentsSubscriber taskAttachmentsSubscriber = new TaskAttachmentsSubscriber(attachmentsSubscriber);
    mSubscriptionList.add(taskAttachmentsSubscriber);
    mGetAttachmentUseCase.build(getTaskId(), "measure").subscribe(taskAttachmentsSubscriber);
  }

  /**
   * Loads one attachment by its id. TaskAttachmentsSubscriber.onNext calls this for each
   * attachment that has no URI, and each call forwards to the same outer subscriber, which may
   * therefore receive onNext and onCompleted more than once.
   */
  public void getTaskAttachments(Subscriber<Attachment[]> attachmentsSubscriber, Long id) {
    Observable attachmentObservable = mGetAttachmentUseCase.build(id);
    TaskAttachmentsSubscriber taskAttachmentsSubscriber = new TaskAttachmentsSubscriber(attachmentsSubscriber);
    mSubscriptionList.add(taskAttachmentsSubscriber);
    attachmentObservable.subscribe(taskAttachmentsSubscriber);
  }

  /**
   * Wraps an optional outer subscriber: found URIs go into the UiTask first, then each callback is
   * passed on when the outer subscriber is not null.
   */
  private class TaskAttachmentsSubscriber extends DefaultSubscriber<Attachment[]> {

    Subscriber<Attachment[]> mAttachmentsSubscriber;

    public TaskAttachmentsSubscriber(Subscriber<Attachment[]> attachmentsSubscriber) {
      mAttachmentsSubscriber = attachmentsSubscriber;
    }

    @Override
    public void onCompleted() {
      if (mAttachmentsSubscriber == null) {
        return;
      }
      mAttachmentsSubscriber.onCompleted();
      return;
    }

    @Override
    public void onError(Throwable e) {
      Logger.e(e, "Unable to get deviation attachment");
      if (mAttachmentsSubscriber == null) {
        return;
      }
      mAttachmentsSubscriber.onError(e);
      return;
    }

    @Override
    public void onNext(Attachment[] attachments) {
      // An empty or null array is not forwarded, so in that case the outer subscriber sees only
      // onCompleted.
      if (attachments == null || attachments.length == 0) {
        return;
      }
      List<Uri> uriList = new ArrayList<>(attachments.length);
      Uri uri;
      for (Attachment attachment : attachments) {
        if (attachment == null) {
          continue;
        }
        // Attachments without a local URI are fetched separately by their id
        if(attachment.getUri() == null) {
          getTaskAttachments(mAttachmentsSubscriber, attachment.getId());
        } else {
          uri=Uri.parse(attachment.getUri());
          uriList.add(uri);
        }
      }

      // This batch's URIs are added; like setAttachments, those the app has already stored
      // (path with "cache") are skipped so they are not uploaded again.
      for (Uri found : uriList) {
        if (!found.getPath().contains("cache")) {
          addAttachment(found);
        }
      }
      if (mAttachmentsSubscriber == null) {
        return;
      }
      // The whole array is passed on, including null entries and attachments that had no URI.
      mAttachmentsSubscriber.onNext(attachments);
      return;
    }
  }

  /**
   * Three outcomes: a loaded task is delivered at once and null is returned; with no id, null is
   * delivered and null is returned; otherwise the task is fetched through TaskSubscriber and the
   * observable it subscribed to is returned. The first two cases call taskSubscriber directly, so
   * it must not be null there.
   */
  public Observable<Task> getTask(Subscriber<Task> taskSubscriber) {
    if (mTask != null) {
      taskSubscriber.onNext(mTask);
      taskSubscriber.onCompleted();
      return null;
    }
    if (mTaskId == null) {
      taskSubscriber.onNext(null);
      taskSubscriber.onCompleted();
      return null;
    }
    TaskSubscriber taskSubscriberWrapper = new TaskSubscriber(taskSubscriber);
    Observable<Task> getTaskObservable = mGetTaskUseCase.build(mTaskId, true);
    mSubscriptionList.add(taskSubscriberWrapper);
    getTaskObservable.subscribe(taskSubscriberWrapper);
    return getTaskObservable;
  }

  /**
   * Copies a fetched task into the form state before passing it to the wrapped subscriber, which
   * may be null.
   */
  private class TaskSubscriber extends DefaultSubscriber<Task> {
    Subscriber<Task> mSubscriber;
    public TaskSubscriber(Subscriber<Task> subscriber) {
      mSubscriber = subscriber;
    }

    @Override
    public void onCompleted() {
      if (mSubscriber == null) {
        return;
      }
      mSubscriber.onCompleted();
      return;
    }

    @Override
    public void onError(Throwable e) {
      e.printStackTrace();
      // Only an UnknownHostException gets its own message here; every error is still passed on.
      if (e instanceof UnknownHostException) {
        getView().showNoInternetWhenFetchingMostRecentAction();
      }
      if (mSubscriber == null) {
        return;
      }
      mSubscriber.onError(e);
      return;
    }

    @Override
    public void onNext(Task task) {
      // Set even when the task is null, so a null result leaves mTask null and the next getTask
      // call fetches again.
      mTask = task;
      if (task == null) {
       return;
      }
      setTaskFolder(task.getFolderRef());
      // The task's label fills the form comment, and the accepted-by reference becomes the
      // responsible user.
      setTaskComment(task.getLabel());
      setTaskResponsibleBy(task.getAcceptedByRef());
      setArea(task.getAreaRef());
      setPlace(task.getPlaceRef());
      setDepartment(task.getDepartmentRef());
      setCategory(task.getCategoryRef());
      // Without a due date the form keeps the date it had.
      if (task.getDueAt() != null) {
        setDate(new Date(task.getDueAt().longValue()));
      }
      setNotifyAccepted(task.getNotifyAccepted());
      setNotifyClosed(task.getNotifyClosed());
      setNotifyRejected(task.getNotifyRejected());
      setNotifyDueAtChanged(task.getNotifyDueAtChanged());
      setNotifyOverdueCreatedBy(task.getNotifyOverdueCreatedBy());
      setDurationOverdueCreatedBy(task.getDurationOverdueCreatedBy());
      setNotifyOverdueAcceptedBy(task.getNotifyOverdueAcceptedBy());
      setDurationOverdueAccepteddBy(task.getDurationOverdueAcceptedBy());
      // With no wrapped subscriber the method returns here, so deviations are requested only when
      // one is present, and only after it has received the task.
      if (mSubscriber == null) {
        return;
      }
      mSubscriber.onNext(task);
      getTaskDeviations(task);
    }
  }

  /**
   * All three parts are read from the form and mTask at call time and go to the save use case
   * together.
   */
  private Observable<Task> createAddTaskObservable() {
    AddTaskRequest addTaskRequest = createAddTaskRequest();
    AddTaskNotificationsRequest notificationsRequest = createAddTaskNotificationsRequest();
    List<AddAttachmentRequest> addAttachmentRequestList = createAddAttachmentRequestList();
    return createAddTaskObservable(addTaskRequest, notificationsRequest, addAttachmentRequestList);
  }

  private Observable<Task> createAddTaskObservable(AddTaskRequest taskRequest,
                                            AddTaskNotificationsRequest notificationsRequest,
                                            List<AddAttachmentRequest> attachmentRequestList ) {
    return mSaveTaskUseCase.build(taskRequest, notificationsRequest, attachmentRequestList);
  }

}
