/*
 * Keeps the state of a deviation form being added or edited in a UiDeviation that the view reads
 * and writes through getter and setter pairs, and that saveState and restoreState serialise.
 * Attaching a view takes its item id, and a non-null id switches the controller to edit mode.
 * Loading an existing deviation is a chain: DeviationSubscriber copies the fetched deviation into
 * the form and starts the task load, and the task load's end starts the consequence load. Saving
 * builds the requests from the form, runs the save use case and, in the notify variant, flat-maps
 * into send-to-processing; AddDeviationSubscriber then closes the dialog and finishes the view or
 * shows an error. Subscriptions collected in mSubscriptionList are dropped together when the view
 * detaches.
 */
package no.zentevik.android.ui.adddeviation;

import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.SaveDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase;
import no.zentevik.android.model.api.requestsModels.AddAttachmentRequest;
import no.zentevik.android.model.api.requestsModels.AddDeviationNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddDeviationRequest;
import no.zentevik.android.model.api.requestsModels.DeviationSendToProcessingRequest;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.UiDeviation;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.AttachmentException;
import no.zentevik.android.utils.exceptions.HttpServerException;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;

public class AddDeviationController extends BaseController<AddDeviationView> {

    /**
     * The use cases and helpers below are set once by the constructor; each build call hands back
     * an Observable that this controller subscribes to itself.
     */
    SaveDeviationUseCase mSaveDeviationUseCase;

    GetDeviationUseCase mGetDeviationUseCase;

    GetDeviationTasksUseCase mGetDeviationTasksUseCase;

    GetDeviationConsequencesUseCase mGetDeviationConsequencesUseCase;

    GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase;

    SendToProcessingDeviationUseCase mSendToProcessingDeviationUseCase;

    ZentevikApiObjectsParsingUtils mUtils;

    DeviationUtils mDeviationUtils;

    /**
     * Gathers the subscribers of the loads and of the notify-save, so detachView can unsubscribe
     * them in one call.
     */
    SubscriptionList mSubscriptionList;

    /**
     * Form state shared by add and edit; every public getter and setter below goes straight to it.
     */
    UiDeviation deviation;

    /**
     * Id of the deviation being edited, null for a new one; setup sets it from the view, and
     * showSaveError sets it from an AttachmentException, so a later save sends that id in its
     * request.
     */
    private Long mDeviationId;
    /**
     * Deviation last delivered by the load; once set, getDeviation(Subscriber) answers from it
     * without fetching, and the task and consequence subscribers read it to go on.
     */
    private Deviation mDeviation;
    Subscriber addDeviationSubscriber;

    public AddDeviationController(final SaveDeviationUseCase mSaveDeviationUseCase,
                                  final GetDeviationUseCase mGetDeviationUseCase,
                                  final GetDeviationTasksUseCase mGetDeviationTasksUseCase,
                                  final GetDeviationConsequencesUseCase mGetDeviationConsequencesUseCase,
                                  final GetAttachmentFromDatabaseOrApiUseCase mGetAttachmentUseCase,
                                  final ZentevikApiObjectsParsingUtils mUtils,
                                  final DeviationUtils deviationUtils,
                                  final SendToProcessingDeviationUseCase mSendToProcessingDeviationUseCase) {

        this.mSaveDeviationUseCase = mSaveDeviationUseCase;
        this.mGetDeviationUseCase = mGetDeviationUseCase;
        this.mGetDeviationTasksUseCase = mGetDeviationTasksUseCase;
        this.mGetDeviationConsequencesUseCase = mGetDeviationConsequencesUseCase;
        this.mGetAttachmentUseCase = mGetAttachmentUseCase;
        this.mSendToProcessingDeviationUseCase = mSendToProcessingDeviationUseCase;

        this.mUtils = mUtils;
        this.mDeviationUtils = deviationUtils;

        // Both are created here, before any view attaches, so the form accessors can be used
        // straight after construction.
        mSubscriptionList = new SubscriptionList();
        deviation = new UiDeviation();
    }

    @Override
    public void attachView(AddDeviationView mvcView) {
        // setup reads getView(), so the base class is given the view before it.
        super.attachView(mvcView);
        setup(getView().getItemId());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops delivery to the load subscribers and the notify-save subscriber
        // registered in the list.
        if (mSubscriptionList != null) {
            mSubscriptionList.unsubscribe();
        }
    }

    private void setup(Long deviationId) {
        // A null id only sets the title and leaves mDeviationId as it is, so an id set earlier is
        // not cleared.
        if (deviationId == null) {
            setProperTitle();
            return;
        }
        mDeviationId = deviationId;
        setProperTitle();
    }

    public void setProperTitle() {
        // The title follows mDeviationId: null shows the add title, any id the edit title.
        if (mDeviationId == null) {
            getView().setTitleAdd();
            return;
        }
        getView().setTitleEdit();
    }

    public Folder getDeviationFolder() {
        return deviation.getFolder();
    }

    public void setDeviationFolder(Folder folder) {
        deviation.setFolder(folder);
    }

    public String getLabel() {
        return deviation.getLabel();
    }

    public void setLabel(String label) {
        deviation.setLabel(label);
    }

    public String getDescription() {
        return deviation.getDescription();
    }

    public void setDescription(String description) {
        deviation.setDescription(description);
    }

    public String getType() {
        return deviation.getType();
    }

    public void setType(String type) {
        deviation.setType(type);
    }

    public Area getArea() {
        return deviation.getArea();
    }

    public void setArea(Area area) {
        deviation.setArea(area);
    }

    public Department getDepartment() {
        return deviation.getDepartment();
    }

    public void setDepartment(Department department) {
        deviation.setDepartment(department);
    }

    public Place getPlace() {
        return deviation.getPlace();
    }

    public void setPlace(Place place) {
        deviation.setPlace(place);
    }

    public User getProcessedBy() {
        return deviation.getProcessedBy();
    }

    public void setProcessedBy(User processedBy) {
        deviation.setProcessedBy(processedBy);
    }

    public User getReportedBy() {
        return deviation.getReportedBy();
    }

    public void setReportedBy(User reportedBy) {
        deviation.setReportedBy(reportedBy);
    }

    public Date getCreatedAt() {
        return deviation.getCreatedAt();
    }

    public void setCreatedAt(Date createdAt) {
        deviation.setCreatedAt(createdAt);
    }

    public ArrayList<Consequence> getConsequences() {
        return deviation.getConsequences();
    }

    public void setConsequences(ArrayList<Consequence> consequences) {
        deviation.setConsequences(consequences);
    }

    public ArrayList<Task> getTasks() {
        return deviation.getTasks();
    }

    public void setTasks(ArrayList<Task> tasks) {
        deviation.setTasks(tasks);
    }

    public List<Uri> getAttachments() {
        return deviation.getAttachments();
    }

    public void setAttachments(List<Uri> paths) {
        deviation.setAttachments(paths);
    }

    /**
     * Appends to the list, the same as addAttachment; it does not replace existing attachments.
     */
    public void setAttachment(Uri path) {
        deviation.addAttachment(path);
    }

    public void addAttachment(Uri attachment) {
        deviation.addAttachment(attachment);
    }

    public void removeAttachment(Uri attachment) {
        deviation.removeAttachment(attachment);
    }

    public boolean isNotifyClosedReporting() {
        return deviation.isNotifyClosedReporting();
    }

    public void setNotifyClosedReporting(boolean isNotifyClosedReporting) {
        deviation.setNotifyClosedReporting(isNotifyClosedReporting);
    }

    public String saveState() {
        return deviation.getSerialised();
    }

    public void restoreState(String state) {
        // Null or empty state is ignored, so the form keeps its current values.
        if (state == null || state.isEmpty()) {
            return;
        }
        deviation.buildFromSerialised(state);
    }

    public void showNextView() {
        getView().showNextView();
    }

    public void saveDeviation() {
        // This plain save does not register its subscriber in mSubscriptionList, so detachView
        // does not stop it; errors still go to showSaveError.
        createAddDeviationObservable()
                .subscribe(new AddDeviationSubscriber());
        getView().showAddingDeviationLoadingDialog();
    }

    public void saveDeviation(boolean notify) {
        // The notify variant: getProcessedBy() must be set before the call, since its id goes into
        // the processing request right away.
        Observable<Deviation> observable = createAddDeviationObservable();
        AddDeviationSubscriber subscriber = new AddDeviationSubscriber();
        mSubscriptionList.add(subscriber);
        final DeviationSendToProcessingRequest sendToProcessingRequest = new DeviationSendToProcessingRequest(notify, getProcessedBy().getId());
        // After saving, the deviation is sent to processing
        observable.flatMap(new Func1<Deviation, Observable<Deviation>>() {
            @Override
            public Observable<Deviation> call(Deviation deviation) {
                // Here deviation is the saved Deviation emitted by the save, not the form field of
                // the same name.
                getView().showSendingDeviationToProcessingLoadingDialog();
                // The id exists only after the save, so the request built earlier is completed
                // now; a save returning id 42 sends deviation 42 to processing.
                sendToProcessingRequest.setDeviationId(deviation.getId());
                return mSendToProcessingDeviationUseCase.build(sendToProcessingRequest);
            }
        }).subscribe(subscriber);
        getView().showAddingDeviationLoadingDialog();
    }

    private AddDeviationRequest createAddDeviationRequest() {
        // Reads the form at call time, including mDeviationId, which tells the save whether an
        // existing deviation is meant.
        return mDeviationUtils.createAddDeviationRequest(
                getDeviationId(),
                getDeviationFolder(),
                getLabel(),
                getDescription(),
                getType(),
                getArea(),
                getPlace(),
                getDepartment(),
                getReportedBy(),
                getProcessedBy(),
                getCreatedAt(),
                getConsequences(),
                getTasks(),
                isNotifyClosedReporting());
    }

    private AddDeviationNotificationsRequest createAddDeviationNotificationsRequest() {
        return mDeviationUtils.createAddDeviationNotificationsRequest(isNotifyClosedReporting());
    }

    private List<AddAttachmentRequest> createAddAttachmentRequestList() {
        // One request per form Uri, in list order, each typed "deviation" with a null second
        // argument; an empty attachment list gives an empty request list.
        List<AddAttachmentRequest> result = new ArrayList<>();
        for (Uri attachment : getAttachments()) {
            result.add(mUtils.createAddAttachmentRequest("deviation", null, attachment));
        }
        return result;
    }

    private Observable<Deviation> createAddDeviationObservable() {
        // All three requests are built from the form as it is when saving starts.
        return createAddDeviationObservable(createAddDeviationRequest(), createAddDeviationNotificationsRequest(), createAddAttachmentRequestList());
    }

    private Observable<Deviation> createAddDeviationObservable(AddDeviationRequest addDeviationRequest,
                                                        AddDeviationNotificationsRequest addDeviationNotificationsRequest,
                                                        List<AddAttachmentRequest> addAttachmentRequests) {
        return mSaveDeviationUseCase.build(addDeviationRequest, addDeviationNotificationsRequest, addAttachmentRequests);
    }

    public Observable<Deviation> getDeviation(Subscriber<Deviation> subscriber) {
        // A cached deviation is delivered at once, without filling the form again or reloading
        // tasks and consequences.
        if (mDeviation != null) {
            subscriber.onNext(mDeviation);
            subscriber.onCompleted();
            return null;
        }
        // No id means add mode: the subscriber gets null and completes, and nothing is fetched.
        if (mDeviationId == null) {
            subscriber.onNext(null);
            subscriber.onCompleted();
            return null;
        }
        // Only this path fetches; DeviationSubscriber fills the form and starts the task and
        // consequence loads, and the returned Observable is already subscribed, while both earlier
        // paths return null.
        DeviationSubscriber deviationSubscriber = new DeviationSubscriber(subscriber);
        Observable<Deviation> deviationObservable = mGetDeviationUseCase.build(mDeviationId, false, true);
        mSubscriptionList.add(deviationSubscriber);
        deviationObservable.subscribe(deviationSubscriber);
        return deviationObservable;
    }

    public Deviation getDeviation() {
        return mDeviation;
    }

    public Long getDeviationId() {
        return mDeviationId;
    }

    private void getDeviationTasks(Deviation deviation) {
        // Reached from DeviationSubscriber.onNext; the end of this load starts
        // getDeviationConsequences.
        if (deviation == null) {
            return;
        }
        DeviationTasksSubscriber subscriber = new DeviationTasksSubscriber();
        mSubscriptionList.add(subscriber);
        mGetDeviationTasksUseCase.build(deviation.getId()).subscribe(subscriber);
    }

    private void getDeviationConsequences(Deviation deviation) {
        if (deviation == null) {
            return;
        }
        DeviationConsequencesSubscriber subscriber = new DeviationConsequencesSubscriber();
        mSubscriptionList.add(subscriber);
        mGetDeviationConsequencesUseCase.build(deviation.getId()).subscribe(subscriber);
    }

    public void getDeviationAttachments(Subscriber<Attachment[]> subscriber) {
        if (deviation == null) {
            return;
        }
        DeviationAttachmentsSubscriber attachmentsSubscriber = new DeviationAttachmentsSubscriber(subscriber);
        mSubscriptionList.add(attachmentsSubscriber);
        // Uses getDeviationId(), so the attachments listed are those stored under the current id
        // with the "deviation" type.
        mGetAttachmentUseCase.build(getDeviationId(), "deviation").subscribe(attachmentsSubscriber);
    }

    public void getDeviationAttachment(Subscriber<Attachment[]> subscriber, Long id) {
        // Fetches one attachment by id; DeviationAttachmentsSubscriber calls this for each listed
        // attachment that has no uri, and each result reaches the same outer subscriber, which may
        // thus get several onNext calls.
        Observable query = mGetAttachmentUseCase.build(id);
        DeviationAttachmentsSubscriber attachmentsSubscriber = new DeviationAttachmentsSubscriber(subscriber);
        mSubscriptionList.add(attachmentsSubscriber);
        query.subscribe(attachmentsSubscriber);
    }

    // Shows the error that matches why saving the deviation failed
    private void showSaveError(Throwable e) {
        // An attachment failure takes the exception's object id into mDeviationId, so the next
        // save sends that id and getDeviationId returns it.
        if (e instanceof AttachmentException) {
            mDeviationId = ((AttachmentException) e).getObjectId();
            getView().showAddingAttachmentError();
            return;
        }
        // HttpServerException passes true to showAddingDeviationError and any other non-network
        // error passes false; UnknownHostException gets its own message.
        if (e instanceof HttpServerException) {
            getView().showAddingDeviationError(true);
        } else if (e instanceof UnknownHostException) {
            getView().showNoInternetConnectionError();
        } else {
            getView().showAddingDeviationError(false);
        }

    }

    /**
     * Wraps a caller's subscriber: a loaded deviation is first copied into the form, then each
     * event is forwarded to the caller.
     */
    private class DeviationSubscriber extends DefaultSubscriber<Deviation> {

        Subscriber<Deviation> mSubscriber;

        public DeviationSubscriber(Subscriber<Deviation> subscriber) {
            mSubscriber = subscriber;
        }

        @Override
        public void onCompleted() {
            if (mSubscriber == null) {
                return;
            }
            mSubscriber.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // A lookup failure also shows the no-internet message for this fetch, and the error
            // still reaches the wrapped subscriber.
            if (e instanceof UnknownHostException) {
                getView().showNoInternetWhenFetchingMostRecentDeviation();
            }
            if (mSubscriber == null) {
                return;
            }
            mSubscriber.onError(e);
        }

        @Override
        public void onNext(Deviation deviation) {
            // mDeviation is set even to null; a null stays uncached, so the next
            // getDeviation(Subscriber) fetches again when an id is set.
            mDeviation = deviation;
            if (deviation == null) {
                return;
            }
            setArea(deviation.getAreaRef());
            setCreatedAt(new Date(deviation.getCreatedAt()));
            // The form's description is filled from the deviation's analysis comment.
            setDescription(deviation.getAnalysisComment());
            setDeviationFolder(deviation.getFolderRef());
            setLabel(deviation.getLabel());
            setNotifyClosedReporting(deviation.getNotifyClosedReporting());
            setPlace(deviation.getPlaceRef());
            setProcessedBy(deviation.getProcessedByRef());
            setReportedBy(deviation.getReportedByRef());
            setDepartment(deviation.getDepartmentRef());
            setType(deviation.getType());
            // Without a wrapped subscriber the form is filled but tasks are not loaded; with one,
            // tasks load only after it has the deviation.
            if (mSubscriber == null) {
                return;
            }
            mSubscriber.onNext(deviation);
            getDeviationTasks(deviation);
        }

    }

    /**
     * Second link of the load chain: stores the loaded tasks, then on completion or error starts
     * the consequence load for the cached deviation.
     */
    private class DeviationTasksSubscriber extends DefaultSubscriber<List<Task>> {

        @Override
        public void onCompleted() {
            Deviation deviation = getDeviation();
            if (deviation == null) {
                return;
            }
            getDeviationConsequences(deviation);
        }

        @Override
        public void onError(Throwable e) {
            // A failed task fetch still goes on to the consequences, and the form keeps the tasks
            // it had.
            onCompleted();
            Logger.e(e, "Unable to get deviation tasks");
        }

        @Override
        public void onNext(List<Task> tasks) {
            // Null or an empty list leaves the current tasks in place instead of clearing them.
            if (tasks == null || tasks.isEmpty()) {
                return;
            }
            setTasks(new ArrayList<>(tasks));
        }

    }

    /**
     * Last link of the load chain: it only stores consequences, and its completion starts nothing
     * further.
     */
    private class DeviationConsequencesSubscriber extends DefaultSubscriber<List<Consequence>> {

        @Override
        public void onCompleted() {
            Deviation deviation = getDeviation();
            if (deviation == null) {
                return;
            }
        }

        @Override
        public void onError(Throwable e) {
            onCompleted();
            Logger.e(e, "Unable to get deviation consequences");
        }

        @Override
        public void onNext(List<Consequence> consequences) {
            // Null or an empty list keeps the consequences already in the form.
            if (consequences == null || consequences.isEmpty()) {
                return;
            }
            setConsequences(new ArrayList<>(consequences));
        }

    }

    /**
     * Wraps a caller's attachment subscriber: adds attachment uris to the form and fetches
     * attachments without a uri one by one.
     */
    private class DeviationAttachmentsSubscriber extends DefaultSubscriber<Attachment[]> {

        Subscriber<Attachment[]> mAttachmentsSubscriber;

        public DeviationAttachmentsSubscriber(Subscriber<Attachment[]> subscriber) {
            mAttachmentsSubscriber = subscriber;
        }

        @Override
        public void onCompleted() {
            if (mAttachmentsSubscriber == null) {
                return;
            }
            mAttachmentsSubscriber.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to get deviation attachment");
            if (mAttachmentsSubscriber == null) {
                return;
            }
            mAttachmentsSubscriber.onError(e);
        }

        @Override
        public void onNext(Attachment[] attachments) {
            // Null or an empty array is neither added to the form nor passed to the wrapped
            // subscriber.
            if (attachments == null || attachments.length == 0) {
                return;
            }
            List<Uri> uris = new ArrayList<>(attachments.length);
            for (Attachment attachment : attachments) {
                if (attachment == null) {
                    continue;
                }
                // Attachments without a local uri are fetched one by one
                if (attachment.getUri() == null) {
                    // The single fetch uses a new wrapper around the same outer subscriber, so
                    // that attachment's uri is added to the form when it arrives.
                    getDeviationAttachment(mAttachmentsSubscriber, attachment.getId());
                }
                else {
                    uris.add(Uri.parse(attachment.getUri()));
                }
            }
            // This batch's local uris are added; like setAttachments, those the app has already
            // stored (path with "cache") are skipped so they are not uploaded again.
            for (Uri uri : uris) {
                // For example a path holding /cache/ stays out of the form, while a gallery path
                // is added.
                if (!uri.getPath().contains("cache")) {
                    addAttachment(uri);
                }
            }
            if (mAttachmentsSubscriber == null) {
                return;
            }
            // The wrapped subscriber gets the array unchanged, including null entries and those
            // without a uri.
            mAttachmentsSubscriber.onNext(attachments);
        }

    }

    /**
     * Ends both save flows: completion closes the loading dialog and finishes the view, and an
     * error is logged before showSaveError picks the message.
     */
    private class AddDeviationSubscriber extends DefaultSubscriber {
        @Override
        public void onCompleted() {
            getView().cancelAddingDeviationLoadingDialog();
            getView().finish();
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Error while saving new deviation");
            e.printStackTrace();
            // The loading dialog is closed before showSaveError shows its error.
            getView().cancelAddingDeviationLoadingDialog();
            showSaveError(e);
        }
    }
}
